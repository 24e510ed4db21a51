/*
 * Result for the home news list, nested as the info_List wrapper and then its list of InfoItem.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.InfoItem;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

/**
 * 首页资讯列表
 */
public class HomeInfoList extends BaseResult {

    private InfoList info_List;

    public InfoList getInfo_List() {
        return info_List;
    }

    /**
     * Non-static inner class; each instance holds a reference to its HomeInfoList.
     */
    public class InfoList {
        private ArrayList<InfoItem> list;

        public ArrayList<InfoItem> getList() {
            return list;
        }
    }
}
