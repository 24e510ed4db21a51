/*
 * Request body of user_id, binding_phone and phone_code, all set once by the constructor with no
 * setters.
 */
package com.hx.modao.model.PostModel;

/**
 * 更换手机号
 */
public class ChangeTelPost {

    private String user_id;
    private String binding_phone;
    private String phone_code;

    public ChangeTelPost(String user_id, String binding_phone, String phone_code) {
        this.user_id = user_id;
        this.binding_phone = binding_phone;
        this.phone_code = phone_code;
    }
}
