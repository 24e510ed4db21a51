/*
 * Plain holder for one dish with name, price and unit. The price is kept as a String, so callers
 * must parse it before doing any arithmetic.
 */
package com.hx.modao.model.BaseModel;

/**
 * 菜
 */

public class Dishes {

    private String variety_name;
    private String variety_price;
    private String variety_unit;

    public String getVariety_name() {
        return variety_name;
    }

    public void setVariety_name(String variety_name) {
        this.variety_name = variety_name;
    }

    public String getVariety_price() {
        return variety_price;
    }

    public void setVariety_price(String variety_price) {
        this.variety_price = variety_price;
    }

    public String getVariety_unit() {
        return variety_unit;
    }

    public void setVariety_unit(String variety_unit) {
        this.variety_unit = variety_unit;
    }
}
