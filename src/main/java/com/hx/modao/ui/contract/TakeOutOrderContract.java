/*
 * Declares a presenter whose getOrderList takes no arguments, and a view whose onOrderSucc
 * callback carries no order data.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;

public interface TakeOutOrderContract {
    interface View extends BaseView {
        void onOrderSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOrderList();
    }
}
