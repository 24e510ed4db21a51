/*
 * Wires SignActivity's views by id. bind looks up each required view in source and casts the four
 * input boxes into the activity's EditText fields. It then attaches debounced click listeners that
 * forward taps on the cancel, get-code and sign views to onCancel, getSms and sign. unbind clears
 * only the four fields, and the listeners stay on their views.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the id is absent from source, and the quoted text
    // names the member in that failure's message.
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRePassword'");
    target.etRePassword = finder.castView(view, R.id.et_repassword, "field 'etRePassword'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so an immediate second tap does not call onCancel again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_getcode, "method 'getSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSms();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign, "method 'sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
  }

  /**
   * Only the bound fields are nulled, and the click listeners still hold target through their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.etAccount = null;
    target.etPassword = null;
    target.etCode = null;
    target.etRePassword = null;
  }
}
