/*
 * Declares a presenter whose requestShopInfo takes no arguments, and a view whose requestSucc
 * receives the ShopInfo.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.HttpModel.ShopInfo;

public interface MeContract {
    interface View extends BaseView{
        void requestSucc(ShopInfo info);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestShopInfo();
    }
}
