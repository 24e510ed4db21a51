/*
 * Declares a presenter whose requestLogin takes a phone number and a password, and a view with two
 * data-less callbacks.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;

public interface LoginContract {
    interface View extends BaseView {
        void loginSucc();

        void signSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The final modifier on tel only stops this parameter from being reassigned in an
         * implementation.
         */
        public abstract void requestLogin(final String tel, String password);
    }
}
