/*
 * Response type whose store_list field holds a StoreList object, which in turn holds the ArrayList
 * of Chain entries. Reading the entries takes getStore_list().getList(), and either step may
 * return null.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.Chain;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class ChainList extends BaseResult {

    private StoreList store_list;

    public StoreList getStore_list() {
        return store_list;
    }

    public void setStore_list(StoreList store_list) {
        this.store_list = store_list;
    }

    /**
     * Non-static inner class: an instance needs an enclosing ChainList to exist.
     */
    public class StoreList {
        private ArrayList<Chain> list;

        public ArrayList<Chain> getList() {
            return list;
        }

        public void setList(ArrayList<Chain> list) {
            this.list = list;
        }


    }
}
