/*
 * Connects HomeFragment's mSwipeRefreshLayout field to the view with id swr. bind looks the view
 * up in source and, if it is missing, reports the field name. unbind sets the field back to null.
 */
package com.hx.modao.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hx.modao.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swr, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swr, "field 'mSwipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
    }
}
