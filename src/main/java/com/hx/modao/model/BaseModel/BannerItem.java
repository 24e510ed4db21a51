/*
 * Banner fields exposed through getters only, with no setters or constructor here, so code in this
 * class never changes an instance.
 */
package com.hx.modao.model.BaseModel;

/**
 * 轮播图：首页用 img_url/img_type/key_word，商城用 banner_img_url/product_id
 */
public class BannerItem {

    private String img_url;
    private String img_type;
    private String key_word;
    private String banner_img_url;
    private String product_id;

    public String getImg_url() {
        return img_url;
    }

    public String getImg_type() {
        return img_type;
    }

    public String getKey_word() {
        return key_word;
    }

    public String getBanner_img_url() {
        return banner_img_url;
    }

    public String getProduct_id() {
        return product_id;
    }
}
