/*
 * Paged store list request filtered by chain_store_type and a coordinate string.
 */
package com.hx.modao.model.PostModel;

/**
 * 连锁店列表，coordinate 为 "经度,纬度"
 */
public class ChainPost extends BaseListPost {

    private String chain_store_type;
    /**
     * Stored exactly as given; the order of values inside the string is not checked here.
     */
    private String coordinate;

    public void setChain_store_type(String chain_store_type) {
        this.chain_store_type = chain_store_type;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
