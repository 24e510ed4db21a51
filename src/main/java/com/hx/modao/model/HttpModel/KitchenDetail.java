/*
 * Response type holding a MenuListBean in menu__list, which in turn holds the ArrayList of
 * FoodMenu entries; both the wrapper and its list are null until set.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.FoodMenu;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class KitchenDetail extends BaseResult {

    private MenuListBean menu__list;

    public MenuListBean getMenu__list() {
        return menu__list;
    }

    public void setMenu__list(MenuListBean menu__list) {
        this.menu__list = menu__list;
    }

    /**
     * Non-static inner class, so creating one requires an enclosing KitchenDetail instance.
     */
    public class MenuListBean {
        private ArrayList<FoodMenu> list;

        public ArrayList<FoodMenu> getList() {
            return list;
        }

        public void setList(ArrayList<FoodMenu> list) {
            this.list = list;
        }


    }
}
