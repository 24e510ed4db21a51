/*
 * Response type whose info_List field holds an InfoList wrapper, which in turn holds the ArrayList
 * of SignInItem entries; both levels are null until set.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.SignInItem;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class SignInInfoList extends BaseResult {

    private InfoList info_List;

    public InfoList getInfo_List() {
        return info_List;
    }

    public void setInfo_List(InfoList info_List) {
        this.info_List = info_List;
    }

    /**
     * Non-static inner class; creating one needs an enclosing SignInInfoList instance.
     */
    public class InfoList {
        private ArrayList<SignInItem> list;

        public ArrayList<SignInItem> getList() {
            return list;
        }

        public void setList(ArrayList<SignInItem> list) {
            this.list = list;
        }

    }
}
