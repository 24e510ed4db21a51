/*
 * Lists private kitchens near the user, ten per page, and opens KitchenDetailActivity for a tapped
 * kitchen. Each page request carries the stored longitude and latitude as one coordinate string.
 * The first page's list goes to dealData, and later pages are appended, or paging stops when a
 * page comes back empty.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.hx.modao.base.BaseListActivity;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.Kitchen;
import com.hx.modao.model.HttpModel.KitchenList;
import com.hx.modao.model.PostModel.KitchenPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.view.viewholder.KitchenItemVH;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 营业厨房
 */
public class KitchenListActivity extends BaseListActivity<BasePresenter, Kitchen, KitchenList> {

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("私厨");
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void onItemClickEvent(View view, Kitchen item, int position) {
        super.onItemClickEvent(view, item, position);
        Intent intent = new Intent(mContext, KitchenDetailActivity.class);
        // The Kitchen is passed under KitchenDetailActivity.ITEM, which that screen reads back
        // with getParcelableExtra.
        intent.putExtra(KitchenDetailActivity.ITEM,item);
        showActivity(mContext,intent);
    }

    @Override
    public Class<? extends BaseViewHolder<Kitchen>> getViewHolder() {
        return KitchenItemVH.class;
    }

    @Override
    public Observable<KitchenList> getObservble() {
        KitchenPost model = new KitchenPost();
        // The offset works as on the detail screen: page 2 gives 10 and page 4 gives 30.
        int num = mPage == 1 ? 0 : (mPage - 1) * 10;
        model.setPageNum(num + "");
        model.setCurrentNum("10");
        // The key "lontitude" is used exactly as spelled and must match the key the value was
        // saved under.
        String lon = PreferencesUtils.getPreferences(mContext, "lontitude");
        String lat = PreferencesUtils.getPreferences(mContext, "latitude");
        // Longitude comes first, giving "lon,lat".
        String coord = lon + "," + lat;
        model.setCoordinate(coord);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return ApiFactory.getXynSingleton().getKitchenList(body);
    }




    @Override
    public void onReloadSuccess(KitchenList response) {
        dealData(response.getKitchen__list().getList());
    }

    @Override
    public void onNextPageSuccess(KitchenList response) {
        ArrayList<Kitchen> list = response.getKitchen__list().getList();
        if (list != null && list.size() > 0) {
            dealNextPage(list);
        } else {
            // A null or empty page stops further loading.
            mXRcv.noMoreLoading();
        }
    }

}
