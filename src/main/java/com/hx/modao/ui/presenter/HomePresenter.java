/*
 * Feeds the home screen with two independent requests. requestBanner fetches a BannerList and
 * passes it to onBannerSucc, and requestList fetches a HomeInfoList and passes it to
 * onScrollNewsSucc. Both run on an IO thread, deliver on the main thread and end with onComplete
 * or onNetError, so a view that starts both receives onComplete twice when both succeed.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.model.HttpModel.BannerList;
import com.hx.modao.model.HttpModel.HomeInfoList;
import com.hx.modao.model.PostModel.HomeListPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.HomeContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends HomeContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void requestBanner() {
        // The banner call sends no request body, unlike the list request below.
        mSubscription = ApiFactory.getXynSingleton()
                .getBannerList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<BannerList>() {
                    @Override
                    public void onSuccess(BannerList response) {
                        super.onSuccess(response);
                        mView.onBannerSucc(response);
                    }

                    @Override
                    public void onFail(String info) {
                        // A failure message from either request reaches only the super
                        // implementation; the view is not asked to show it.
                        super.onFail(info);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onNetError();
                    }
                });
    }

    @Override
    public void requestList(String type) {
        HomeListPost model = new HomeListPost();
        //page这里默认用0
        model.setPageNum("0");
        // The paging values and info_type are fixed strings, so every call sends the identical
        // body: pageNum "0", currentNum "5", info_type "2".
        model.setCurrentNum("5");
        model.setInfo_type("2");
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);

        mSubscription = ApiFactory.getXynSingleton()
                .getInfoList(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<HomeInfoList>() {
                    @Override
                    public void onSuccess(HomeInfoList response) {
                        super.onSuccess(response);
                        // The whole HomeInfoList response goes to onScrollNewsSucc; no paging
                        // state is kept here, so repeated calls do not advance the page.
                        mView.onScrollNewsSucc(response);
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onNetError();
                    }
                });
    }
}
