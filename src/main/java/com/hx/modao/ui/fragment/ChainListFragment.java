/*
 * Shows a paged list of chain stores of type "1", ten per request; tapping an item opens its HTML
 * in BaseHtmlActivity. getObservble turns a ChainPost into JSON with Gson and posts it through
 * ApiFactory. onReloadSuccess passes a fresh first page to dealData, and onNextPageSuccess either
 * appends the next page or marks the end. Each request sends a coordinate built from the latitude
 * and lontitude preferences that HomeFragment's location listener writes, or a fixed fallback when
 * none is stored.
 */
package com.hx.modao.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.hx.modao.base.BaseHtmlActivity;
import com.hx.modao.base.BaseListFragment;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.Chain;
import com.hx.modao.model.HttpModel.ChainList;
import com.hx.modao.model.PostModel.ChainPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.view.viewholder.ChainItemVH;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description:加盟店
 */
public class ChainListFragment extends BaseListFragment<BasePresenter, Chain, ChainList> {


    /**
     * Static reference to the most recent instance from newInstance; each call replaces it.
     */
    public static ChainListFragment mFragment;

    public static ChainListFragment newInstance() {
        mFragment = new ChainListFragment();
        return mFragment;
    }

    @Override
    public void onItemClickEvent(View view, Chain item, int position) {
        super.onItemClickEvent(view, item, position);
        Intent intent = new Intent(mContext, BaseHtmlActivity.class);
        intent.putExtra("content", item.getHtml_code());
        showActivity(mContext, intent);
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder<Chain>> getViewHolder() {
        return ChainItemVH.class;
    }

    @Override
    public Observable<ChainList> getObservble() {
        ChainPost model = new ChainPost();
        // pageNum is an item offset, not a page index: mPage 1 sends "0", and mPage 3 sends
        // (3-1)*10 = "20", in step with the ten items that currentNum asks for.
        model.setPageNum(mPage != 1 ? (mPage - 1) * 10 + "" : 0 + "");
        model.setCurrentNum("10");
        model.setChain_store_type("1");
        String coord = "123.4702610000,41.8323930000";
        // Only the lontitude key is checked; when it holds a value, the coordinate is sent as
        // "lontitude,latitude" from preferences.
        if (!TextUtils.isEmpty(PreferencesUtils.getPreferences(mContext, "lontitude"))){
            coord = PreferencesUtils.getPreferences(mContext, "lontitude") + "," + PreferencesUtils.getPreferences(mContext, "latitude");
        }
        Logger.d("coord is " + coord);
        model.setCoordinate(coord);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return ApiFactory.getXynSingleton().getChainList(body);
    }

    @Override
    public void onReloadSuccess(ChainList response) {
        dealData(response.getStore_list().getList());
    }

    @Override
    public void onNextPageSuccess(ChainList response) {
        ArrayList<Chain> list = response.getStore_list().getList();
        // A null or empty page means nothing lies past the current offset, so noMoreLoading stops
        // further loading instead of appending.
        if (list != null && list.size() != 0) {
            dealNextPage(list);
        } else {
            mXRcv.noMoreLoading();
        }
    }
}
