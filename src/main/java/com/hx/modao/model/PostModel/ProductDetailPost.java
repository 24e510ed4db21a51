/*
 * Request body naming one product_id, fixed by the constructor.
 */
package com.hx.modao.model.PostModel;

/**
 * 商品详情
 */
public class ProductDetailPost {

    private String product_id;

    public ProductDetailPost(String product_id) {
        this.product_id = product_id;
    }
}
