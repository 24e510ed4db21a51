/*
 * Response type whose kitchen__list field holds a KitchenListBean, and that wrapper holds the
 * ArrayList of Kitchen entries. The getters return the stored references, with no copying.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.Kitchen;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class KitchenList extends BaseResult {

    private KitchenListBean kitchen__list;

    public KitchenListBean getKitchen__list() {
        return kitchen__list;
    }

    public void setKitchen__list(KitchenListBean kitchen__list) {
        this.kitchen__list = kitchen__list;
    }

    /**
     * Declared as an inner class, so every KitchenListBean is bound to an outer KitchenList and
     * cannot be created on its own.
     */
    public class KitchenListBean {
        private ArrayList<Kitchen> list;

        public ArrayList<Kitchen> getList() {
            return list;
        }

        public void setList(ArrayList<Kitchen> list) {
            this.list = list;
        }

    }
}
