/*
 * Read-only sign-in page news record: title, image URL, HTML body and the isTop flag, which is
 * kept as a string rather than a boolean.
 */
package com.hx.modao.model.BaseModel;

/**
 * 签到页资讯，isTop 为 "1" 时显示在顶部
 */
public class SignInItem {

    private String news_title;
    private String news_img_url;
    private String html_code;
    private String isTop;

    public String getNews_title() {
        return news_title;
    }

    public String getNews_img_url() {
        return news_img_url;
    }

    public String getHtml_code() {
        return html_code;
    }

    public String getIsTop() {
        return isTop;
    }
}
