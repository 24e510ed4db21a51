/*
 * BaseResult subclass carrying the order_id of a submitted order.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.network.BaseResult;

/**
 * 提交订单
 */
public class OrderSucc extends BaseResult {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
