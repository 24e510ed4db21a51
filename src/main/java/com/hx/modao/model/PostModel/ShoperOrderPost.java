/*
 * Paged order list request scoped to one store_id.
 */
package com.hx.modao.model.PostModel;

/**
 * 店铺订单
 */
public class ShoperOrderPost extends BaseListPost {

    private String store_id;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
