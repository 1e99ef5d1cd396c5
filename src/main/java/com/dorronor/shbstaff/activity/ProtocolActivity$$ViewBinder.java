/*
 * Binds ProtocolActivity's title, content, confirm and cancel views, sends confirm and cancel
 * clicks to the activity's onClick, and returns an unbinder that clears all four fields and
 * detaches both listeners. The two views with listeners are kept on the unbinder so unbind can
 * still reach them after bind has returned.
 */
package com.dorronor.shbstaff.activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbstaff.R;

public class ProtocolActivity$$ViewBinder<T extends ProtocolActivity> implements ViewBinder<T> {
  @CallSuper
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.pTitle = finder.castView(finder.findRequiredView(source, R.id.p_title, "field 'pTitle'"), R.id.p_title, "field 'pTitle'");
    target.pContent = finder.castView(finder.findRequiredView(source, R.id.p_content, "field 'pContent'"), R.id.p_content, "field 'pContent'");
    View view;
    // Both buttons share onClick, which picks the action by view id.
    view = finder.findRequiredView(source, R.id.b_confirm, "field 'bConfirm' and method 'onClick'");
    target.bConfirm = finder.castView(view, R.id.b_confirm, "field 'bConfirm'");
    unbinder.bConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b_cancel, "field 'bCancel' and method 'onClick'");
    target.bCancel = finder.castView(view, R.id.b_cancel, "field 'bCancel'");
    unbinder.bCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProtocolActivity> implements Unbinder {
    private T target;

    View bConfirmView;

    View bCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // Guards against a second unbind; the target reference is dropped only after its fields are
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pTitle = null;
      target.pContent = null;
      bConfirmView.setOnClickListener(null);
      target.bConfirm = null;
      bCancelView.setOnClickListener(null);
      target.bCancel = null;
    }
  }
}
