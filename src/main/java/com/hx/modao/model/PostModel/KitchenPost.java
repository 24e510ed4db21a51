/*
 * Paged kitchen list request that adds one coordinate string.
 */
package com.hx.modao.model.PostModel;

/**
 * 厨房列表
 */
public class KitchenPost extends BaseListPost {

    private String coordinate;

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
