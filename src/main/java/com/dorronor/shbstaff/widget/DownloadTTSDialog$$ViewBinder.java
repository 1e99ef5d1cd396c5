/*
 * Binds the two choice buttons of a DownloadTTSDialog, xunfei and google, to the dialog's fields
 * and sends a tap on either one to the dialog's onClick. bind finds each view by id in the source,
 * fails if one is missing, casts it into the field, attaches a debounced click listener and
 * returns an InnerUnbinder. The unbinder removes both listeners and nulls both fields, and it
 * allows only one unbind.
 */
package com.dorronor.shbstaff.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbstaff.R;

public class DownloadTTSDialog$$ViewBinder<T extends DownloadTTSDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each bound view can be recorded on it right
        // away.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // iflytek
        View view;
        view = finder.findRequiredView(source, R.id.xunfei, "field 'xunfei' and method 'onClick'");
        target.xunfei = finder.castView(view, R.id.xunfei, "field 'xunfei'");
        // The raw view is kept on the unbinder so its listener can be removed even after
        // target.xunfei is nulled.
        unbinder.xunfeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons share onClick, so the dialog must choose the option from the id of
                // v.
                target.onClick(v);
            }
        });
        // google
        view = finder.findRequiredView(source, R.id.google, "field 'google' and method 'onClick'");
        target.google = finder.castView(view, R.id.google, "field 'google'");
        unbinder.googleView = view;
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

    protected static class InnerUnbinder<T extends DownloadTTSDialog> implements Unbinder {
        private T target;
        View xunfeiView;
        View googleView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is null, so a repeated call throws
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * For each button the listener is removed first and the field nulled second, so the view
         * stops calling into the dialog.
         */
        protected void unbind(T target) {
            xunfeiView.setOnClickListener(null);
            target.xunfei = null;
            googleView.setOnClickListener(null);
            target.google = null;
        }
    }
}
