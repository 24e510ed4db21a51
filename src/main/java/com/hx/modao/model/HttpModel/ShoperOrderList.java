/*
 * Response type with the same layout as ShopOrderList, but its OrderListBean holds ShopeListBean
 * entries instead of ShopOrderListBean, so the two result types are not interchangeable.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.ShopeListBean;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class ShoperOrderList extends BaseResult {

    private OrderListBean orderList;

    public OrderListBean getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderListBean orderList) {
        this.orderList = orderList;
    }

    /**
     * Inner, non-static class, so each instance is bound to the ShoperOrderList that created it.
     */
    public class OrderListBean {
        private ArrayList<ShopeListBean> list;

        public ArrayList<ShopeListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ShopeListBean> list) {
            this.list = list;
        }


    }
}
