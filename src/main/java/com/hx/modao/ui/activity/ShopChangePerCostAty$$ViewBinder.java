/*
 * Binds a ShopChangePerCostAty to its layout. The input view goes into etNewphone and the save
 * button into tvSave, and the save button gets a debounced listener that calls save. unbind nulls
 * both fields. No view for the old value is bound.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hx.modao.R;

public class ShopChangePerCostAty$$ViewBinder<T extends com.hx.modao.ui.activity.ShopChangePerCostAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_newphone, "field 'etNewphone'");
    target.etNewphone = finder.castView(view, R.id.et_newphone, "field 'etNewphone'");
    // The same lookup provides both tvSave and the view that receives the click listener.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.save();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etNewphone = null;
    target.tvSave = null;
  }
}
