package com.hx.modao.model.PostModel;

/**
 * 更换手机号
 */
public class ChangeTelPost {

    private String user_id;
    private String binding_phone;

    public ChangeTelPost(String user_id, String binding_phone) {
        this.user_id = user_id;
        this.binding_phone = binding_phone;
    }
}
