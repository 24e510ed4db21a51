/*
 * Declares a presenter that requests evaluations by a String id, and a view whose evalutSucc
 * receives the resulting PackageEvalutList.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.HttpModel.PackageEvalutList;

public interface ChainEvalutContract {
    interface View extends BaseView {
        void evalutSucc(PackageEvalutList evalutList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestEvalut(String id);

        /**
         * The empty body gives every concrete presenter of this contract a start hook that does
         * nothing.
         */
        @Override
        public void onStart() {

        }
    }
}
