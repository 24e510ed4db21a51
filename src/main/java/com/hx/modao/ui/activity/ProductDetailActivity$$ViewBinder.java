/*
 * Binds the product detail screen's layout views to the activity's fields and routes clicks on the
 * buy view to the activity's buy method. bind must run after the layout is inflated, and unbind
 * clears the same seven fields afterwards.
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.hx.modao.R;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, with the quoted description naming
    // the field. So a layout without any one of these views fails here, not later with a null
    // field.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_descr, "field 'tvDescr'");
    target.tvDescr = finder.castView(view, R.id.tv_descr, "field 'tvDescr'");
    view = finder.findRequiredView(source, R.id.ll_iv, "field 'llIv'");
    target.llIv = finder.castView(view, R.id.ll_iv, "field 'llIv'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'buy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    // The debouncing listener drops a click that comes right after another one, so a fast double
    // tap on buy runs target.buy() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.buy();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buynum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_buynum, "field 'tvNum'");
  }

  /**
   * Only the fields are cleared. The click listener stays on the buy view, which still holds a
   * reference to the target.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDescr = null;
    target.llIv = null;
    target.tvBuy = null;
    target.tvNum = null;
  }
}
