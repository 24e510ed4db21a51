/*
 * Response type that extends BaseResult with an InfoListBean in info_List, whose own list holds
 * the ProductDesc entries; no method checks for or replaces null values.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.ProductDesc;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class ProductDescList extends BaseResult {

    private InfoListBean info_List;

    public InfoListBean getInfo_List() {
        return info_List;
    }

    public void setInfo_List(InfoListBean info_List) {
        this.info_List = info_List;
    }

    /**
     * Non-static inner class, tied to the ProductDescList instance that creates it.
     */
    public class InfoListBean {
        private ArrayList<ProductDesc> list;

        public ArrayList<ProductDesc> getList() {
            return list;
        }

        public void setList(ArrayList<ProductDesc> list) {
            this.list = list;
        }

    }
}
