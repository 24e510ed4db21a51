/*
 * Looks up the withdrawal screen's three balance text views into activity fields and sends taps on
 * the "all" and "part" buttons to all() and part(). unbind clears those fields.
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class WithDrawActivity$$ViewBinder<T extends WithDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing, and castView
    // converts to the field's type.
    view = finder.findRequiredView(source, R.id.tv_zhye, "field 'tvZhye'");
    target.tvZhye = finder.castView(view, R.id.tv_zhye, "field 'tvZhye'");
    view = finder.findRequiredView(source, R.id.tv_yb, "field 'tvYb'");
    target.tvYb = finder.castView(view, R.id.tv_yb, "field 'tvYb'");
    view = finder.findRequiredView(source, R.id.tv_jd, "field 'tvJd'");
    target.tvJd = finder.castView(view, R.id.tv_jd, "field 'tvJd'");
    view = finder.findRequiredView(source, R.id.tv_all, "method 'all'");
    // Debouncing ignores an immediate second tap, so the bank-details dialog is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_part, "method 'part'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.part();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three text view fields are cleared; the button listeners remain attached.
    target.tvZhye = null;
    target.tvYb = null;
    target.tvJd = null;
  }
}
