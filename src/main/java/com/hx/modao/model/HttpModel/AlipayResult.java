/*
 * BaseResult subclass carrying only out_trade_no, which nothing in this class assigns.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.network.BaseResult;

/**
 * 支付宝下单，success 为 true 时成功；out_trade_no 用于查询支付结果
 */
public class AlipayResult extends BaseResult {

    private String out_trade_no;

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
