/*
 * Sends shop menu changes to the server: editing a menu, deleting one by id, and attaching a list
 * of images to a menu. Each method turns a post model into a UTF-8 JSON body with Gson and calls
 * one endpoint on the shared ApiFactory.getXynSingleton() service. It then maps the observer
 * callbacks onto the view: a per-action success call, showMsg for a failure message, onNetError
 * for a thrown error, and onComplete when the stream finishes. Every resulting subscription is
 * stored in the inherited mSubscription field and passed to addSubscription.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.model.BaseModel.ShopImgBean;
import com.hx.modao.model.PostModel.DeleteMenuPost;
import com.hx.modao.model.PostModel.ShopMenuAddPost;
import com.hx.modao.model.PostModel.ShopMenuImgsPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.BaseResult;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.ChangeShopMenuContract;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeShopMenuPresenter extends ChangeShopMenuContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void changeMenu(ShopMenuAddPost model) {
        // Gson turns the caller-built model into the JSON string sent as the body; no fields are
        // set or checked here, so the model must already hold every value the endpoint needs.
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);

        // subscribeOn(Schedulers.io()) runs the request off the main thread, while
        // observeOn(AndroidSchedulers.mainThread()) delivers every callback below on the main
        // thread, which is why they can call mView directly.
        mSubscription =  ApiFactory.getXynSingleton()
                .changeShopMenu(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<BaseResult>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // In RxJava onCompleted and onError are exclusive terminal events, so in
                        // this method onComplete reaches the view only after a stream that ended
                        // without an error.
                        mView.onComplete();
                    }

                    // The returned BaseResult is not read; the view is told of success through
                    // changeSucc with an empty string argument.
                    @Override
                    public void onSuccess(BaseResult info) {
                        //修改成功
                        mView.changeSucc("");
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);//修改失败
                        mView.showMsg(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);//服务器错误
                        mView.onNetError();
                    }
                });

        // Each call overwrites mSubscription, so the field holds only the latest request, but
        // every request is still handed to addSubscription at the moment it is made.
        addSubscription(mSubscription);
    }

    @Override
    public void delete(String id) {
        // The id is wrapped in a DeleteMenuPost so that Gson serializes it as a JSON object rather
        // than sending a bare string.
        DeleteMenuPost model = new DeleteMenuPost(id);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);

        mSubscription = ApiFactory.getXynSingleton()
                .deleteMenu(body)
                .observeOn(AndroidSchedulers.mainThread())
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
                        // deleteSucc carries no id, so if several deletes are in flight the view
                        // cannot tell from this call which one finished.
                        mView.deleteSucc();
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        mView.showMsg(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onNetError();
                    }
                });

        addSubscription(mSubscription);
    }

    @Override
    public void uploadFoodMenu(ArrayList<ShopImgBean> imgs, String id) {
        // The images and the menu id are packed into one ShopMenuImgsPost through setPackage_img
        // and setPackage_id, so all images passed in one call go up in a single request.
        ShopMenuImgsPost model = new ShopMenuImgsPost();
        model.setPackage_img(imgs);
        model.setPackage_id(id);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);

        mSubscription = ApiFactory.getXynSingleton()
                .addShopMenuImg(body)
                .observeOn(AndroidSchedulers.mainThread())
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
                        // addImgsSucc is called once per request, not once per image.
                        mView.addImgsSucc();
                    }

                    @Override
                    public void onFail(String info) {
                        super.onFail(info);
                        mView.showMsg(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onNetError();
                    }
                });

        addSubscription(mSubscription);
    }
}
