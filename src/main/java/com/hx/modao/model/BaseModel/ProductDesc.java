/*
 * Read-only product introduction record: id, name, description, price, image caption, image URL
 * and an HTML body, all strings with no setters.
 */
package com.hx.modao.model.BaseModel;

/**
 * 产品介绍
 */
public class ProductDesc {

    private String id;
    private String product_name;
    private String product_describe;
    private String product_price;
    private String img_word;
    private String product_img_url;
    /**
     * Holds markup as a plain string; nothing here parses or escapes it.
     */
    private String html_code;

    public String getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_describe() {
        return product_describe;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getImg_word() {
        return img_word;
    }

    public String getProduct_img_url() {
        return product_img_url;
    }

    public String getHtml_code() {
        return html_code;
    }
}
