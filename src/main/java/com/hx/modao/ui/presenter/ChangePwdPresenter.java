/*
 * Changes the user's password. The user id stored under "id" and the new password are sent as
 * JSON, and on success the new password is written to preferences under "password" before the view
 * is told. Server failures show a message through showMsg. Network errors get only MyObserver's
 * default handling and do not call the view.
 */
package com.hx.modao.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.hx.modao.AppController;
import com.hx.modao.model.PostModel.UserPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.BaseResult;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.ChangePwdContract;
import com.hx.modao.util.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePwdPresenter extends ChangePwdContract.Presenter {
    /**
     * Set in changePwd before the request starts, so it is already there when onSuccess writes to
     * preferences.
     */
    Context mContext;


    @Override
    public void changePwd(final String newPwd) {
        mContext = AppController.getInstance();
        String userId = PreferencesUtils.getPreferences(mContext, "id");

        UserPost model = new UserPost(userId, newPwd);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mSubscription = ApiFactory.getXynSingleton().changePwd(body)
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
                        // Preferences are updated only after the server accepts the change, so a
                        // failed request leaves the stored value as it was.
                        PreferencesUtils.setPreferences(mContext, "password", newPwd);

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
    public void onStart() {

    }
}
