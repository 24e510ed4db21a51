/*
 * Body of a pay-status query: OrderActivity fills all three fields, while RechargeActivity leaves
 * order_id null, which a default Gson leaves out of the JSON.
 */
package com.hx.modao.model.PostModel;

/**
 * 查询支付结果
 */
public class WXSearchOrder {

    private String user_id;
    private String out_trade_no;
    private String order_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
