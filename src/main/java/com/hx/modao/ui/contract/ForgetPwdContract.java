/*
 * Declares a password reset: getSms takes a phone number String and answers through getSmsSucc,
 * while update posts a ForgetPwdPost and answers through onUpdateSucc.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.PostModel.ForgetPwdPost;

public interface ForgetPwdContract {
    interface View extends BaseView {
        void onUpdateSucc();

        void getSmsSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void update(ForgetPwdPost forgetPwdPost);

        public abstract void getSms(String tel);
    }
}
