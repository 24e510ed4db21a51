package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;

public interface ChangeTelContract {
    interface View extends BaseView {
        void getSmsSucc();
        void changeSucc();
    }

    /**
     * getSmsCode and changeTel both take just the number, so changeTel receives no SMS code
     * parameter.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSmsCode(String tel);

        public abstract void changeTel(String tel);
    }
}
