/*
 * Logs a user in and caches the returned account data on the device. requestLogin hashes the
 * password with CommonFunction.MD5 and posts it with the phone number as JSON. On success it
 * copies the fields of the returned UserInfo into preferences under fixed keys before calling
 * loginSucc. Other presenters read these keys later: ChangeTelPresenter reads "id" and rewrites
 * "account_id", and MePresenter reads "shop_id".
 */
package com.hx.modao.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.hx.modao.AppController;
import com.hx.modao.model.BaseModel.UserInfo;
import com.hx.modao.model.HttpModel.Login;
import com.hx.modao.model.PostModel.LoginPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.LoginContract;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends LoginContract.Presenter {

    /**
     * Application context used by onSuccess for the preference writes; it is set at the start of
     * requestLogin, so it exists before the callback can run.
     */
    Context mContext;

    @Override
    public void onStart() {

    }

    @Override
    public void requestLogin(String phoneNum, String password) {

        mContext = AppController.getInstance();
        // Only the hash is placed in LoginPost, so the plain password never enters the request
        // body.
        String mdpass = CommonFunction.MD5(password);

        LoginPost model = new LoginPost(phoneNum, mdpass);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
       mSubscription = ApiFactory.getXynSingleton()
               .login(body)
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
                       //---登录成功---
                       UserInfo userInfo = login.getUser_info();
                       //数据缓存
                       PreferencesUtils.setPreferences(mContext, "account_id", userInfo.getBinding_phone());
                       // All preference writes come before loginSucc, so the view can read the
                       // cached values as soon as it is notified; onSuccess expects getUser_info()
                       // to return a non-null object.
                       PreferencesUtils.setPreferences(mContext, "id", userInfo.getId());
                       PreferencesUtils.setPreferences(mContext, "nickname", userInfo.getNick_name());
                       PreferencesUtils.setPreferences(mContext, "user_type", userInfo.getUser_type());
                       PreferencesUtils.setPreferences(mContext, "password", userInfo.getReg_pwd());
                       // is_login is set to the literal "A" on every successful login, and it is
                       // the only key here whose value is not taken from the response.
                       PreferencesUtils.setPreferences(mContext, "is_login", "A");
                       // fortunella_venosa and silver_piece are written through setIntPreferences;
                       // the other keys go through setPreferences.
                       PreferencesUtils.setIntPreferences(mContext,"fortunella_venosa",userInfo.getFortunella_venosa());
                       PreferencesUtils.setPreferences(mContext, "USER_IMG", userInfo.getHead_img());
                       PreferencesUtils.setIntPreferences(mContext,"silver_piece",userInfo.getSilver_piece());
                       PreferencesUtils.setPreferences(mContext, "shop_id", userInfo.getStore_id());
                       mView.loginSucc();
                   }

                   @Override
                   public void onFail(String info) {
                       super.onFail(info);
                       mView.showMsg(info);
                   }

                   @Override
                   public void onError(Throwable e) {
                       super.onError(e);
                       // onCompleted does not follow onError, so onComplete is called here before
                       // onNetError to reach the view on the error path too.
                       mView.onComplete();
                       mView.onNetError();
                   }
               });
        addSubscription(mSubscription);
    }
}
