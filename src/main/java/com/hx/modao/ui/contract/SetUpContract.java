/*
 * Declares a presenter whose uploadFile takes the file as a String, and a view whose uploadSucc
 * callback carries no data.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;

public interface SetUpContract {
    interface View extends BaseView {
        void uploadSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void uploadFile(String file);
    }
}
