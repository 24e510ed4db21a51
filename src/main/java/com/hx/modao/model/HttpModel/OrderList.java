/*
 * Response type that extends BaseResult with an OrderListBean, whose list holds OrderListItem
 * entries. Reaching the items takes getOrderList().getList(), and either call may return null.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.OrderListItem;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class OrderList extends BaseResult {

    private OrderListBean orderList;

    public OrderListBean getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderListBean orderList) {
        this.orderList = orderList;
    }

    /**
     * Inner, non-static class: constructing it needs an OrderList instance as its outer object.
     */
    public class OrderListBean {
        private ArrayList<OrderListItem> list;

        public ArrayList<OrderListItem> getList() {
            return list;
        }

        public void setList(ArrayList<OrderListItem> list) {
            this.list = list;
        }

    }
}
