/*
 * Response type that extends BaseResult with a HonorList wrapper whose single field is the
 * ArrayList of Honor entries; access goes through getHonor_list().getList().
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.Honor;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class CompanyHornorList extends BaseResult {

    private HonorList honor_list;

    public HonorList getHonor_list() {
        return honor_list;
    }

    public void setHonor_list(HonorList honor_list) {
        this.honor_list = honor_list;
    }

    /**
     * Inner, non-static class, so each HonorList keeps a reference to the CompanyHornorList that
     * created it.
     */
    public class HonorList {
        private ArrayList<Honor> list;

        public ArrayList<Honor> getList() {
            return list;
        }

        public void setList(ArrayList<Honor> list) {
            this.list = list;
        }

    }
}
