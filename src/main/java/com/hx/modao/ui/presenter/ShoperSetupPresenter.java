/*
 * Fetches the shop's details and uploads a new shop image, both by posting a ShopImgPost built
 * from the stored shop_id. The request runs on the io scheduler and the answer returns on the main
 * thread. Each success first saves the store image into the "shop_img" preference and then tells
 * the view; a failure shows info. Each call replaces mSubscription and registers it through
 * addSubscription.
 */
package com.hx.modao.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.hx.modao.AppController;
import com.hx.modao.model.HttpModel.ShopInfo;
import com.hx.modao.model.PostModel.ShopImgPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.ShoperSetUpContract;
import com.hx.modao.util.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShoperSetupPresenter extends ShoperSetUpContract.Presenter {

    Context mContext;

    @Override
    public void onStart() {

    }

    @Override
    public void requestShopInfo() {
        // The application context is used for preferences, so the presenter holds no activity.
        mContext = AppController.getInstance();
        ShopImgPost model = new ShopImgPost(PreferencesUtils.getPreferences(mContext, "shop_id"));
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        // subscribeOn moves the request to io wherever it appears in the chain; observeOn brings
        // the callbacks to the main thread, so mView can touch views.
        mSubscription = ApiFactory.getXynSingleton()
                .getShoperInfo(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ShopInfo>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // RxJava does not call onCompleted after onError, so a network or parse
                        // failure never reaches mView.onComplete.
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(ShopInfo info) {
                        super.onSuccess(info);
                        // The image is written before the view is told, so anything reading
                        // "shop_img" from requestSucc sees the new value.
                        PreferencesUtils.setPreferences(mContext, "shop_img", info.getStore().getChain_store_img());
                        mView.requestSucc(info);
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

    @Override
    public void uploadFile(String file) {
        mContext = AppController.getInstance();
        ShopImgPost model = new ShopImgPost(PreferencesUtils.getPreferences(mContext, "shop_id"));
        // The file string is sent unchanged as chain_store_img inside the JSON body, not as a
        // multipart part.
        model.setChain_store_img(file);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mSubscription = ApiFactory.getXynSingleton()
                .uploadShopPhoto(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ShopInfo>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(ShopInfo info) {
                        super.onSuccess(info);
                        PreferencesUtils.setPreferences(mContext, "shop_img", info.getStore().getChain_store_img());
                        // uploadSucc gets no data; the server's new image is available only
                        // through the "shop_img" preference.
                        mView.uploadSucc();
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
