/*
 * Looks up each required view of the address-edit screen in the source, stores it in the matching
 * activity field, and routes clicks on the area row and the save button to showArea and save.
 * unbind clears the stored fields.
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class UpdateAddressActivity$$ViewBinder<T extends UpdateAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout has no such id.
    // castView then converts the view to the field's declared type.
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
    view = finder.findRequiredView(source, R.id.cb, "field 'mCb'");
    target.mCb = finder.castView(view, R.id.cb, "field 'mCb'");
    // The area row and the save button are only given listeners, so they are not kept in fields.
    view = finder.findRequiredView(source, R.id.ll_area, "method 'showArea'");
    // The debouncing listener ignores a second tap that arrives while the first is still being
    // handled, so one tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showArea();
      }
    });
    // Sharing the debounce here keeps a double tap from sending two update requests.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared. The click listeners set in bind stay on the views.
    target.tvName = null;
    target.tvTel = null;
    target.tvPostcode = null;
    target.etAddre = null;
    target.tvArea = null;
    target.mCb = null;
  }
}
