/*
 * Fragment that renders an HTML string passed in through its arguments.
 */
package com.hx.modao.base;

import android.os.Bundle;
import android.webkit.WebView;

import com.hx.modao.R;

/**
 * Shows the HTML text given to newInstance (null shows an empty page).
 */
public class BaseHtmlFragment extends BaseFragment<BasePresenter> {

    public static BaseHtmlFragment newInstance(String content) {
        BaseHtmlFragment fragment = new BaseHtmlFragment();
        Bundle args = new Bundle();
        // The content is kept in the arguments rather than a field, so the system restores it when
        // it recreates the fragment.
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_html_fragment;
    }

    @Override
    public void initView() {
        super.initView();
        String content = getArguments().getString("content");
        ((WebView) mRootView.findViewById(R.id.base_webview)).loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }

    @Override
    protected void onNetErrorClick() {
    }
}
