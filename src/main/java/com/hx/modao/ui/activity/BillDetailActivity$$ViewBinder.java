/*
 * Looks up each view the bill detail screen uses in the source by its resource id and stores it on
 * the target activity, cast to the field's type; unbind clears the same nine fields. bind must run
 * after the layout is in place, because findRequiredView fails on a missing view rather than
 * leaving the field null.
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hx.modao.R;

public class BillDetailActivity$$ViewBinder<T extends BillDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only appears in the failure message and names the field, which is why
    // the tv_submit lookup below reports tvDeal.
    view = finder.findRequiredView(source, R.id.news_item_iv_img, "field 'newsItemIvImg'");
    target.newsItemIvImg = finder.castView(view, R.id.news_item_iv_img, "field 'newsItemIvImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_descr, "field 'tvDescr'");
    target.tvDescr = finder.castView(view, R.id.tv_descr, "field 'tvDescr'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_recname, "field 'tvRecname'");
    target.tvRecname = finder.castView(view, R.id.tv_recname, "field 'tvRecname'");
    view = finder.findRequiredView(source, R.id.tv_rectel, "field 'tvRectel'");
    target.tvRectel = finder.castView(view, R.id.tv_rectel, "field 'tvRectel'");
    view = finder.findRequiredView(source, R.id.tv_recaddress, "field 'tvRecaddress'");
    target.tvRecaddress = finder.castView(view, R.id.tv_recaddress, "field 'tvRecaddress'");
    view = finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz'");
    target.tvBz = finder.castView(view, R.id.tv_bz, "field 'tvBz'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvDeal'");
    target.tvDeal = finder.castView(view, R.id.tv_submit, "field 'tvDeal'");
  }

  /**
   * Nulling every field drops the activity's references to its views; code that reads these fields
   * after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.newsItemIvImg = null;
    target.tvTitle = null;
    target.tvDescr = null;
    target.tvPrice = null;
    target.tvRecname = null;
    target.tvRectel = null;
    target.tvRecaddress = null;
    target.tvBz = null;
    target.tvDeal = null;
  }
}
