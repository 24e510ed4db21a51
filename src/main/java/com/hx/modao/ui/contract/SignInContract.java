/*
 * Declares a presenter whose toSignIn takes no arguments, and a view with two callbacks:
 * signInSucc and alreadySign.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;

public interface SignInContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void toSignIn();

        /**
         * The empty override gives concrete sign-in presenters a start hook that does nothing.
         */
        @Override
        public void onStart() {
        }

    }

    interface View extends BaseView {
        void signInSucc();

        void alreadySign();
    }
}
