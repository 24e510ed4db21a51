/*
 * Shows the current user's take-out orders as a paged list, using the user id stored in
 * preferences. It uses its own IBaseAdapter with this fragment as the click listener, which gives
 * two actions. The comment action opens CommentActivity for an order. A row tap opens the order
 * detail for result code 10011, and any return from that request reloads the list.
 */
package com.hx.modao.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.hx.modao.base.BaseListFragment;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.OrderListItem;
import com.hx.modao.model.HttpModel.OrderList;
import com.hx.modao.model.PostModel.OrderListPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.activity.CommentActivity;
import com.hx.modao.ui.activity.TakeOutODetailActivity;
import com.hx.modao.ui.adapter.IBaseAdapter;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.view.viewholder.OrderListVH;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/*外卖订单界面*/

public class TakeOutOrderFragment extends BaseListFragment<BasePresenter, OrderListItem, OrderList> implements IBaseAdapter.ClickListener<OrderListItem> {
    public static TakeOutOrderFragment mFragment;
    String mUserId;

    @Override
    public void setAdapter() {
        mAdapter = new IBaseAdapter<>(mArrayList, mContext);
        ((IBaseAdapter) mAdapter).setListener(this);
        mAdapter.setViewHolder(getViewHolder());
        mXRcv.setAdapter(mAdapter);
    }

    @Override
    public void onItemClickEvent(View view, OrderListItem item, int position) {
        super.onItemClickEvent(view, item, position);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result from the detail screen, whatever resultCode is, so changes made
        // there show up in the list.
        if (requestCode == 10011) {
            reloadData();
        }
    }

    public static TakeOutOrderFragment newInstance() {
        mFragment = new TakeOutOrderFragment();
        return mFragment;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initView() {
        super.initView();
        // getObservble sends this id with every page request, so it has to be read here before the
        // list loads.
        mUserId = PreferencesUtils.getPreferences(mContext, "id");

    }

    @Override
    public Class<? extends BaseViewHolder<OrderListItem>> getViewHolder() {
        return OrderListVH.class;
    }

    @Override
    public Observable<OrderList> getObservble() {
        OrderListPost model = new OrderListPost();
        int num = 0;
        // Same offset rule as the other paged lists: 10 items per page, so page 2 asks for offset
        // 10.
        if (mPage != 1) {
            num = (mPage - 1) * 10;
        }
        model.setPageNum(num + "");
        model.setCurrentNum("10");
        model.setUser_id(mUserId);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return ApiFactory.getXynSingleton().getTakeOutOrderList(body);
    }

    @Override
    public void onReloadSuccess(OrderList response) {
        dealData(response.getOrderList().getList());

    }

    @Override
    public void onNextPageSuccess(OrderList response) {
        ArrayList<OrderListItem> list = response.getOrderList().getList();
        // An empty or missing page marks the list as having no more data. Otherwise its items are
        // appended.
        if (list == null || list.size() <= 0) {
            mXRcv.noMoreLoading();
        } else {
            dealNextPage(list);
        }
    }

    @Override
    public void iClick(int position, OrderListItem value) {
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("id", value.getOrder_id());
        showActivity(mContext, intent);


    }

    @Override
    public void iItemClick(int position, OrderListItem orderListItem) {
        Intent intent = new Intent(mContext, TakeOutODetailActivity.class);
        // Passes the whole order item to the detail screen and waits for a result under 10011,
        // which onActivityResult uses to trigger a reload.
        intent.putExtra("item", orderListItem);
        showActivityForResult(mContext, intent, 10011);
    }
}
