package com.hx.modao.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hx.modao.R;

/**
 * Opens the page of the "url" extra inside the app, under the title of the "title" extra.
 */
public class BaseWebActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.base_web_activity;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.base_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onNetErrorClick() {
    }
}
