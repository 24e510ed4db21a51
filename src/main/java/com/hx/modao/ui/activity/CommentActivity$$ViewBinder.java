/*
 * Attaches the review screen's input, rating bar and submit view to a CommentActivity. Taps on
 * tv_comment go to comment through a debouncing listener, and unbind clears the three fields.
 */
package com.hx.modao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hx.modao.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    // The quoted text names both the field and the click method, because this one view serves both
    // and the text appears in error messages.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'comment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comment();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etInput = null;
    target.ratingBar = null;
    target.tvComment = null;
  }
}
