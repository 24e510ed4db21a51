package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;

public interface ChangeTelContract {
    interface View extends BaseView {
        void getSmsSucc();
        void changeSucc();
    }

    /**
     * changeTel sends the SMS code that getSmsCode had sent to the new number.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSmsCode(String tel);

        public abstract void changeTel(String tel, String code);
    }
}
