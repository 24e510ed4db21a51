/*
 * Publishes a comment built by the caller. The CommentPost is serialized with Gson into a UTF-8
 * JSON body and sent through the comment endpoint on an IO thread. The outcome is reported to the
 * view on the main thread through onSucc, showMsg or onNetError.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.model.PostModel.CommentPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.BaseResult;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.CommentContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentPresenter extends CommentContract.Presenter {


    @Override
    public void onStart() {

    }

    @Override
    public void publicComment(CommentPost model) {
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mSubscription = ApiFactory.getXynSingleton()
                .comment(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<BaseResult>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        super.onSuccess(result);
                        mView.onSucc();
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        mView.showMsg(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // RxJava does not call onCompleted after onError, so the error path calls
                        // onComplete itself; this way the view receives onComplete on both the
                        // completed and the error path, followed here by onNetError.
                        mView.onComplete();
                        mView.onNetError();
                    }
                });
        addSubscription(mSubscription);
    }
}
