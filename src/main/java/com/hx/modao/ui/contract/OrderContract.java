/*
 * Declares order checkout and payment: getAddress feeds getAddrSucc, and submitOrder posts an
 * OrderPost and answers with submitSucc. getWxResult and getAliPayResult take an OrderIntePost and
 * return a WxResult or AlipayResult, while searchOrder and searchAlipayOrder query a
 * WXSearchOrder.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.BaseModel.AddressItem;
import com.hx.modao.model.HttpModel.AlipayResult;
import com.hx.modao.model.HttpModel.WxResult;
import com.hx.modao.model.PostModel.OrderIntePost;
import com.hx.modao.model.PostModel.OrderPost;
import com.hx.modao.model.PostModel.WXSearchOrder;

public interface OrderContract {
    interface View extends BaseView {
        void getAddrSucc(AddressItem addressItem);

        /**
         * submitSucc hands back the order id and onSearchOrderSucc the silver piece balance, each as
         * a plain String.
         */
        void submitSucc(String orderId);

        /**
         * Carries no data, unlike onSearchOrderSucc, which also reports a query result but
         * delivers a String.
         */
        void onQuerySucc();

        void onSearchOrderSucc(String silverPiece);

        /**
         * Receives the result of getWxResult, the presenter method that takes an OrderIntePost.
         */
        void onWxResultSucc(WxResult wxResult);

        /**
         * Receives the result of getAliPayResult, which takes the same OrderIntePost type as
         * getWxResult.
         */
        void onAlipaySucc(AlipayResult result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAddress();

        public abstract void submitOrder(OrderPost orderPost);

        public abstract void searchOrder(WXSearchOrder order);

        /**
         * Takes the same WXSearchOrder type as searchOrder, so both payment searches share one
         * request model.
         */
        public abstract void searchAlipayOrder(WXSearchOrder order);

        public abstract void getWxResult(OrderIntePost post);

        public abstract void getAliPayResult(OrderIntePost post);
    }
}
