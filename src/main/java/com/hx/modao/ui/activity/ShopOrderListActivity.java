/*
 * Lists the shop's orders ten at a time for the list base class, which calls getObservble for each
 * page and hands the replies to onReloadSuccess or onNextPageSuccess. The store id is read from
 * preferences in initView. Tapping an order opens ShopOrderDetailActivity, and any return from a
 * started activity reloads the list.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.hx.modao.base.BaseListActivity;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.ShopeListBean;
import com.hx.modao.model.HttpModel.ShoperOrderList;
import com.hx.modao.model.PostModel.ShoperOrderPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.view.viewholder.ShoperListVH;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ShopOrderListActivity extends BaseListActivity<BasePresenter, ShopeListBean, ShoperOrderList> {
    String mStoreId;

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("订单");
        mStoreId = PreferencesUtils.getPreferences(mContext, "shop_id");
    }

    @Override
    public void onItemClickEvent(View view, ShopeListBean item, int position) {
        super.onItemClickEvent(view, item, position);
        Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
        intent.putExtra(ShopOrderDetailActivity.ITEM, item);
        showActivityForResult(mContext, intent, 10030);
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder<ShopeListBean>> getViewHolder() {
        return ShoperListVH.class;
    }

    @Override
    public Observable<ShoperOrderList> getObservble() {
        ShoperOrderPost model = new ShoperOrderPost();
        // pageNum is a row offset derived from mPage: page 1 gives 0, and page 3 gives (3 - 1) *
        // 10 = 20. Each page asks for currentNum "10" rows.
        model.setPageNum("" + (mPage == 1 ? 0 : (mPage - 1) * 10));
        model.setCurrentNum("10");
        model.setStore_id(mStoreId);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return ApiFactory.getXynSingleton().getShoperOrder(body);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request and result code, so even backing out of the detail screen
        // refreshes the list.
        reloadData();
    }

    @Override
    public void onReloadSuccess(ShoperOrderList response) {
        dealData(response.getOrderList().getList());
    }

    @Override
    public void onNextPageSuccess(ShoperOrderList response) {
        ArrayList<ShopeListBean> list = response.getOrderList().getList();
        // A null or empty page is treated as the end, so the recycler's load-more is stopped
        // instead of appending anything.
        if (list != null && list.size() > 0) {
            dealNextPage(list);
        } else {
            mXRcv.noMoreLoading();
        }
    }

}
