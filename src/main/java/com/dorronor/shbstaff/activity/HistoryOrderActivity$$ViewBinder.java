/*
 * Wires the views of a HistoryOrderActivity layout to its fields and sends clicks on three views
 * to the activity's onClick. bind looks up each id through the Finder and casts the view into the
 * matching target field. For each clickable view it also stores the View in an InnerUnbinder and
 * attaches a DebouncingOnClickListener. The unbinder it returns reverses all of this once: it
 * nulls the fields and removes the listeners.
 */
package com.dorronor.shbstaff.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbstaff.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HistoryOrderActivity$$ViewBinder<T extends HistoryOrderActivity>
        implements ViewBinder<T> {
    /**
     * Each findRequiredView call throws with its quoted description when the id is not found in
     * source, so the bound layout must define all six ids. The description strings only feed that
     * error message.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> viewBinder = createUnbinder(target);
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
        target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tabViewpager = finder.castView(finder.findRequiredView(source, R.id.tab_viewpager, "field 'tabViewpager'"), R.id.tab_viewpager, "field 'tabViewpager'");
        // One local view is reused for every click target, so each value is saved into the
        // unbinder before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
        target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
        viewBinder.ivSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.miIndicator = finder.castView(finder.findRequiredView(source, R.id.mi_indicator, "field 'miIndicator'"), R.id.mi_indicator, "field 'miIndicator'");
        // title_back and ll_select_date get click listeners but no target field, so the reference
        // saved in the unbinder is the only handle for removing their listeners later.
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        viewBinder.titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_select_date, "method 'onClick'");
        viewBinder.llSelectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return viewBinder;
    }

    /**
     * Hook that lets a subclass return its own InnerUnbinder, for example one whose unbind(T)
     * clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HistoryOrderActivity> implements Unbinder {
        private T target;

        View ivSelectView;
        View titleBackView;
        View llSelectDateView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target doubles as a once-only flag. The first call clears the bindings and sets it to
         * null, and any later call throws IllegalStateException.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears fields and listeners in the same order bind set them. The saved View references
         * themselves are left in place.
         */
        protected void unbind(T target) {
            target.titleName = null;
            target.tvDate = null;
            target.tabViewpager = null;
            ivSelectView.setOnClickListener(null);
            target.ivSelect = null;
            target.miIndicator = null;
            titleBackView.setOnClickListener(null);
            llSelectDateView.setOnClickListener(null);
        }
    }
}
