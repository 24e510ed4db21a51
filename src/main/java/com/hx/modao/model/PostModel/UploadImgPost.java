/*
 * Request body pairing user_id with head_img, both fixed by the constructor.
 */
package com.hx.modao.model.PostModel;

/**
 * 上传头像，head_img 为图片 Base64
 */
public class UploadImgPost {

    private String user_id;
    private String head_img;

    public UploadImgPost(String user_id, String head_img) {
        this.user_id = user_id;
        this.head_img = head_img;
    }
}
