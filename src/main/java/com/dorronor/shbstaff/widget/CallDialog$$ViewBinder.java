/*
 * Binds the views of a CallDialog layout to the dialog's title, message and button fields, and
 * sends taps on the two buttons to the dialog's onClick. bind looks up each view by id in the
 * given source, casts it into the matching field on the target and returns an InnerUnbinder. The
 * unbinder keeps the two clickable views so it can later remove their listeners and null every
 * field it set. Call bind before the dialog reads these fields, and call unbind at most once
 * afterwards.
 */
package com.dorronor.shbstaff.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbstaff.R;

public class CallDialog$$ViewBinder<T extends CallDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is a protected hook, so a subclass binder can return its own
        // InnerUnbinder that also clears any extra fields it binds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails at bind time when the id is absent from the source. The quoted
        // text only appears in that error message, or in the cast error raised by castView.
        view = finder.findRequiredView(source, R.id.tip_title, "field 'tipTitle'");
        target.tipTitle = finder.castView(view, R.id.tip_title, "field 'tipTitle'");
        view = finder.findRequiredView(source, R.id.ll_tip_title, "field 'llTipTitle'");
        target.llTipTitle = finder.castView(view, R.id.ll_tip_title, "field 'llTipTitle'");
        view = finder.findRequiredView(source, R.id.tip_message, "field 'tipMessage'");
        target.tipMessage = finder.castView(view, R.id.tip_message, "field 'tipMessage'");
        view = finder.findRequiredView(source, R.id.ll_tip_message, "field 'llTipMessage'");
        target.llTipMessage = finder.castView(view, R.id.ll_tip_message, "field 'llTipMessage'");
        view = finder.findRequiredView(source, R.id.tip_negative, "field 'tipNegative' and method 'onClick'");
        target.tipNegative = finder.castView(view, R.id.tip_negative, "field 'tipNegative'");
        // The view is also stored on the unbinder, so its listener can still be removed after the
        // target field has been nulled.
        unbinder.tipNegativeView = view;
        // The debouncing listener drops a second tap that arrives before clicks are re-enabled on
        // the main thread, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons share this one handler, so the dialog must tell them apart by the
                // id of v.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tip_positive, "field 'tipPositive' and method 'onClick'");
        target.tipPositive = finder.castView(view, R.id.tip_positive, "field 'tipPositive'");
        unbinder.tipPositiveView = view;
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

    protected static class InnerUnbinder<T extends CallDialog> implements Unbinder {
        private T target;
        View tipNegativeView;
        View tipPositiveView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that were already cleared, so a second unbind fails
            // loudly instead of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target is cleared only after unbind(target) runs, so an override of that method
            // still receives it.
            target = null;
        }

        protected void unbind(T target) {
            target.tipTitle = null;
            target.llTipTitle = null;
            target.tipMessage = null;
            target.llTipMessage = null;
            // Each listener is detached before its field is nulled, so the view no longer holds a
            // callback into the dialog.
            tipNegativeView.setOnClickListener(null);
            target.tipNegative = null;
            tipPositiveView.setOnClickListener(null);
            target.tipPositive = null;
        }
    }
}
