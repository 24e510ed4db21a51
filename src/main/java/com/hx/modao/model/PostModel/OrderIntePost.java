/*
 * Payment request body built with setters for the user, two ids and total_fee.
 */
package com.hx.modao.model.PostModel;

/**
 * 支付下单：订单用 order_id，充值用 recharge_id
 */
public class OrderIntePost {

    private String user_id;
    private String order_id;
    /**
     * Nothing here enforces that only one id is set; an id never set stays null.
     */
    private String recharge_id;
    /**
     * Fee is a string; any formatting of the amount is up to the caller.
     */
    private String total_fee;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setRecharge_id(String recharge_id) {
        this.recharge_id = recharge_id;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
