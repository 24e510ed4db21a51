/*
 * Confirms receipt of an order: sure builds a request with the order id and the stored user id,
 * posts it as JSON through sureOrder, and reports the outcome to the view. The request runs on the
 * io scheduler and every callback runs on the Android main thread, so the view methods can touch
 * widgets directly.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.AppController;
import com.hx.modao.model.PostModel.DealShopOrderPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.BaseResult;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.TakeOutDetailContract;
import com.hx.modao.util.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户确认收货
 */
public class TakeOutDetailPresenter extends TakeOutDetailContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void sure(String id) {
        DealShopOrderPost model = new DealShopOrderPost();
        model.setOrder_id(id);
        // The user id comes from the "id" preference; if none is stored it reads as "" and that
        // empty id is sent.
        model.setUser_id(PreferencesUtils.getPreferences(AppController.getInstance(), "id"));
        Gson gson = new Gson();
        String route = gson.toJson(model);
        // Gson turns the post model into a JSON string, which is sent as a UTF-8 application/json
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mSubscription = ApiFactory.getXynSingleton()
                .sureOrder(body)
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
                        // Transport errors go only to the base observer, so the view gets neither
                        // onComplete nor a message here.
                        super.onError(e);
                    }
                });
        addSubscription(mSubscription);
    }
}
