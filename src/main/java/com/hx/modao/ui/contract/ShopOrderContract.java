/*
 * Declares a presenter whose dealOrder acts on an order by String id, with a data-less dealSucc
 * callback.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;

public interface ShopOrderContract {
    interface View extends BaseView {
        void dealSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void dealOrder(String id);
    }
}
