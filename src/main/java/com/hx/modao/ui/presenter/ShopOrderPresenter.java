/*
 * Processes one shop order by its id and tells the view when the request succeeds. dealOrder wraps
 * the id in a request model and sends it as a UTF-8 JSON body on the IO scheduler. MyObserver
 * callbacks arrive on the main thread, and the subscription is passed to addSubscription.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.model.PostModel.DealShopOrderPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.BaseResult;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.ShopOrderContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopOrderPresenter extends ShopOrderContract.Presenter {
    @Override
    public void dealOrder(String id) {
        // Only the order id is set on the model. Any other field keeps its default, and Gson by
        // default omits it if it is null.
        DealShopOrderPost model=new DealShopOrderPost();
        model.setOrder_id(id);
        Gson gson=new Gson();
        String route=gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , route);
        mSubscription= ApiFactory.getXynSingleton().dealOrder(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<BaseResult>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    // The BaseResult is not read, and dealSucc takes no argument.
                    @Override
                    public void onSuccess(BaseResult result) {
                        mView.dealSucc();
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        mView.showMsg(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view is not called, so onComplete comes only through
                        // onCompleted.
                        super.onError(e);
                    }
                });
        addSubscription(mSubscription);
    }

    /**
     * Nothing happens on start, so dealOrder must be called with an order id.
     */
    @Override
    public void onStart() {

    }
}
