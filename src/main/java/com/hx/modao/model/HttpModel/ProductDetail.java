/*
 * Response type for product data: info_List holds an InfoList whose public list field holds Item
 * objects, and each Item exposes its fields directly instead of through accessors.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.BannerItem;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class ProductDetail extends BaseResult{

    private InfoList info_List;

    public InfoList getInfo_List() {
        return info_List;
    }

    public void setInfo_List(InfoList info_List) {
        this.info_List = info_List;
    }

    /**
     * Public field with no accessor, so callers read info.list directly, and it is null until
     * assigned.
     */
    public class InfoList {
        public ArrayList<Item> list;
    }

    /**
     * Each Item carries text fields plus two separate BannerItem lists, banner_list and img_list;
     * price and sales volume are kept as strings, not numbers.
     */
    public class Item {
        public String product_describe;
        public String id;
        public String product_name;
        public String product_price;
        public String sales_volume;
        public ArrayList<BannerItem> banner_list;
        public ArrayList<BannerItem> img_list;
    }
}
