/*
 * Declares a presenter that publishes a CommentPost through publicComment, and a view whose onSucc
 * callback carries no data back.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.PostModel.CommentPost;

public interface CommentContract {
    interface View extends BaseView {
        void onSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void publicComment(CommentPost commentPost);
    }
}
