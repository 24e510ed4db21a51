/*
 * Changes the logged-in user's phone number and requests the SMS code that goes with it.
 * getSmsCode posts the new number to the SMS endpoint. changeTel posts the stored user id, the new
 * number and a code, and on success writes the new number into the "account_id" preference. Both
 * methods serialize their post model with Gson into a UTF-8 JSON body, run the call on an IO
 * thread and report to the view on the main thread.
 */
package com.hx.modao.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.hx.modao.AppController;
import com.hx.modao.model.PostModel.ChangeTelPost;
import com.hx.modao.model.PostModel.SmsPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.BaseResult;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.ChangeTelContract;
import com.hx.modao.util.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeTelPresenter extends ChangeTelContract.Presenter {

    /**
     * Application context set by changeTel and read in its onSuccess callback for the preference
     * write; getSmsCode never sets it.
     */
    Context mContext;

    @Override
    public void onStart() {

    }

    /**
     * newTel is final because the anonymous observer captures it for the preference write after
     * success.
     */
    @Override
    public void changeTel(final String newTel, String code) {
        mContext = AppController.getInstance();
        // The user id comes from the "id" preference that LoginPresenter stores on login, so the
        // request names the account that last logged in on this device.
        ChangeTelPost model = new ChangeTelPost(PreferencesUtils.getPreferences(mContext, "id"), newTel, code);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);

        mSubscription =  ApiFactory.getXynSingleton()
                .changeTel(body)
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
                        // Overwrites the same "account_id" key that LoginPresenter fills with the
                        // bound phone, so local state changes only after the server accepts the
                        // request.
                        PreferencesUtils.setPreferences(mContext, "account_id", newTel);
                        mView.changeSucc();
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
    public void getSmsCode(String newTel) {
        // getSmsCode and changeTel are separate requests, and nothing here ties the number sent
        // here to the one later passed to changeTel.
        SmsPost model = new SmsPost(newTel);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);

        mSubscription = ApiFactory.getXynSingleton()
                .getSmsCode(body)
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
                        mView.getSmsSucc();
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
