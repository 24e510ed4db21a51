/*
 * Wires the right title-bar icon to chooseTime through a debouncing listener, which drops taps
 * that arrive in quick succession. No fields are bound, so unbind has nothing to clear.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class BillListActivity$$ViewBinder<T extends BillListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_right, "method 'chooseTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseTime();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
