/*
 * Request body attaching a list of ShopImgBean images to the package named by package_id.
 */
package com.hx.modao.model.PostModel;

import com.hx.modao.model.BaseModel.ShopImgBean;

import java.util.ArrayList;

/**
 * 上传套餐图片
 */
public class ShopMenuImgsPost {

    private String package_id;
    private ArrayList<ShopImgBean> package_img;

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setPackage_img(ArrayList<ShopImgBean> package_img) {
        this.package_img = package_img;
    }
}
