/*
 * Response type carrying two independent wrappers: banner_List holds a Banner with an ArrayList of
 * BannerItem, and info_List holds an InfoList with an ArrayList of ShopItem. Either wrapper may be
 * set without the other, so callers need to check each for null on its own.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.BannerItem;
import com.hx.modao.model.BaseModel.ShopItem;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class ShopInfoList extends BaseResult {

    private Banner banner_List;
    private InfoList info_List;

    public Banner getBanner_List() {
        return banner_List;
    }

    public void setBanner_List(Banner banner_List) {
        this.banner_List = banner_List;
    }

    public InfoList getInfo_List() {
        return info_List;
    }

    public void setInfo_List(InfoList info_List) {
        this.info_List = info_List;
    }

    /**
     * Inner, non-static class; it needs an enclosing ShopInfoList to be created.
     */
    public class InfoList {
        private ArrayList<ShopItem> list;

        public ArrayList<ShopItem> getList() {
            return list;
        }

        public void setList(ArrayList<ShopItem> list) {
            this.list = list;
        }

    }

    /**
     * Same shape as BannerList.Banner but a separate type, so an instance of one cannot be
     * assigned where the other is expected.
     */
    public class Banner {
        private ArrayList<BannerItem> list;

        public ArrayList<BannerItem> getList() {
            return list;
        }

        public void setList(ArrayList<BannerItem> list) {
            this.list = list;
        }

    }
}
