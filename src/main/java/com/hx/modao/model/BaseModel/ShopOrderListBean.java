/*
 * Read-only row for one mall order: product, price, quantity, paid amount and time, plus
 * kd_company and kd_num, all as strings with no setters.
 */
package com.hx.modao.model.BaseModel;

/**
 * 我的商城订单
 */
public class ShopOrderListBean {

    private String order_id;
    private String product_name;
    private String product_img_url;
    /**
     * Unit price and paid amount are both strings, so any arithmetic on them needs parsing first.
     */
    private String product_price;
    private String buy_count;
    private String real_pay_money;
    private String create_order_time;
    private String kd_company;
    /**
     * Like every field here, stays null unless filled from outside, as nothing in this class
     * assigns it.
     */
    private String kd_num;

    public String getOrder_id() {
        return order_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_img_url() {
        return product_img_url;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getReal_pay_money() {
        return real_pay_money;
    }

    public String getCreate_order_time() {
        return create_order_time;
    }

    public String getKd_company() {
        return kd_company;
    }

    public String getKd_num() {
        return kd_num;
    }
}
