/*
 * Uploads the user's profile image and saves the returned image URL in preferences. uploadFile
 * reads the user id from preferences and puts it with the file path into a request model. It sends
 * the model as a UTF-8 JSON body on the IO scheduler and receives MyObserver callbacks on the main
 * thread. On success it stores head_img_url under "USER_IMG" before calling uploadSucc.
 */
package com.hx.modao.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.hx.modao.AppController;
import com.hx.modao.model.HttpModel.UploadPersonImg;
import com.hx.modao.model.PostModel.UploadImgPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.SetUpContract;
import com.hx.modao.util.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetupPresenter extends SetUpContract.Presenter {

    /**
     * The application context used by the success callback. It is set at the start of uploadFile,
     * so it stays null until that method first runs.
     */
    Context mContext;
    @Override
    public void uploadFile(String filepath) {
        // Assigned before subscribing so that onSuccess, which runs later on the main thread, can
        // write preferences with it.
        mContext=AppController.getInstance();
        String useid= PreferencesUtils.getPreferences(AppController.getInstance()
                ,"id");
        // The user id from preferences and the path exactly as passed in go into the model, and no
        // check is made on either.
        UploadImgPost model=new UploadImgPost(useid,filepath);
        Gson gson=new Gson();
        String route=gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , route);
        mSubscription= ApiFactory.getXynSingleton().uploadUserPhoto(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<UploadPersonImg>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(UploadPersonImg result) {
                        super.onSuccess(result);
                        // The URL is saved before uploadSucc is called, so preferences already
                        // hold it under "USER_IMG" when the view is told.
                        PreferencesUtils.setPreferences(mContext,"USER_IMG",result.getHead_img_url());
                        mView.uploadSucc();
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        mView.showMsg(info);
                    }

                    // Only MyObserver's error handling runs, so the view gets neither onComplete
                    // nor onNetError.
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
