/*
 * Binds the rg_category radio group from source into ProductDescrbActivity.rgCategory on bind,
 * failing if the id is absent, and nulls that field on unbind.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hx.modao.R;

public class ProductDescrbActivity$$ViewBinder<T extends ProductDescrbActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_category, "field 'rgCategory'");
    target.rgCategory = finder.castView(view, R.id.rg_category, "field 'rgCategory'");
  }

  @Override public void unbind(T target) {
    target.rgCategory = null;
  }
}
