/*
 * Submits a withdrawal: the caller's WithDrawPost is sent as a JSON body through withDraw on the
 * io scheduler. On the main thread, the reply's new silver_piece balance is saved before the view
 * is told of success. Failures show the server's message, and completion calls onComplete.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.AppController;
import com.hx.modao.model.HttpModel.QuerySucc;
import com.hx.modao.model.PostModel.WithDrawPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.WithDrawContract;
import com.hx.modao.util.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithDrawPresenter extends WithDrawContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void requestWithDraw(WithDrawPost model) {
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mSubscription = ApiFactory.getXynSingleton()
                .withDraw(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<QuerySucc>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(QuerySucc result) {
                        super.onSuccess(result);
                        // 提现后的元宝余额
                        PreferencesUtils.setIntPreferences(AppController.getInstance(), "silver_piece", Integer.parseInt(result.getSilver_piece()));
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
                    }
                });
        addSubscription(mSubscription);
    }
}
