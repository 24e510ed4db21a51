/*
 * Declares registration: getSms takes a phone number and answers through getSmsSucc, while sign
 * posts a UserSignPost and answers through onSignSucc.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.PostModel.UserSignPost;

public interface UserSignContract {
    interface View extends BaseView {
        void onSignSucc();

        void getSmsSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void sign(UserSignPost userSignPost);

        public abstract void getSms(String tel);
    }
}
