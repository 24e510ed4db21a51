/*
 * Paged request body selecting the packages of one store by store_id.
 */
package com.hx.modao.model.PostModel;

/**
 * 连锁店套餐
 */
public class ChainPackPost extends BaseListPost {

    private String store_id;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
