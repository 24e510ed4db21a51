/*
 * Binds a ShopChangeAddresAty to its layout. The old-address text, the new-address input and the
 * save button go into the target's fields, and the save button also gets a debounced listener that
 * calls save. unbind nulls all three fields but leaves the listener on the view.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hx.modao.R;

public class ShopChangeAddresAty$$ViewBinder<T extends com.hx.modao.ui.activity.ShopChangeAddresAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_oldphone, "field 'tvOldphone'");
    target.tvOldphone = finder.castView(view, R.id.tv_oldphone, "field 'tvOldphone'");
    view = finder.findRequiredView(source, R.id.et_newphone, "field 'etNewphone'");
    target.etNewphone = finder.castView(view, R.id.et_newphone, "field 'etNewphone'");
    // A single lookup serves both the field and the click method, so the same view is cast into
    // tvSave and then given the listener.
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
    target.tvOldphone = null;
    target.etNewphone = null;
    target.tvSave = null;
  }
}
