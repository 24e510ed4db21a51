/*
 * Serves a recharge screen: it loads the recharge options, obtains WeChat or Alipay payment data
 * and checks Alipay order status. Each method uses Gson to turn its request model into a UTF-8
 * JSON body where one is needed. It runs the API call on the IO scheduler, delivers callbacks on
 * the main thread and passes the subscription to addSubscription. The two payment-data calls use a
 * plain Observer and judge success from the response body. The list and status calls rely on
 * MyObserver's split between onSuccess and onFail.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.model.HttpModel.AlipayResult;
import com.hx.modao.model.HttpModel.RechargeList;
import com.hx.modao.model.HttpModel.WxResult;
import com.hx.modao.model.PostModel.OrderIntePost;
import com.hx.modao.model.PostModel.WXSearchOrder;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.BaseResult;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.RechargeContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargePresenter extends RechargeContract.Presenter {
    /**
     * WeChat payment data. A msg of exactly "ok" sends the result to onWxResultSucc; any other
     * value, "OK" included, only calls onComplete.
     */
    @Override
    public void getWxResult(OrderIntePost model) {
        Gson gson=new Gson();
        String route=gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , route);
        mSubscription= ApiFactory.getXynSingleton().getWxResult(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<WxResult>() {
                    @Override
                    public void onNext(WxResult wxResult) {
                        if(wxResult.getMsg().equals("ok")){
                            mView.onWxResultSucc(wxResult);
                        }else {
                            mView.onComplete();
                        }
                    }

                    // Empty because onNext has already reported success or called onComplete.
                    @Override
                    public void onCompleted() {

                    }

                    // An error replaces both onNext and onCompleted, so onComplete is called here
                    // before onNetError.
                    @Override
                    public void onError(Throwable e) {
                        mView.onComplete();
                        mView.onNetError();
                    }
                });
        addSubscription(mSubscription);
    }

    /**
     * Alipay payment data. isSuccess picks onAlipayResultSucc with the full result; otherwise only
     * onComplete is called.
     */
    @Override
    public void getAliPayResult(OrderIntePost model) {
        Gson gson=new Gson();
        String route=gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , route);
        mSubscription= ApiFactory.getXynSingleton().getAlipayResult(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<AlipayResult>() {
                    @Override
                    public void onNext(AlipayResult alipayResult) {
                        if(alipayResult.isSuccess()){
                            mView.onAlipayResultSucc(alipayResult);
                        }else {
                            mView.onComplete();
                        }
                    }

                    // Empty for the same reason as in getWxResult above.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onComplete();
                        mView.onNetError();
                    }
                });
        addSubscription(mSubscription);
    }

    /**
     * Takes no input, so getChargeList is called without a request body.
     */
    @Override
    public void getRechargeList() {
        mSubscription= ApiFactory.getXynSingleton().getChargeList().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<RechargeList>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(RechargeList rechargeList) {
                        super.onSuccess(rechargeList);
                        // The RechargeList goes to dealChargeList unchanged.
                        mView.dealChargeList(rechargeList);
                    }

                    // Only MyObserver's own onFail runs. Unlike searchAlipayOrder below, the
                    // message is not passed to showMsg.
                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onComplete();
                        mView.onNetError();
                    }
                });
        addSubscription(mSubscription);
    }

    @Override
    public void doRecharge(OrderIntePost model) {
        mSubscription= ApiFactory.getXynSingleton().getChargeList().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<RechargeList>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(RechargeList rechargeList) {
                        super.onSuccess(rechargeList);
                        mView.dealChargeList(rechargeList);
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onComplete();
                        mView.onNetError();
                    }
                });
        addSubscription(mSubscription);
    }

    /**
     * Checks Alipay order status. Reaching onSuccess is what onQuerySucc reports, since the
     * BaseResult body is not read, and a failure message goes to showMsg.
     */
    @Override
    public void searchAlipayOrder(WXSearchOrder model) {
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , route);
        mSubscription= ApiFactory.getXynSingleton().getAlipayOrderOverStatus(body).observeOn(AndroidSchedulers.mainThread())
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
                        mView.onQuerySucc();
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
        addSubscription(mSubscription);
    }

    /**
     * Nothing is requested on start, so the options load only when getRechargeList is called.
     */
    @Override
    public void onStart() {

    }
}
