/*
 * Connects an AbnormalFragment's view fields to views found in a source, and sends clicks on the
 * no-data and no-network views to the fragment's onViewClicked. bind looks up each required view
 * by id and casts it into the target's field. For the two clickable views it also keeps the view
 * in an InnerUnbinder, so the listener can be removed later. Calling unbind once clears those
 * listeners and nulls the fragment fields; a second call throws IllegalStateException.
 */
package com.dorronor.shbstaff.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbstaff.R;

public class AbnormalFragment$$ViewBinder<T extends AbnormalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and the method if there is one, for the error raised
    // when the view is missing.
    view = finder.findRequiredView(source, R.id.completed_list, "field 'completedList'");
    target.completedList = finder.castView(view, R.id.completed_list, "field 'completedList'");
    view = finder.findRequiredView(source, R.id.completed_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.completed_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData' and method 'onViewClicked'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    unbinder.noDataView = view;
    // The debouncing listener drops clicks that come in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_net, "field 'noNet' and method 'onViewClicked'");
    target.noNet = finder.castView(view, R.id.no_net, "field 'noNet'");
    unbinder.noNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that overrides unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AbnormalFragment> implements Unbinder {
    private T target;

    View noDataView;

    View noNetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target is what makes a repeat unbind hit the guard above.
      target = null;
    }

    protected void unbind(T target) {
      target.completedList = null;
      target.refreshLayout = null;
      // The listener is removed through the stored view because target.noData is nulled on the
      // next line.
      noDataView.setOnClickListener(null);
      target.noData = null;
      noNetView.setOnClickListener(null);
      target.noNet = null;
    }
  }
}
