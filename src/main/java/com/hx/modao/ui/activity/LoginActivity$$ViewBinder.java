/*
 * Connects LoginActivity's layout to its view fields and click handlers, and releases them again.
 * bind looks up ten views by id in source through the finder and casts each into the matching
 * field of target. On five of them it also sets a click listener that calls a target method:
 * forget-password, sign, login, cancel and add-business. unbind sets the same ten fields back to
 * null, so bind must run before the fields are used.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hx.modao.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from source. The description string
   * names the field and, where one is bound, the handler, so the failure points at the member that
   * needed the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_category, "field 'rgCategory'");
    target.rgCategory = finder.castView(view, R.id.rg_category, "field 'rgCategory'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onForgetPwd'");
    target.tvForgetpwd = finder.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap calls onForgetPwd once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onForgetPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'sign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.sign();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_personlogin, "field 'llPersonlogin'");
    target.llPersonlogin = finder.castView(view, R.id.ll_personlogin, "field 'llPersonlogin'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'login'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addbuss, "field 'tvAddbuss' and method 'addBuss'");
    target.tvAddbuss = finder.castView(view, R.id.tv_addbuss, "field 'tvAddbuss'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.addBuss();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shoper, "field 'llShoper'");
    target.llShoper = finder.castView(view, R.id.ll_shoper, "field 'llShoper'");
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and keep their reference to
   * target for as long as the views exist.
   */
  @Override public void unbind(T target) {
    target.rgCategory = null;
    target.etAccount = null;
    target.etPassword = null;
    target.tvForgetpwd = null;
    target.tvSign = null;
    target.llPersonlogin = null;
    target.tvLogin = null;
    target.tvCancel = null;
    target.tvAddbuss = null;
    target.llShoper = null;
  }
}
