/*
 * Attaches the phone-change screen's views to a ChangeTelActivity and routes its two buttons:
 * tv_save calls save and tv_code calls getCode. unbind clears the four fields but leaves the click
 * listeners on the views.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class ChangeTelActivity$$ViewBinder<T extends ChangeTelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_oldphone, "field 'tvOldphone'");
    target.tvOldphone = finder.castView(view, R.id.tv_oldphone, "field 'tvOldphone'");
    view = finder.findRequiredView(source, R.id.et_newphone, "field 'etNewphone'");
    target.etNewphone = finder.castView(view, R.id.et_newphone, "field 'etNewphone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled, which guards save against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save();
      }
    });
    // tv_code has no field, so only its listener is set, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_code, "method 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCode();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvOldphone = null;
    target.etNewphone = null;
    target.etCode = null;
    target.tvSave = null;
  }
}
