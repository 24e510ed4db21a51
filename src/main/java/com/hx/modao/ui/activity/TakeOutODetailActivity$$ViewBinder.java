/*
 * Binds TakeOutODetailActivity's order-detail views by id. bind finds each required view in
 * source, casts the image and text views to their field types, and stores the three plain View
 * fields as they are. It also routes debounced clicks on tv_buy to sure. The tv_buy lookup serves
 * both a field and a click method, so one findRequiredView feeds both. unbind nulls all fifteen
 * fields but leaves the listener on tv_buy.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class TakeOutODetailActivity$$ViewBinder<T extends TakeOutODetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids fails at bind time rather
    // than leaving a field null.
    view = finder.findRequiredView(source, R.id.news_item_iv_img, "field 'newsItemIvImg'");
    target.newsItemIvImg = finder.castView(view, R.id.news_item_iv_img, "field 'newsItemIvImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz'");
    target.tvBz = finder.castView(view, R.id.tv_bz, "field 'tvBz'");
    view = finder.findRequiredView(source, R.id.tv_jd, "field 'tvJd'");
    target.tvJd = finder.castView(view, R.id.tv_jd, "field 'tvJd'");
    view = finder.findRequiredView(source, R.id.v_zbz, "field 'vZbz'");
    // vZbz, vPsz and vYsd are declared as plain View, so no cast is needed.
    target.vZbz = view;
    view = finder.findRequiredView(source, R.id.tv_zbz, "field 'tvZbz'");
    target.tvZbz = finder.castView(view, R.id.tv_zbz, "field 'tvZbz'");
    view = finder.findRequiredView(source, R.id.v_psz, "field 'vPsz'");
    target.vPsz = view;
    view = finder.findRequiredView(source, R.id.tv_psz, "field 'tvPsz'");
    target.tvPsz = finder.castView(view, R.id.tv_psz, "field 'tvPsz'");
    view = finder.findRequiredView(source, R.id.v_ysd, "field 'vYsd'");
    target.vYsd = view;
    view = finder.findRequiredView(source, R.id.tv_ysd, "field 'tvYsd'");
    target.tvYsd = finder.castView(view, R.id.tv_ysd, "field 'tvYsd'");
    // The description names both the field and the method, so a missing tv_buy error points at
    // each use.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'sure'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    // Clicks are ignored until the debounce re-enables on the next main-thread pass, so an
    // immediate repeat tap does not reach sure again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity must not touch any of these views.
    target.newsItemIvImg = null;
    target.tvTitle = null;
    target.tvCost = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.tvBz = null;
    target.tvJd = null;
    target.vZbz = null;
    target.tvZbz = null;
    target.vPsz = null;
    target.tvPsz = null;
    target.vYsd = null;
    target.tvYsd = null;
    target.tvBuy = null;
  }
}
