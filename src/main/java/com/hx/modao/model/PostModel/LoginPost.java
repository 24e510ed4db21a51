/*
 * Login request body holding phone and password, both set once in the constructor.
 */
package com.hx.modao.model.PostModel;

/**
 * 登录
 */
public class LoginPost {

    private String binding_phone;
    private String reg_pwd;

    public LoginPost(String binding_phone, String reg_pwd) {
        this.binding_phone = binding_phone;
        this.reg_pwd = reg_pwd;
    }
}
