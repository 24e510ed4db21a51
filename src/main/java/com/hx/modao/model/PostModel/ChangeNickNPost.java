/*
 * Read-only request body pairing the bound phone with the new nickname, both fixed by the
 * constructor.
 */
package com.hx.modao.model.PostModel;

/**
 * 修改昵称
 */
public class ChangeNickNPost {

    private String binding_phone;
    private String nick_name;

    public ChangeNickNPost(String binding_phone, String nick_name) {
        this.binding_phone = binding_phone;
        this.nick_name = nick_name;
    }
}
