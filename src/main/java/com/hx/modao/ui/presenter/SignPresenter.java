/*
 * Signs the user in for the day. If the stored sign_time equals today's formatted date, the
 * request is skipped and the view gets alreadySign; otherwise the user id is posted to signIn. On
 * success, the two balances in the answer's user_info are stored as int preferences before
 * signInSucc; a failure shows info. sign_time is only read in this class.
 */
package com.hx.modao.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.hx.modao.AppController;
import com.hx.modao.model.BaseModel.UserInfo;
import com.hx.modao.model.HttpModel.Login;
import com.hx.modao.model.PostModel.SignInPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.SignInContract;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.PreferencesUtils;

import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignPresenter extends SignInContract.Presenter {

    Context mContext;

    @Override
    public void toSignIn() {
        mContext = AppController.getInstance();
        // 今天已签过到的不再请求
        if (CommonFunction.DateToStr(new Date()).equals(PreferencesUtils.getPreferences(mContext, "sign_time"))) {
            // Returns before any request, so onComplete is not called on this path.
            mView.alreadySign();
            return;
        }
        SignInPost model = new SignInPost(PreferencesUtils.getPreferences(mContext, "id"));
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mSubscription = ApiFactory.getXynSingleton()
                .signIn(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<Login>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(Login login) {
                        super.onSuccess(login);
                        // signIn answers with the Login model, whose user_info carries the updated
                        // balances.
                        UserInfo userInfo = login.getUser_info();
                        // Both balances are replaced by the server's values, not added to.
                        PreferencesUtils.setIntPreferences(mContext, "fortunella_venosa", userInfo.getFortunella_venosa());
                        PreferencesUtils.setIntPreferences(mContext, "silver_piece", userInfo.getSilver_piece());
                        mView.signInSucc();
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        mView.showMsg(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No view call is made here and no onCompleted follows, so a network
                        // failure gives the user no message.
                        super.onError(e);
                    }
                });
        addSubscription(mSubscription);
    }
}
