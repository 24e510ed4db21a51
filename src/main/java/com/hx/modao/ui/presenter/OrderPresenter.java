/*
 * Sends order, address and payment requests for an order screen and reports each outcome to the
 * view. Each public method turns a request model into JSON with Gson and posts it through the API
 * singleton. The call runs on the IO scheduler, its callbacks arrive on the Android main thread,
 * and the subscription is stored in the inherited mSubscription and passed to addSubscription.
 * Calls built on MyObserver split outcomes into onSuccess, onFail, onError and onCompleted. The
 * WeChat and Alipay payment-data calls use a plain Observer and judge success from the response
 * body themselves.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.AppController;
import com.hx.modao.model.BaseModel.AddressItem;
import com.hx.modao.model.HttpModel.AddressList;
import com.hx.modao.model.HttpModel.AlipayResult;
import com.hx.modao.model.HttpModel.OrderSucc;
import com.hx.modao.model.HttpModel.QuerySucc;
import com.hx.modao.model.HttpModel.WxResult;
import com.hx.modao.model.PostModel.AddrListPost;
import com.hx.modao.model.PostModel.OrderIntePost;
import com.hx.modao.model.PostModel.OrderPost;
import com.hx.modao.model.PostModel.WXSearchOrder;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.BaseResult;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.OrderContract;
import com.hx.modao.util.PreferencesUtils;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Works through the mView, mSubscription and addSubscription inherited from
 * OrderContract.Presenter.
 */
public class OrderPresenter extends OrderContract.Presenter {
    /**
     * Starts nothing, so requests begin only when one of the methods below is called.
     */
    @Override
    public void onStart() {

    }

    /**
     * Posts the order and passes only the returned order id to submitSucc. A failure message goes
     * to showMsg, and either terminal event, completion or error, ends in onComplete.
     */
    @Override
    public void submitOrder(OrderPost model) {
        // A fresh Gson is built on each call, as in every method here, so no serializer is shared
        // between requests.
        Gson gson=new Gson();
        String route=gson.toJson(model);
        // OkHttp encodes the JSON string as UTF-8 to match the charset named in the content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , route);
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) makes
        // every callback below, and so every mView call, run on the main thread.
        mSubscription= ApiFactory.getXynSingleton().subMitOrder(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<OrderSucc>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(OrderSucc result) {
                        super.onSuccess(result);
                        // Only the order id is forwarded, and the rest of OrderSucc is not read
                        // here.
                        mView.submitSucc(result.getOrder_id());
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        mView.showMsg(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the request without onCompleted, so onComplete is called here.
                        super.onError(e);
                        mView.onComplete();
                        mView.onNetError();
                    }
                });
        // Handed to addSubscription at once, because the next call on this presenter overwrites
        // mSubscription.
        addSubscription(mSubscription);
    }

    /**
     * Loads the user's address list and reports the default address, if there is one. The user id
     * is read from preferences under the key "id" through the application instance, so no Context
     * is passed in.
     */
    @Override
    public void getAddress() {
        String mUserId= PreferencesUtils.getPreferences(AppController.getInstance()
                , "id");
        AddrListPost model=new AddrListPost();
        // The paging values are fixed at page "0" and currentNum "1000", so the list is requested
        // once and no further pages are fetched.
        model.setPageNum("0");
        model.setCurrentNum("1000");
        model.setUser_id(mUserId);
        Gson gson=new Gson();
        String route=gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , route);
        mSubscription= ApiFactory.getXynSingleton().getAddrList(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<AddressList>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(AddressList result) {
                        super.onSuccess(result);
                        //判断是否有默认收货地址
                        ArrayList<AddressItem> list=result.getAddress_list();
                        // Scans in list order and reports only the first item whose isCommed
                        // equals "1". For flags "0","1","1" the item at index 1 goes to
                        // getAddrSucc and the loop stops. For an empty list, or one with no "1",
                        // the view is not given any address.
                        for(int i=0;i<list.size();i++){
                            if(list.get(i).getIsCommed().equals("1")){
                                mView.getAddrSucc(list.get(i));
                                break;
                            }
                        }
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
     * Requests WeChat payment data. With a plain Observer, success is decided here from msg rather
     * than by MyObserver: "ok" passes the whole WxResult to onWxResultSucc, and any other value
     * only calls onComplete.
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
                        // The match is exact and case-sensitive, so a msg of "OK" takes the
                        // onComplete branch.
                        if(wxResult.getMsg().equals("ok")){
                            mView.onWxResultSucc(wxResult);
                        }else {
                            mView.onComplete();
                        }
                    }

                    // Left empty because onNext has already chosen either onWxResultSucc or
                    // onComplete, and a second onComplete is not sent after success.
                    @Override
                    public void onCompleted() {

                    }

                    // An error ends in onComplete, as a failed result does, and in onNetError.
                    @Override
                    public void onError(Throwable e) {
                        mView.onComplete();
                        mView.onNetError();
                    }
                });
        addSubscription(mSubscription);
    }

    /**
     * Queries a WeChat order and passes only the silver_piece value of QuerySucc to
     * onSearchOrderSucc.
     */
    @Override
    public void searchOrder(WXSearchOrder model) {
        Gson gson=new Gson();
        String route=gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , route);
        mSubscription= ApiFactory.getXynSingleton().searchWxOrder(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<QuerySucc>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    @Override
                    public void onSuccess(QuerySucc result) {
                        super.onSuccess(result);
                        mView.onSearchOrderSucc(result.getSilver_piece());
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
     * Queries Alipay order status using the same WXSearchOrder model as the WeChat query.
     */
    @Override
    public void searchAlipayOrder(WXSearchOrder model) {
        Gson gson=new Gson();
        String route=gson.toJson(model);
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

                    // The BaseResult body is not read, so reaching onSuccess is itself what
                    // onQuerySucc reports.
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
     * The Alipay counterpart of getWxResult. isSuccess on the response picks onAlipaySucc with the
     * full result; otherwise only onComplete is called.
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
                            mView.onAlipaySucc(alipayResult);
                        }else {
                            mView.onComplete();
                        }
                    }

                    // Empty for the same reason as in getWxResult: each branch of onNext has
                    // already settled what the view hears.
                    @Override
                    public void onCompleted() {

                    }

                    // An error arrives instead of onNext, so onComplete is called here before
                    // onNetError.
                    @Override
                    public void onError(Throwable e) {
                        mView.onComplete();
                        mView.onNetError();
                    }
                });
        addSubscription(mSubscription);
    }
}
