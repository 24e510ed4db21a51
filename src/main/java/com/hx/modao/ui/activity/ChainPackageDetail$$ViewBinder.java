/*
 * Fills the thirteen view fields of a ChainPackageDetail from its layout and wires the buy button,
 * then clears those fields again on unbind. For each field, bind finds the view by id through the
 * ButterKnife Finder and casts it to the field's type. If a view is absent, the lookup fails with
 * the quoted description. The tv_buy view is the only one given a click handler here; the map and
 * phone icons get theirs from the activity itself. After unbind, any of these fields read again is
 * null.
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class ChainPackageDetail$$ViewBinder<T extends ChainPackageDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * The single View variable is reused for every lookup, and each castView reads the view found
   * just before it, so each find/cast pair must stay together and in this order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_item_iv_img, "field 'newsItemIvImg'");
    target.newsItemIvImg = finder.castView(view, R.id.news_item_iv_img, "field 'newsItemIvImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.ll_contain, "field 'llContain'");
    target.llContain = finder.castView(view, R.id.ll_contain, "field 'llContain'");
    view = finder.findRequiredView(source, R.id.tv_ctitle, "field 'tvCtitle'");
    target.tvCtitle = finder.castView(view, R.id.tv_ctitle, "field 'tvCtitle'");
    view = finder.findRequiredView(source, R.id.tv_carea, "field 'tvCarea'");
    target.tvCarea = finder.castView(view, R.id.tv_carea, "field 'tvCarea'");
    view = finder.findRequiredView(source, R.id.tv_ctel, "field 'tvCtel'");
    target.tvCtel = finder.castView(view, R.id.tv_ctel, "field 'tvCtel'");
    view = finder.findRequiredView(source, R.id.ll_pl, "field 'llPl'");
    target.llPl = finder.castView(view, R.id.ll_pl, "field 'llPl'");
    view = finder.findRequiredView(source, R.id.tv_nopl, "field 'tvNopl'");
    target.tvNopl = finder.castView(view, R.id.tv_nopl, "field 'tvNopl'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The description names both the field and the buy method, so a missing tv_buy is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'buy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    // The debouncing listener drops a second click that arrives before the main thread has reset
    // it, so a quick double tap does not start buy() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.buy();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_map, "field 'ivMap'");
    target.ivMap = finder.castView(view, R.id.iv_map, "field 'ivMap'");
    view = finder.findRequiredView(source, R.id.iv_mtel, "field 'ivMtel'");
    target.ivMtel = finder.castView(view, R.id.iv_mtel, "field 'ivMtel'");
  }

  /**
   * Nulls the same thirteen fields that bind assigned; the click listener set on tv_buy stays on
   * the view.
   */
  @Override public void unbind(T target) {
    target.newsItemIvImg = null;
    target.tvTitle = null;
    target.tvCost = null;
    target.llContain = null;
    target.tvCtitle = null;
    target.tvCarea = null;
    target.tvCtel = null;
    target.llPl = null;
    target.tvNopl = null;
    target.tvTime = null;
    target.tvBuy = null;
    target.ivMap = null;
    target.ivMtel = null;
  }
}
