/*
 * Binds a ShopChangeTelActivity to its layout. The old-phone text, the new-phone input and the
 * save button go into the target's fields, and the save button's debounced listener calls save.
 * unbind sets all three fields back to null.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hx.modao.R;

public class ShopChangeTelActivity$$ViewBinder<T extends com.hx.modao.ui.activity.ShopChangeTelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_oldphone, "field 'tvOldphone'");
    target.tvOldphone = finder.castView(view, R.id.tv_oldphone, "field 'tvOldphone'");
    view = finder.findRequiredView(source, R.id.et_newphone, "field 'etNewphone'");
    target.etNewphone = finder.castView(view, R.id.et_newphone, "field 'etNewphone'");
    // tv_save is cast into tvSave and reused for the listener from this single lookup, so a
    // missing or wrongly typed tv_save fails the whole bind.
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
