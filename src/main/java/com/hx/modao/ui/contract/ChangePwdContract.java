/*
 * Declares a presenter whose changePwd takes only the new password as a String, with a data-less
 * changeSucc callback.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;

public interface ChangePwdContract {
    interface View extends BaseView {
        void changeSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void changePwd(String pwd);
    }
}
