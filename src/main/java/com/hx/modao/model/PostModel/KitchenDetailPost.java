/*
 * Paged request for the dishes of one kitchen, chosen by kitchen_id.
 */
package com.hx.modao.model.PostModel;

/**
 * 厨房菜品
 */
public class KitchenDetailPost extends BaseListPost {

    private String kitchen_id;

    public void setKitchen_id(String kitchen_id) {
        this.kitchen_id = kitchen_id;
    }
}
