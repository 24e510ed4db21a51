/*
 * Loads company information for an about screen. The request runs on the io scheduler and its
 * callbacks run on the Android main thread. Success hands the result to the view through loadSuss,
 * a network error calls onNetError, and completion calls onComplete. Server-reported failures get
 * only MyObserver's default handling.
 */
package com.hx.modao.ui.presenter;

import com.hx.modao.model.HttpModel.AboutComp;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.AboutComContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutComPresenter extends AboutComContract.Presenter{
    @Override
    public void getDetail() {
        mSubscription = ApiFactory.getXynSingleton().getCompanyInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new MyObserver<AboutComp>() {
                    @Override
                    public void onSuccess(AboutComp response) {
                        super.onSuccess(response);
                        mView.loadSuss(response);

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

    @Override
    public void onStart() {

    }
}
