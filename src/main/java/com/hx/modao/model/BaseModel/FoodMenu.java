/*
 * Read-only record for one kitchen dish: name, price, introduction and image, all kept as strings,
 * so any numeric use of the price needs parsing by the caller.
 */
package com.hx.modao.model.BaseModel;

/**
 * 厨房菜品
 */
public class FoodMenu {

    private String menu_name;
    private String menu_price;
    private String menu_introduction;
    private String menu_img;

    public String getMenu_name() {
        return menu_name;
    }

    public String getMenu_price() {
        return menu_price;
    }

    public String getMenu_introduction() {
        return menu_introduction;
    }

    public String getMenu_img() {
        return menu_img;
    }
}
