/*
 * Attaches the menu-edit screen's twelve views to the fields of a ChangeShopMenuActivity and
 * detaches them again. bind looks each view up by its layout id in source and stores it on target,
 * cast to the field's type. unbind clears the same fields. No click listeners are set here, so the
 * activity registers its own.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hx.modao.R;

public class ChangeShopMenuActivity$$ViewBinder<T extends ChangeShopMenuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the binding when the id is absent from the layout, and the quoted
    // field text names the field in that error. castView likewise reports a view whose type does
    // not match the field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_descr, "field 'tvDescr'");
    target.tvDescr = finder.castView(view, R.id.tv_descr, "field 'tvDescr'");
    view = finder.findRequiredView(source, R.id.tv_ts, "field 'tvTs'");
    target.tvTs = finder.castView(view, R.id.tv_ts, "field 'tvTs'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.ll_dishcontain, "field 'llDishcontain'");
    target.llDishcontain = finder.castView(view, R.id.ll_dishcontain, "field 'llDishcontain'");
    view = finder.findRequiredView(source, R.id.ll_imgs, "field 'llImgs'");
    target.llImgs = finder.castView(view, R.id.ll_imgs, "field 'llImgs'");
    view = finder.findRequiredView(source, R.id.ll_addimgs, "field 'llAddImgs'");
    target.llAddImgs = finder.castView(view, R.id.ll_addimgs, "field 'llAddImgs'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the views be released while target lives on. Any listeners the
    // activity set on those views stay in place.
    target.tvName = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.tvDescr = null;
    target.tvTs = null;
    target.ivAdd = null;
    target.llDishcontain = null;
    target.llImgs = null;
    target.llAddImgs = null;
    target.tvDelete = null;
  }
}
