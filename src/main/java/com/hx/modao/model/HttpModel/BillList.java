/*
 * Result with a two-level shape: getOrderList() returns an OrderListBean wrapper whose getList()
 * holds the Bill entries.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.Bill;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

/**
 * 账单列表
 */
public class BillList extends BaseResult {

    private OrderListBean orderList;

    public OrderListBean getOrderList() {
        return orderList;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing BillList.
     */
    public class OrderListBean {
        private ArrayList<Bill> list;

        public ArrayList<Bill> getList() {
            return list;
        }
    }
}
