/*
 * Paged order list request that adds the user_id.
 */
package com.hx.modao.model.PostModel;

/**
 * 我的订单
 */
public class OrderListPost extends BaseListPost {

    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
