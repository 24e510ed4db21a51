/*
 * Declares a presenter that both loads ShopInfo and uploads a file given as a String, combining
 * the calls of MeContract and SetUpContract. Presenter names View before its declaration, which
 * Java allows among members of one interface.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.HttpModel.ShopInfo;

public interface ShoperSetUpContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestShopInfo();

        public abstract void uploadFile(String file);
    }

    interface View extends BaseView {
        void requestSucc(ShopInfo info);

        void uploadSucc();
    }
}
