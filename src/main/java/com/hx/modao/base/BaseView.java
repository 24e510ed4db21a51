/*
 * Common screen callbacks for showing a message, signalling completion and reporting a network
 * error.
 */
package com.hx.modao.base;

/**
 * View基类--定义通用的方法
 */

public interface BaseView {
    /**
     * 通用错误提示
     */
    public void showMsg(String msg);

    void onComplete();

    void onNetError();
}
