/*
 * Declares one screen's presenter and view: the presenter's getDetail takes no arguments, and the
 * view's loadSuss callback receives an AboutComp.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.HttpModel.AboutComp;

public interface AboutComContract {
    interface View extends BaseView {
        void loadSuss(AboutComp aboutComp);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDetail();
    }
}
