package com.hx.modao.base;

import android.webkit.WebView;

import com.hx.modao.R;

/**
 * Shows the HTML text of the "content" extra under the title of the "title" extra.
 */
public class BaseHtmlActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.base_web_activity;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText(getIntent().getStringExtra("title"));
        String content = getIntent().getStringExtra("content");
        ((WebView) findViewById(R.id.base_webview)).loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }

    @Override
    protected void onNetErrorClick() {
    }
}
