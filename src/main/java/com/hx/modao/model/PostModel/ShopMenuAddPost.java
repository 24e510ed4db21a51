/*
 * Request body for creating or editing a store package: text fields plus a list of Dishes, all set
 * through setters.
 */
package com.hx.modao.model.PostModel;

import com.hx.modao.model.BaseModel.Dishes;

import java.util.ArrayList;

/**
 * 添加、修改套餐
 */
public class ShopMenuAddPost {

    /**
     * Stays null unless setMenu_id is called; nothing here requires it.
     */
    private String menu_id;
    private String store_id;
    private String package_name;
    /**
     * Package price and original price are separate strings; nothing checks how one compares with
     * the other.
     */
    private String package_price;
    private String original_price;
    private String link_phone;
    private String store_address;
    private String package_describe;
    private ArrayList<Dishes> variety_list;

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPackage_price(String package_price) {
        this.package_price = package_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public void setPackage_describe(String package_describe) {
        this.package_describe = package_describe;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list are seen here.
     */
    public void setVariety_list(ArrayList<Dishes> variety_list) {
        this.variety_list = variety_list;
    }
}
