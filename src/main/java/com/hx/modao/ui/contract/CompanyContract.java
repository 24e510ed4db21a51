/*
 * Declares a presenter whose getCompInfo takes no arguments, and a view whose getInfoSucc receives
 * an AboutComp, the same model type AboutComContract uses.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.HttpModel.AboutComp;

public interface CompanyContract {
    interface View extends BaseView {
        void getInfoSucc(AboutComp compInfo);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCompInfo();
    }
}
