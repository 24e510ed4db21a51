/*
 * Loads one product's detail by id and passes the whole ProductDetail to the view. The id enters
 * the request model through its constructor, and Gson turns the model into a UTF-8 JSON body. The
 * call runs on the IO scheduler, MyObserver callbacks arrive on the main thread, and the
 * subscription is passed to addSubscription.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.model.HttpModel.ProductDetail;
import com.hx.modao.model.PostModel.ProductDetailPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.ProductDetailContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductDetailPresenter extends ProductDetailContract.Presenter {
    @Override
    public void requestDetail(String id) {
        // The id is used exactly as given, with no check before it is sent.
        ProductDetailPost model=new ProductDetailPost(id);
        Gson gson=new Gson();
        String route=gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , route);
        mSubscription= ApiFactory.getXynSingleton().getProductDetail(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ProductDetail>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(ProductDetail result) {
                        super.onSuccess(result);
                        // The result is passed to detailSucc unchanged.
                        mView.detailSucc(result);
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        mView.showMsg(info);
                    }

                    // On error only MyObserver's handling runs, so the view is told nothing and
                    // onComplete follows only a normal completion.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscription(mSubscription);
    }

    /**
     * Nothing is loaded on start, so requestDetail must be called with an id.
     */
    @Override
    public void onStart() {

    }
}
