/*
 * Paged news request filtered by an info_type string.
 */
package com.hx.modao.model.PostModel;

/**
 * 资讯列表
 */
public class HomeListPost extends BaseListPost {

    private String info_type;

    public void setInfo_type(String info_type) {
        this.info_type = info_type;
    }
}
