/*
 * Fetches the evaluations of one package and hands the parsed list to the view. requestEvalut
 * fills a request model and serializes it with Gson into a UTF-8 JSON body. It runs the call on
 * the IO scheduler, takes MyObserver callbacks on the main thread and passes the subscription to
 * addSubscription.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.model.HttpModel.PackageEvalutList;
import com.hx.modao.model.PostModel.PackageEvaluPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.ChainEvalutContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PackageEvaluPresenter extends ChainEvalutContract.Presenter {
    @Override
    public void requestEvalut(String id) {
        PackageEvaluPost model=new PackageEvaluPost();
        // Both paging values are fixed, with currentNum "2" and pageNum "0", so only the package
        // id comes from the caller.
        model.setCurrentNum("2");
        model.setPageNum("0");
        model.setPackage_id(id);
        Gson gson=new Gson();
        String route=gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , route);
        mSubscription= ApiFactory.getXynSingleton().getChainPackageEvalut(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<PackageEvalutList>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(PackageEvalutList result) {
                        super.onSuccess(result);
                        // The whole PackageEvalutList goes to evalutSucc unchanged.
                        mView.evalutSucc(result);
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        mView.showMsg(info);
                    }

                    // Only MyObserver's own error handling runs, and the view gets neither
                    // onComplete nor onNetError. onComplete is reached only through onCompleted.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscription(mSubscription);
    }
}
