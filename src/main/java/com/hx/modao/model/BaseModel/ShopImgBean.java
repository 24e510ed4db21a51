/*
 * Holds a single menu_img string for one entry in a merchant image list, with getter and setter
 * only.
 */
package com.hx.modao.model.BaseModel;

/**
 * 店 -曝光台 -商家图片列表
 */

public class ShopImgBean {

    private String menu_img;

    public String getMenu_img() {
        return menu_img;
    }

    public void setMenu_img(String menu_img) {
        this.menu_img = menu_img;
    }
}
