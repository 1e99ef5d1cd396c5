/*
 * Binds NewLoginActivity's ten view fields to its layout and sends clicks on six of them to the
 * activity's onViewClicked, returning an unbinder that reverses this. bind looks up each id in the
 * source, casts the view to the field's type and stores it on the target, in the same order that
 * unbind later clears them. Each clickable view is also kept on the unbinder, which removes its
 * listener on unbind.
 */
package com.dorronor.shbstaff.activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbstaff.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ViewBinder<T> {
  @CallSuper
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every lookup is required: a missing id stops bind with an error naming the quoted field, and
    // a view of the wrong type fails in castView.
    target.cetPhone = finder.castView(finder.findRequiredView(source, R.id.cet_phone, "field 'cetPhone'"), R.id.cet_phone, "field 'cetPhone'");
    target.rlPhone = finder.castView(finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'"), R.id.rl_phone, "field 'rlPhone'");
    target.cetPasswd = finder.castView(finder.findRequiredView(source, R.id.cet_passwd, "field 'cetPasswd'"), R.id.cet_passwd, "field 'cetPasswd'");
    View view;
    // The description names both the field and the method because this view serves both. The same
    // view object is then cast, kept for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.iv_express, "field 'ivExpress' and method 'onViewClicked'");
    target.ivExpress = finder.castView(view, R.id.iv_express, "field 'ivExpress'");
    unbinder.ivExpressView = view;
    // All six listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by id. The debouncing base drops a click that follows another too quickly,
    // before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPasswd = finder.castView(finder.findRequiredView(source, R.id.rl_passwd, "field 'rlPasswd'"), R.id.rl_passwd, "field 'rlPasswd'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    unbinder.btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    unbinder.tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
    target.tvEnter = finder.castView(view, R.id.tv_enter, "field 'tvEnter'");
    unbinder.tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.p_protocol, "field 'pProtocol' and method 'onViewClicked'");
    target.pProtocol = finder.castView(view, R.id.p_protocol, "field 'pProtocol'");
    unbinder.pProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.p_yinsi, "field 'pYinsi' and method 'onViewClicked'");
    target.pYinsi = finder.castView(view, R.id.p_yinsi, "field 'pYinsi'");
    unbinder.pYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the six clickable views. The four fields without listeners need no entry
   * here, because clearing them only touches the target.
   */
  protected static class InnerUnbinder<T extends NewLoginActivity> implements Unbinder {
    private T target;

    View ivExpressView;

    View btnLoginView;

    View tvForgetPwdView;

    View tvEnterView;

    View pProtocolView;

    View pYinsiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of clearing
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener captures the target, so detaching it through the kept view releases that
     * reference as well as the field.
     */
    protected void unbind(T target) {
      target.cetPhone = null;
      target.rlPhone = null;
      target.cetPasswd = null;
      ivExpressView.setOnClickListener(null);
      target.ivExpress = null;
      target.rlPasswd = null;
      btnLoginView.setOnClickListener(null);
      target.btnLogin = null;
      tvForgetPwdView.setOnClickListener(null);
      target.tvForgetPwd = null;
      tvEnterView.setOnClickListener(null);
      target.tvEnter = null;
      pProtocolView.setOnClickListener(null);
      target.pProtocol = null;
      pYinsiView.setOnClickListener(null);
      target.pYinsi = null;
    }
  }
}
