package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hx.modao.R;

public class ShopMenuActivity$$ViewBinder<T extends com.hx.modao.ui.activity.ShopMenuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.iv_title_right, "field 'mTvRight'");
  }

  @Override
  public void unbind(T target) {
    // The reference is cleared on unbind so the view is not held.
    target.mTvRight = null;
  }
}
