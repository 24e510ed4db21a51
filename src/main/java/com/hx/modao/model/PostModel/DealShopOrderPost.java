/*
 * Request body of an order_id and a user_id, both filled by setters and left null otherwise.
 */
package com.hx.modao.model.PostModel;

/**
 * 商家接单、用户确认收货
 */
public class DealShopOrderPost {

    private String order_id;
    private String user_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
