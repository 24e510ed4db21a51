/*
 * Gson fills these fields from the JSON keys of the same names; a missing success stays false,
 * which MyObserver treats as a failure.
 */
package com.hx.modao.network;

/**
 * 返回数据的公共部分：success 为 true 表示成功，否则 info 是错误信息。
 */
public class BaseResult {

    private boolean success;
    private String msg;
    private String info;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getInfo() {
        return info;
    }
}
