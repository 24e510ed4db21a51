/*
 * Declares a presenter whose sure acts on a String id, and a view whose onSucc callback carries no
 * data.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;

public interface TakeOutDetailContract {
    interface View extends BaseView {
        void onSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void sure(String id);
    }
}
