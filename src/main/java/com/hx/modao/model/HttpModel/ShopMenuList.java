/*
 * Response type whose menu_list field holds a MenuListBean, which in turn holds the ArrayList of
 * ShopMenu entries; access is getMenu_list().getList().
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.ShopMenu;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class ShopMenuList extends  BaseResult {

    private MenuListBean menu_list;

    public MenuListBean getMenu_list() {
        return menu_list;
    }

    public void setMenu_list(MenuListBean menu_list) {
        this.menu_list = menu_list;
    }

    /**
     * Distinct from KitchenDetail.MenuListBean despite the shared name, and bound as an inner
     * class to a ShopMenuList instance.
     */
    public class MenuListBean {
        private ArrayList<ShopMenu> list;

        public ArrayList<ShopMenu> getList() {
            return list;
        }

        public void setList(ArrayList<ShopMenu> list) {
            this.list = list;
        }

    }
}
