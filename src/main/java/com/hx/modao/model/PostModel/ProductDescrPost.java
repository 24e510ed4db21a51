/*
 * Paged product introduction request filtered by a product_type string.
 */
package com.hx.modao.model.PostModel;

/**
 * 产品介绍
 */
public class ProductDescrPost extends BaseListPost {

    private String product_type;

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }
}
