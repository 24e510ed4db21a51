/*
 * Sends an address to the server, either as a new entry or as a change to an existing one. Both
 * methods turn the AddressPost into a JSON request body and run the call on the io scheduler with
 * callbacks on the main thread. Both report success through addSucc, so the view treats adding and
 * updating the same way. Server failure messages are shown through showMsg, and network errors
 * call onNetError.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.model.PostModel.AddressPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.BaseResult;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.AddAddressContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddAddressPresenter extends AddAddressContract.Presenter{


    @Override
    public void addAddress(AddressPost model) {
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        // The observable is built with the io scheduler for work and the main thread for
        // callbacks, because the view methods below change the UI.
        mSubscription = ApiFactory.getXynSingleton().addAddress(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new MyObserver<BaseResult>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        super.onSuccess(result);
                            mView.addSucc();
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        mView.showMsg(info);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onNetError();

                    }
                });
        // Registers the request with the base presenter's subscription handling.
        addSubscription(mSubscription);
    }

    @Override
    public void updateAddress(AddressPost model) {
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        // Uses the change endpoint but the same callbacks as addAddress, including addSucc on
        // success.
        mSubscription = ApiFactory.getXynSingleton().changeAddress(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new MyObserver<BaseResult>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        super.onSuccess(result);
                        mView.addSucc();
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        mView.showMsg(info);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onNetError();

                    }
                });
        addSubscription(mSubscription);
    }

    @Override
    public void onStart() {

    }
}
