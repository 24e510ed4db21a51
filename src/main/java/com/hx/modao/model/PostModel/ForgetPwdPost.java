/*
 * Password reset request: phone and new password come from the constructor, while phone_code is
 * set separately and stays null until setPhone_code runs.
 */
package com.hx.modao.model.PostModel;

/**
 * 找回密码
 */
public class ForgetPwdPost {

    private String binding_phone;
    private String reg_pwd;
    private String phone_code;

    public ForgetPwdPost(String binding_phone, String reg_pwd) {
        this.binding_phone = binding_phone;
        this.reg_pwd = reg_pwd;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }
}
