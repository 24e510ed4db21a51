/*
 * Read-only mall product summary holding only id, name and image URL; nothing in this class
 * assigns them.
 */
package com.hx.modao.model.BaseModel;

/**
 * 商城商品
 */
public class ShopItem {

    private String id;
    private String product_name;
    private String product_img_url;

    public String getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_img_url() {
        return product_img_url;
    }
}
