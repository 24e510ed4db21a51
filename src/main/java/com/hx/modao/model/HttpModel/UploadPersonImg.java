/*
 * BaseResult subclass with the head_img_url returned after an upload.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.network.BaseResult;

/**
 * 上传头像，head_img_url 为相对路径
 */
public class UploadPersonImg extends BaseResult {

    private String head_img_url;

    public String getHead_img_url() {
        return head_img_url;
    }
}
