/*
 * Binds the staff row, the tvDiaodu label and the cancel label of a ZhuanpaiTypeDialog to its
 * fields and routes a tap on any of the three to the dialog's onViewClicked. bind fetches each
 * view by id from the source, fails if one is missing, casts it into the target's field, records
 * it on the InnerUnbinder and attaches a debounced click listener. unbind reverses all three
 * bindings and may be called only once.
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

public class ZhuanpaiTypeDialog$$ViewBinder<T extends ZhuanpaiTypeDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected, so a subclass binder can supply an InnerUnbinder that
        // clears additional fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // llStaff is a whole row rather than a single label, so a tap anywhere inside it that no
        // child consumes triggers the handler.
        View view = finder.findRequiredView(source, R.id.ll_staff,
                "field 'llStaff' and method 'onViewClicked'");
        target.llStaff = finder.castView(view, R.id.ll_staff,
                "field 'llStaff'");
        // The raw view is stored so unbind can detach its listener without relying on
        // target.llStaff still being set.
        unbinder.llStaffView = view;
        // Debouncing drops a repeat tap that arrives before clicks are re-enabled, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share this handler, so the dialog must branch on the id of v.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_diaodu,
                "field 'tvDiaodu' and method 'onViewClicked'");
        target.tvDiaodu = finder.castView(view, R.id.tv_diaodu
                , "field 'tvDiaodu'");
        unbinder.tvDiaoduView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel,
                "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = finder.castView(view,R.id.tv_cancel
                ,"field 'tvCancel'");
        unbinder.tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ZhuanpaiTypeDialog> implements Unbinder {
        private T target;
        View llStaffView;
        View tvDiaoduView;
        View tvCancelView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Once bindings are cleared the target is null, and any further unbind call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each of the three views loses its listener before the matching field is nulled, so none
         * keeps a reference back to the dialog.
         */
        protected void unbind(T target) {
            llStaffView.setOnClickListener(null);
            target.llStaff = null;
            tvDiaoduView.setOnClickListener(null);
            target.tvDiaodu = null;
            tvCancelView.setOnClickListener(null);
            target.tvCancel = null;
        }
    }
}
