/*
 * Connects ShoperSetupActivity to its layout for ButterKnife. bind looks up five display views by
 * id and casts them to the field types. It then attaches debounced click listeners to seven rows
 * or buttons, each calling one handler on the activity: photo, name, phone, address, per-person
 * cost, company info and logout. A lookup fails, with the quoted description, if an id is missing
 * from the layout. unbind nulls only the five fields, since the click rows are not stored on the
 * activity.
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShoperSetupActivity$$ViewBinder<T extends com.hx.modao.ui.activity.ShoperSetupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_person, "field 'ivPerson'");
    // The explicit type argument picks the cast target; a view of another type fails the bind.
    target.ivPerson = finder.<CircleImageView>castView(view, R.id.iv_person, "field 'ivPerson'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.<TextView>castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.<TextView>castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_personcost, "field 'tvPersoncost'");
    target.tvPersoncost = finder.<TextView>castView(view, R.id.tv_personcost, "field 'tvPersoncost'");
    // The click-only rows reuse the local view variable, which each lookup overwrites after the
    // previous listener is set.
    view = finder.findRequiredView(source, R.id.rl_choosephoto, "method 'setUpPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_name, "method 'changeName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeName();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tel, "method 'changeTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTel();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'changeAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_personcost, "method 'changePerCost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePerCost();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_aboutcom, "method 'aboutCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutCompany();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'logOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut();
      }
    });
  }

  /**
   * Listeners remain attached to the views after unbind; only the activity's references are
   * cleared.
   */
  @Override
  public void unbind(T target) {
    target.ivPerson = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvArea = null;
    target.tvPersoncost = null;
  }
}
