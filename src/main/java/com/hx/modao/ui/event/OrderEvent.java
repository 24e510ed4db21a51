/*
 * Wraps one nullable Boolean outcome, set only through the single constructor.
 */
package com.hx.modao.ui.event;

/**
 * Description:下单成功事件
 */
public class OrderEvent {

    public Boolean success;

    public OrderEvent(Boolean success) {
        this.success = success;
    }
}
