/*
 * Wires a SetupActivity to its layout. bind looks up each required view in source through the
 * finder and casts three of them into the target's avatar, nickname and phone fields. It attaches
 * debounced click listeners to seven more views, each forwarding to one of the target's methods.
 * unbind clears only the three fields and leaves the listeners on their views. Those fields stay
 * null until bind has run.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hx.modao.R;

public class SetupActivity$$ViewBinder<T extends com.hx.modao.ui.activity.SetupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast or listener attachment must come directly
    // after its own lookup.
    View view;
    // findRequiredView fails with the given description naming the field when the id is absent
    // from source, so a layout without iv_person stops binding here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.iv_person, "field 'mIvPerson'");
    // castView casts to the field's declared type, CircleImageView, so a view of another class
    // under this id fails here.
    target.mIvPerson = finder.castView(view, R.id.iv_person, "field 'mIvPerson'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nickname, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.ll_nc, "method 'changeNickName'");
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap on the row calls changeNickName once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.changeNickName();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tel, "method 'changeTel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.changeTel();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pwd, "method 'changePwd'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.changePwd();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'toAddress'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_aboutcom, "method 'aboutCompany'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.aboutCompany();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'logOut'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.logOut();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choosephoto, "method 'setUpPhoto'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setUpPhoto();
      }
    });
  }

  /**
   * Only the three bound fields are nulled; the click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mIvPerson = null;
    target.mTvNickName = null;
    target.mTvPhone = null;
  }
}
