/*
 * Assigns the nickname screen's tvName and etNewname from the layout and makes a debounced tap on
 * tv_save call save(); unbind nulls the two fields again. A missing view fails with the quoted
 * description.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class ChangeNickNameActivity$$ViewBinder<T extends ChangeNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_newname, "field 'etNewname'");
    target.etNewname = finder.castView(view, R.id.et_newname, "field 'etNewname'");
    // tv_save is looked up only to attach its listener, so no field keeps it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.save();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.etNewname = null;
  }
}
