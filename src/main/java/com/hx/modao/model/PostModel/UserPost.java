/*
 * Request body pairing user_id with a new reg_pwd, both fixed by the constructor.
 */
package com.hx.modao.model.PostModel;

/**
 * 修改密码
 */
public class UserPost {

    private String user_id;
    private String reg_pwd;

    public UserPost(String user_id, String reg_pwd) {
        this.user_id = user_id;
        this.reg_pwd = reg_pwd;
    }
}
