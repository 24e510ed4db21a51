/*
 * Connects AddAddressActivity to its layout. bind finds six input and text views by id and stores
 * them in the activity's fields. It also wires the area row and the save button to the activity's
 * showArea and save methods. unbind sets the six fields back to null; the two click listeners are
 * not removed here.
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class AddAddressActivity$$ViewBinder<T extends com.hx.modao.ui.activity.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_postcode, "field 'tvPostcode'");
    target.tvPostcode = finder.castView(view, R.id.tv_postcode, "field 'tvPostcode'");
    view = finder.findRequiredView(source, R.id.et_addre, "field 'etAddre'");
    target.etAddre = finder.castView(view, R.id.et_addre, "field 'etAddre'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    // The checkbox with id cb goes into the field named mCb, not a name taken from the id.
    view = finder.findRequiredView(source, R.id.cb, "field 'mCb'");
    target.mCb = finder.castView(view, R.id.cb, "field 'mCb'");
    view = finder.findRequiredView(source, R.id.ll_area, "method 'showArea'");
    // A debouncing listener drops repeat clicks that arrive in quick succession, so a fast double
    // tap runs showArea or save only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.showArea();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.save();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvTel = null;
    target.tvPostcode = null;
    target.etAddre = null;
    target.tvArea = null;
    target.mCb = null;
  }
}
