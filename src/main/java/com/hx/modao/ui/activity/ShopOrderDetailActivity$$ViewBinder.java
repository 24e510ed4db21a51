/*
 * Wires ShopOrderDetailActivity to its layout for ButterKnife: each of the nine fields is looked
 * up by id and cast to its declared view type, and the submit view also gets a debounced click
 * listener that calls dealOrder. A missing id or a wrong view type makes bind fail, with the
 * quoted field name in the message. unbind nulls the nine fields so the activity keeps no view
 * references afterwards, while the listener stays on the view.
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class ShopOrderDetailActivity$$ViewBinder<T extends com.hx.modao.ui.activity.ShopOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // tv_submit serves both as the tvDeal field and as the click source, so one lookup covers both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvDeal' and method 'dealOrder'");
    target.tvDeal = finder.castView(view, R.id.tv_submit, "field 'tvDeal'");
    // The listener captures target, which is why the parameter is declared final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealOrder();
      }
    });
  }

  @Override
  public void unbind(T target) {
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
