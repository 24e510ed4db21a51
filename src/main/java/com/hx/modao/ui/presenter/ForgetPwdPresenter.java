/*
 * Drives the password-reset flow: getSms asks the server to send an SMS code to a phone number,
 * and update sends the caller-built ForgetPwdPost to the reset endpoint. Both serialize with Gson
 * into a UTF-8 JSON body, run the call on an IO thread and report on the main thread. Success goes
 * to onUpdateSucc or getSmsSucc, a failure message to showMsg, and a thrown error to onComplete
 * plus onNetError.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.model.PostModel.ForgetPwdPost;
import com.hx.modao.model.PostModel.SmsPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.BaseResult;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.ForgetPwdContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdPresenter extends ForgetPwdContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void update(ForgetPwdPost model) {
        // Unlike LoginPresenter, nothing is hashed here; the model is sent exactly as the caller
        // filled it.
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mSubscription = ApiFactory.getXynSingleton()
                .userForgetPwd(body)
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
                        mView.onUpdateSucc();
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        mView.showMsg(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Because RxJava never calls onCompleted after onError, onComplete is
                        // invoked here as well, so the view receives it on every terminal path.
                        mView.onComplete();
                        mView.onNetError();
                    }
                });
        addSubscription(mSubscription);
    }

    @Override
    public void getSms(String tel) {
        // Uses the same SmsPost and getSmsCode endpoint as ChangeTelPresenter.getSmsCode; only the
        // view callbacks differ.
        SmsPost model = new SmsPost(tel);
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
                        // getSmsSucc carries no data from the result; the view learns only that
                        // the request succeeded.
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
                        mView.onComplete();
                        mView.onNetError();
                    }
                });
        // Each of the two requests replaces mSubscription, but both are registered through
        // addSubscription when they start.
        addSubscription(mSubscription);

    }
}
