/*
 * Sends edited shop information and tells the view when it is accepted. changeInfo serializes the
 * given ShopInfoPost to a UTF-8 JSON body and posts it on the IO scheduler. MyObserver callbacks
 * arrive on the main thread, and the subscription is passed to addSubscription.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.model.PostModel.ShopInfoPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.BaseResult;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.ShopChangeInfoContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopChangeInfoPresenter extends ShopChangeInfoContract.Presenter {
    /**
     * The caller builds the whole ShopInfoPost and it is sent as it is. By default Gson leaves out
     * any field that is null.
     */
    @Override
    public void changeInfo(ShopInfoPost model) {
        Gson gson=new Gson();
        String route=gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , route);
        mSubscription= ApiFactory.getXynSingleton().changeShopInfo(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<BaseResult>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    // The BaseResult body is not read, so reaching onSuccess is itself what
                    // onChangeSucc reports.
                    @Override
                    public void onSuccess(BaseResult result) {
                        super.onSuccess(result);
                        mView.onChangeSucc();
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        mView.showMsg(info);
                    }

                    // No view call is made on error, so no message is shown and onComplete is not
                    // called.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscription(mSubscription);
    }

    /**
     * Starts nothing, so changeInfo is the only entry point.
     */
    @Override
    public void onStart() {

    }
}
