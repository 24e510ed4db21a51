/*
 * Binds AboutCompany's image view and two text views by id from the given source, and sets them
 * back to null in unbind so the views can be released with the layout.
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hx.modao.R;

public class AboutCompany$$ViewBinder<T extends com.hx.modao.ui.activity.AboutCompany> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout has no view with that id;
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_descr, "field 'tvDescr'");
    target.tvDescr = finder.castView(view, R.id.tv_descr, "field 'tvDescr'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
  }

  @Override
  public void unbind(T target) {
    target.iv = null;
    target.tvDescr = null;
    target.tvIntro = null;
  }
}
