/*
 * Binds and clears the lookImgPager field of a LookImageActivity by view id. bind looks the view
 * up through the given finder and requires it to be present. The returned unbinder keeps the
 * target until unbind sets the field back to null.
 */
package com.dorronor.shbstaff.activity;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbstaff.R;

/**
 * Binds LookImageActivity's pager.
 */
public class LookImageActivity$$ViewBinder<T extends LookImageActivity> implements ViewBinder<T> {
  @CallSuper
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before the lookup, and a subclass may supply its own through
    // createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lookImgPager = finder.castView(finder.findRequiredView(source, R.id.look_img_pager, "field 'lookImgPager'"), R.id.look_img_pager, "field 'lookImgPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LookImageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // A second unbind throws, because the first one dropped the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lookImgPager = null;
    }
  }
}
