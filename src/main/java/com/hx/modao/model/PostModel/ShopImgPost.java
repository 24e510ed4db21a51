/*
 * Store request keyed by store_id; chain_store_img stays null unless setChain_store_img is called.
 */
package com.hx.modao.model.PostModel;

/**
 * 店铺信息；上传店铺图片时 chain_store_img 为图片 Base64
 */
public class ShopImgPost {

    private String store_id;
    private String chain_store_img;

    public ShopImgPost(String store_id) {
        this.store_id = store_id;
    }

    public void setChain_store_img(String chain_store_img) {
        this.chain_store_img = chain_store_img;
    }
}
