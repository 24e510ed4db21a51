/*
 * Lists the current user's shop orders ten at a time, with no header view. The user id is read
 * from preferences in initView and sent with each page request, so the list must not load before
 * initView runs. Tapping an order opens a web page that tracks its shipment when the order has
 * both a carrier and a tracking number; otherwise it shows a short notice.
 */
package com.hx.modao.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.hx.modao.base.BaseListFragment;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.base.BaseWebActivity;
import com.hx.modao.model.BaseModel.ShopOrderListBean;
import com.hx.modao.model.HttpModel.ShopOrderList;
import com.hx.modao.model.PostModel.OrderListPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;
import com.hx.modao.view.viewholder.ShopOrderListVH;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ShopOrderListFragment extends BaseListFragment<BasePresenter, ShopOrderListBean, ShopOrderList> {

    public static ShopOrderListFragment mFragment;

    public static ShopOrderListFragment newInstance() {
        mFragment = new ShopOrderListFragment();
        return mFragment;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder<ShopOrderListBean>> getViewHolder() {
        return ShopOrderListVH.class;
    }

    @Override
    public Observable<ShopOrderList> getObservble() {
        OrderListPost model = new OrderListPost();

        int num;
        // The request carries an offset rather than a page number, so page 2 starts (2 - 1) * 10 =
        // 10 items in.
        if (mPage == 1) {
            num = 0;
        } else {
            num = (mPage - 1) * 10;
        }

        model.setPageNum("" + num);
        model.setCurrentNum("10");
        // mUserId comes from the "id" preference set in initView.
        model.setUser_id(mUserId);

        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return ApiFactory.getXynSingleton().getShopOrderList(body);
    }

    @Override
    public void onReloadSuccess(ShopOrderList response) {
        ArrayList<ShopOrderListBean> list = response.getOrderList().getList();
        dealData(list);
    }

    @Override
    public void onNextPageSuccess(ShopOrderList response) {
        ArrayList<ShopOrderListBean> list = response.getOrderList().getList();
        // Only a null list ends loading here; an empty list is still passed to dealNextPage.
        if (list != null) {
            dealNextPage(list);
        } else {
            mXRcv.noMoreLoading();
        }
    }

    String mUserId;

    @Override
    public void initView() {
        super.initView();
        mUserId = PreferencesUtils.getPreferences(mContext, "id");
    }

    @Override
    public void onItemClickEvent(View view, ShopOrderListBean item, int position) {
        super.onItemClickEvent(view, item, position);


        // The tracking-page URL needs both the carrier code and the tracking number. If either is
        // null or empty, a toast is shown instead.
        if (!TextUtils.isEmpty(item.getKd_num()) && !TextUtils.isEmpty(item.getKd_company())) {
            // The carrier code goes in the type parameter and the tracking number in postid, both
            // appended without encoding.
            String url = "http://m.kuaidi100.com/index_all.html?type=" + item.getKd_company() + "&postid=" + item.getKd_num();
            Intent intent = new Intent(mContext, BaseWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "快递信息");
            showActivity(mContext, intent);
        } else {
            T.showShort(mContext, "暂无快递信息");
        }


    }
}
