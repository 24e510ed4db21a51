/*
 * Declares a presenter that posts a WithDrawPost through requestWithDraw, and a view whose onSucc
 * callback carries no data.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.PostModel.WithDrawPost;

public interface WithDrawContract {
    interface View extends BaseView {
        void onSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestWithDraw(WithDrawPost post);
    }
}
