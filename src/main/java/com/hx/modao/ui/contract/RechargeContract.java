/*
 * Declares a recharge flow: getRechargeList feeds dealChargeList with a RechargeList. doRecharge,
 * getWxResult and getAliPayResult each take an OrderIntePost, and the results come back through
 * onWxResultSucc and onAlipayResultSucc.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.HttpModel.AlipayResult;
import com.hx.modao.model.HttpModel.RechargeList;
import com.hx.modao.model.HttpModel.WxResult;
import com.hx.modao.model.PostModel.OrderIntePost;
import com.hx.modao.model.PostModel.WXSearchOrder;

public interface RechargeContract {
    interface View extends BaseView {
        void dealChargeList(RechargeList rechargeList);

        void onQuerySucc();

        void onWxResultSucc(WxResult result);

        /**
         * submitSucc and submitAlipaySucc carry no data, unlike OrderContract's submitSucc, which
         * returns an order id.
         */
        void submitSucc();

        void onAlipayResultSucc(AlipayResult result);

        void submitAlipaySucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRechargeList();

        public abstract void doRecharge(OrderIntePost post);

        /**
         * Takes a WXSearchOrder, the same request type OrderContract uses for both of its payment
         * searches.
         */
        public abstract void searchAlipayOrder(WXSearchOrder post);

        public abstract void getWxResult(OrderIntePost post);

        public abstract void getAliPayResult(OrderIntePost post);
    }
}
