/*
 * Response type that wraps ShopOrderListBean entries in an OrderListBean held by orderList; the
 * getters return the stored references without copying.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.ShopOrderListBean;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class ShopOrderList extends BaseResult {

    private OrderListBean orderList;

    public OrderListBean getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderListBean orderList) {
        this.orderList = orderList;
    }

    /**
     * Shares its name with the OrderListBean classes in OrderList and ShoperOrderList but holds a
     * different element type; as an inner class it needs a ShopOrderList instance.
     */
    public class OrderListBean {
        private ArrayList<ShopOrderListBean> list;

        public ArrayList<ShopOrderListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ShopOrderListBean> list) {
            this.list = list;
        }


    }
}
