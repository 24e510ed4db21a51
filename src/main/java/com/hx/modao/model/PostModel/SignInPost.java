/*
 * Request body carrying only the user_id, fixed at construction.
 */
package com.hx.modao.model.PostModel;

/**
 * 签到
 */
public class SignInPost {

    private String user_id;

    public SignInPost(String user_id) {
        this.user_id = user_id;
    }
}
