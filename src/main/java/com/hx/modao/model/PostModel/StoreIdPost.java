/*
 * Request body holding one store_id, set in the constructor.
 */
package com.hx.modao.model.PostModel;

/**
 * 店铺套餐列表
 */
public class StoreIdPost {

    private String store_id;

    public StoreIdPost(String store_id) {
        this.store_id = store_id;
    }
}
