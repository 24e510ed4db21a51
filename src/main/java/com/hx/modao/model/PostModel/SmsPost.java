/*
 * Request body carrying only the binding_phone, set once by the constructor.
 */
package com.hx.modao.model.PostModel;

/**
 * 获取验证码
 */
public class SmsPost {

    private String binding_phone;

    public SmsPost(String binding_phone) {
        this.binding_phone = binding_phone;
    }
}
