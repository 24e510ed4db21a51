/*
 * Changes the user's nickname on the server. The account id comes from preferences through the
 * application context, so no view context is needed. When the call succeeds, the nickname returned
 * by the server is saved in preferences before the view is told. Server failures show a message.
 * Network errors get only MyObserver's default handling, so the view is not notified of them.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.AppController;
import com.hx.modao.model.HttpModel.ChangeNick;
import com.hx.modao.model.PostModel.ChangeNickNPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.ChangeNickNContract;
import com.hx.modao.util.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeNickNPresenter extends ChangeNickNContract.Presenter{
    @Override
    public void changeNickName(String name) {
        // Uses the value stored under "account_id", not the "id" key that the other presenters use
        // for the user.
        String accountId = PreferencesUtils.getPreferences(AppController.getInstance(), "account_id");
        ChangeNickNPost model = new ChangeNickNPost(accountId, name);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mSubscription = ApiFactory.getXynSingleton().changeNickName(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new MyObserver<ChangeNick>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(ChangeNick result) {
                        super.onSuccess(result);
                        // Saves the nickname sent back in the response, not the requested name, so
                        // preferences match the server's value.
                        PreferencesUtils.setPreferences(AppController.getInstance(), "nickname", result.getNick_name());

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
