/*
 * Binds the views of a HistoryOrderFileterActivity layout into its fields and sends clicks on
 * eight of them to the activity's onViewClicked. bind looks up each id through the Finder and
 * casts the view into its target field. For each clickable view it also keeps the View in an
 * InnerUnbinder and attaches a DebouncingOnClickListener. The unbinder returned from bind undoes
 * this a single time, setting the fields back to null and removing every listener.
 */
package com.dorronor.shbstaff.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbstaff.R;

public class HistoryOrderFileterActivity$$ViewBinder<T extends HistoryOrderFileterActivity>
        implements ViewBinder<T> {
    /**
     * Each required lookup throws with its quoted description when the id is not found in source,
     * so the layout must define all eleven ids, and each view must have the type its field
     * expects.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it as soon
        // as its listener is attached.
        InnerUnbinder<T> viewBinder = createUnbinder(target);
        target.imageView = finder.castView(finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
        View view;
        // From here on, view is reused for every clickable id. Its value is copied into the
        // unbinder before the next lookup overwrites it.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        viewBinder.ivBackView = view;
        // DebouncingOnClickListener drops repeat taps that follow too closely, so double taps do
        // not run the handler twice. All eight handlers call the same onViewClicked, which has to
        // tell the views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.etSearchOrderNum = finder.castView(finder.findRequiredView(source, R.id.et_search_order_num, "field 'etSearchOrderNum'"), R.id.et_search_order_num, "field 'etSearchOrderNum'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        viewBinder.ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvWeek, tvMonth, tvStartTime and tvEndTime are each both a field and a click target.
        // Each one therefore needs a cast into its field and a stored View for unbinding.
        view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
        target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
        viewBinder.tvWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
        viewBinder.tvMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        viewBinder.tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        viewBinder.tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvReset and tvConfirm follow the same pattern. Their clicks reach onViewClicked like
        // every other button here.
        view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
        viewBinder.tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        viewBinder.tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return viewBinder;
    }

    /**
     * Hook that lets a subclass supply its own InnerUnbinder, for example one whose unbind(T)
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus the eight clickable views. The views are kept here only so their
     * listeners can be detached, while the field references live on the target.
     */
    protected static class InnerUnbinder<T extends HistoryOrderFileterActivity> implements Unbinder {
        private T target;

        View ivBackView;
        View ivSearchView;
        View tvWeekView;
        View tvMonthView;
        View tvStartTimeView;
        View tvEndTimeView;
        View tvResetView;
        View tvConfirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target acts as a once-only flag. The first call clears everything and nulls it, and a
         * second call throws IllegalStateException.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Mirrors the order used in bind: each clickable view loses its listener just before its
         * field is set to null. The Views stored in this object stay referenced.
         */
        protected void unbind(T target) {
            target.imageView = null;
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.tvTitle = null;
            target.etSearchOrderNum = null;
            ivSearchView.setOnClickListener(null);
            target.ivSearch = null;
            tvWeekView.setOnClickListener(null);
            target.tvWeek = null;
            tvMonthView.setOnClickListener(null);
            target.tvMonth = null;
            tvStartTimeView.setOnClickListener(null);
            target.tvStartTime = null;
            tvEndTimeView.setOnClickListener(null);
            target.tvEndTime = null;
            tvResetView.setOnClickListener(null);
            target.tvReset = null;
            tvConfirmView.setOnClickListener(null);
            target.tvConfirm = null;
        }
    }
}
