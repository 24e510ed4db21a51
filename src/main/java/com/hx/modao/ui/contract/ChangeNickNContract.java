/*
 * Declares a presenter whose changeNickName takes the new name as a String, and a view whose
 * changeSucc callback carries no data.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;

public interface ChangeNickNContract {
    interface View extends BaseView {
        void changeSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void changeNickName(String name);
    }
}
