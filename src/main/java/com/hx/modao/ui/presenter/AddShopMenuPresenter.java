/*
 * Creates a shop package (menu) in two server calls. addMenu posts the menu details, and its
 * success returns the new package id to the view. uploadFoodMenu then posts the image list
 * together with a package id. Each call runs on the io scheduler, reports results on the main
 * thread, shows server failure text through showMsg, and calls onNetError on network errors.
 */
package com.hx.modao.ui.presenter;

import com.google.gson.Gson;
import com.hx.modao.model.BaseModel.ShopImgBean;
import com.hx.modao.model.HttpModel.AddStoreSucc;
import com.hx.modao.model.PostModel.ShopMenuAddPost;
import com.hx.modao.model.PostModel.ShopMenuImgsPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.network.BaseResult;
import com.hx.modao.network.MyObserver;
import com.hx.modao.ui.contract.AddShopMenuContract;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddShopMenuPresenter extends AddShopMenuContract.Presenter{
    @Override
    public void addMenu(ShopMenuAddPost model) {
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mSubscription = ApiFactory.getXynSingleton().addShopMenu(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new MyObserver<AddStoreSucc>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.onComplete();
                    }

                    // Hands the server-assigned package id to the view through addSucc so that the
                    // images can be linked to this package later.
                    @Override
                    public void onSuccess(AddStoreSucc info) {

                        mView.addSucc(info.getPackage_id());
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
    public void uploadFoodMenu(ArrayList<ShopImgBean> list, String id) {
        // The image list and package id are wrapped in one post model and sent as a single JSON
        // request.
        ShopMenuImgsPost model = new ShopMenuImgsPost();
        model.setPackage_img(list);
        model.setPackage_id(id);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mSubscription = ApiFactory.getXynSingleton().addShopMenuImg(body)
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
                        // The view is told through addImgsSucc, not addSucc, so it can tell the
                        // image step from the menu step.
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

    @Override
    public void onStart() {

    }
}
