/*
 * Declares a presenter that posts a ShopInfoPost through changeInfo, and a view whose onChangeSucc
 * callback carries no data.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.PostModel.ShopInfoPost;

public interface ShopChangeInfoContract {
    interface View extends BaseView {
        void onChangeSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void changeInfo(ShopInfoPost post);
    }
}
