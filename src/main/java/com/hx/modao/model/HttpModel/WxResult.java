/*
 * BaseResult subclass holding the out_trade_no of a WeChat order; no setter exists.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.network.BaseResult;

/**
 * 微信下单，msg 为 "ok" 时成功；out_trade_no 用于查询支付结果
 */
public class WxResult extends BaseResult {

    private String out_trade_no;

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
