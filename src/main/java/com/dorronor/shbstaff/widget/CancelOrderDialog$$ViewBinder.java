/*
 * Wires a CancelOrderDialog to its layout: a note input, a title label, and OK and cancel buttons
 * whose taps both go to the dialog's onClick. bind finds each view by id in the source, fails if
 * one is missing, casts it into the target's field and returns an InnerUnbinder. That unbinder
 * holds the two clickable views so it can detach their listeners, and it nulls all four fields.
 * Calling unbind a second time throws.
 */
package com.dorronor.shbstaff.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbstaff.R;

public class CancelOrderDialog$$ViewBinder<T extends CancelOrderDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the clickable views can be recorded on it as each one
        // is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
        target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
        view = finder.findRequiredView(source, R.id.tv_cancle_title,
                "field 'title'");
        target.title = finder.castView(view, R.id.tv_cancle_title,
                "field 'title'");
        view = finder.findRequiredView(source,R.id.tv_ok,
                "field 'tvOk' and method 'onClick'");
        target.tvOk = finder.castView(view,R.id.tv_ok, "field 'tvOk'");
        // tvOkView is kept apart from target.tvOk so unbind can clear the listener whatever the
        // dialog later stores in that field.
        unbinder.tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // OK and cancel both route here, so onClick has to branch on the id of v.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source,R.id.tv_cancle,
                "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view,R.id.tv_cancle, "field 'tvCancel'");
        unbinder.tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CancelOrderDialog> implements Unbinder {
        private T target;
        View tvOkView;
        View tvCancelView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the "still bound" flag: it is set in the constructor and nulled
            // here after one successful unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Plain fields are only nulled, while the two clickable views also lose their debounced
         * listeners first.
         */
        protected void unbind(T target) {
            target.etNote = null;
            target.title = null;
            tvOkView.setOnClickListener(null);
            target.tvOk = null;
            tvCancelView.setOnClickListener(null);
            target.tvCancel = null;
        }
    }
}
