/*
 * Assigns the three password fields of ChangePwdActivity from the layout and makes a debounced tap
 * on tv_save call save(); unbind clears those three fields again. Each lookup fails with the
 * quoted description if its view is missing.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_oldpwd, "field 'etOldpwd'");
    target.etOldpwd = finder.castView(view, R.id.et_oldpwd, "field 'etOldpwd'");
    // The field named etNewphone is bound to et_newphone and is the one the activity reads as the
    // new password.
    view = finder.findRequiredView(source, R.id.et_newphone, "field 'etNewphone'");
    target.etNewphone = finder.castView(view, R.id.et_newphone, "field 'etNewphone'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRepassword'");
    target.etRepassword = finder.castView(view, R.id.et_repassword, "field 'etRepassword'");
    // No field holds tv_save; it is found only to attach the listener.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.save();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etOldpwd = null;
    target.etNewphone = null;
    target.etRepassword = null;
  }
}
