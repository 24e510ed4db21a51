/*
 * Response type that wraps a banner list one level deep: the result holds a Banner object, and
 * that object holds the ArrayList of BannerItem.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.BannerItem;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class BannerList extends BaseResult {

    private Banner banner_List;

    public Banner getBanner_List() {
        return banner_List;
    }

    public void setBanner_List(Banner banner_List) {
        this.banner_List = banner_List;
    }

    /**
     * Banner is an inner, non-static class, so each instance is tied to an enclosing BannerList
     * and must be created through one, as in result.new Banner().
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
