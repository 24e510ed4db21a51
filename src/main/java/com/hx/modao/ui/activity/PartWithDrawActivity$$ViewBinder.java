/*
 * Binds PartWithDrawActivity's amount field and available-amount label, and routes clicks on
 * tv_part to onPart through a debouncing listener.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hx.modao.R;

public class PartWithDrawActivity$$ViewBinder<T extends PartWithDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_canwithdraw, "field 'tvCanwithdraw'");
    target.tvCanwithdraw = finder.castView(view, R.id.tv_canwithdraw, "field 'tvCanwithdraw'");
    // tv_part is looked up only to attach the listener and is stored in no field, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.tv_part, "method 'onPart'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onPart();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etMoney = null;
    target.tvCanwithdraw = null;
  }
}
