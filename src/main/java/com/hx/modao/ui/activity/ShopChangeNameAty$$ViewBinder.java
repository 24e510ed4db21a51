/*
 * Binds a ShopChangeNameAty to its layout. The current-name text and the new-name input are
 * assigned to the target's fields. The save button has no field and only gets a debounced listener
 * that calls save. unbind nulls the two fields only.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hx.modao.R;

public class ShopChangeNameAty$$ViewBinder<T extends com.hx.modao.ui.activity.ShopChangeNameAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_newname, "field 'etNewname'");
    target.etNewname = finder.castView(view, R.id.et_newname, "field 'etNewname'");
    // tv_save is looked up only for its click, and no reference to it is kept in target.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.save();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.etNewname = null;
  }
}
