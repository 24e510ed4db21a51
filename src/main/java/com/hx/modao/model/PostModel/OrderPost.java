/*
 * Order submission body built field by field with setters; it holds buyer, item, pricing and
 * delivery details as strings, and any field not set stays null.
 */
package com.hx.modao.model.PostModel;

/**
 * 提交订单：product_type "1" 商城商品，"2" 店铺套餐
 */
public class OrderPost {

    private String user_id;
    /**
     * A string code; this class does not validate it, so a wrong value reaches the request
     * unchanged.
     */
    private String product_type;
    private String package_id;
    private String store_id;
    private String buy_count;
    private String unit_price;
    /**
     * No check ties real_pay_money to buy_count times unit_price; for example, count 2 at 10 gives
     * 20 only if the caller computes and sets it.
     */
    private String real_pay_money;
    /**
     * Address id and the receiver fields are set separately, so nothing here keeps them
     * consistent.
     */
    private String address_id;
    private String receive_name;
    private String receive_phone;
    private String detailed_info;
    private String other;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setReal_pay_money(String real_pay_money) {
        this.real_pay_money = real_pay_money;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public void setReceive_phone(String receive_phone) {
        this.receive_phone = receive_phone;
    }

    public void setDetailed_info(String detailed_info) {
        this.detailed_info = detailed_info;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
