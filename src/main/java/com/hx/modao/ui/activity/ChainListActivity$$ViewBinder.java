/*
 * Binds the category and distance filter bars to llCate and llDist and routes each bar's click to
 * its popup method through a debouncing listener. The field and the listener share one found view,
 * so a missing id fails bind for both. unbind clears the two fields but leaves the listeners set
 * on the views.
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class ChainListActivity$$ViewBinder<T extends ChainListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_cate, "field 'llCate' and method 'showCatePopupWindow'");
    target.llCate = finder.castView(view, R.id.ll_cate, "field 'llCate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showCatePopupWindow();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dist, "field 'llDist' and method 'showDistPopuwindow'");
    target.llDist = finder.castView(view, R.id.ll_dist, "field 'llDist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showDistPopuwindow();
      }
    });
  }

  @Override public void unbind(T target) {
    target.llCate = null;
    target.llDist = null;
  }
}
