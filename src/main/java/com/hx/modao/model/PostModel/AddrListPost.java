/*
 * Paged request body adding user_id to BaseListPost's paging fields.
 */
package com.hx.modao.model.PostModel;

/**
 * 收货地址列表
 */
public class AddrListPost extends BaseListPost {

    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
