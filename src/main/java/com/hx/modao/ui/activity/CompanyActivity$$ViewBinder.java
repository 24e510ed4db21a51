/*
 * Connects CompanyActivity to its layout. It puts the iv image view into the activity's field and
 * routes clicks on the three text tabs to chain, companyHonor and companyDescr. bind runs against
 * the inflated views, and unbind clears only the image field.
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class CompanyActivity$$ViewBinder<T extends CompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id used
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_cyls, "method 'chain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chain();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gsry, "method 'companyHonor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.companyHonor();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gsjj, "method 'companyDescr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.companyDescr();
      }
    });
  }

  /**
   * Only iv is released; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.iv = null;
  }
}
