/*
 * Wires MessageActivity's view fields to its layout, sends clicks on the back and right title
 * views to the activity's onClick, and returns an unbinder that undoes both. bind looks up each
 * view by id in the source, casts it to the field's type and stores it on the target. The two
 * clickable views are also kept on the unbinder so their listeners can be detached later. unbind
 * may be called once, after bind.
 */
package com.dorronor.shbstaff.activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbstaff.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @CallSuper
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // lacking any of these six ids stops the bind at that view.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // The debouncing wrapper passes the clicked view itself to onClick, which tells the two title
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.messageList = finder.castView(finder.findRequiredView(source, R.id.message_list, "field 'messageList'"), R.id.message_list, "field 'messageList'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.noMessage = finder.castView(finder.findRequiredView(source, R.id.no_message, "field 'noMessage'"), R.id.no_message, "field 'noMessage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the two clickable views until unbind; target becoming null marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends MessageActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View titleRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // A second unbind stops here instead of touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached before its field is nulled, because the kept view is the only path
     * back to the listener, and the listener holds the target.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      target.messageList = null;
      target.refreshLayout = null;
      target.noMessage = null;
    }
  }
}
