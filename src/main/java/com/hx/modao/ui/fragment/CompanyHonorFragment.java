/*
 * Shows the company's honour list, ten entries per request, drawn with HonorVH. getObservble posts
 * a Gson-serialised BaseListPost through ApiFactory. A reload replaces the list through dealData,
 * and each later page is either appended or ends paging.
 */
package com.hx.modao.ui.fragment;

import com.google.gson.Gson;
import com.hx.modao.base.BaseListFragment;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.Honor;
import com.hx.modao.model.HttpModel.CompanyHornorList;
import com.hx.modao.model.PostModel.BaseListPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.view.viewholder.HonorVH;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description:公司荣誉
 */
public class CompanyHonorFragment extends BaseListFragment<BasePresenter, Honor, CompanyHornorList> {

    /**
     * Keeps only the latest instance made by newInstance.
     */
    public static CompanyHonorFragment mFragment;

    public static CompanyHonorFragment newInstance() {
        mFragment = new CompanyHonorFragment();
        return mFragment;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder<Honor>> getViewHolder() {
        return HonorVH.class;
    }

    @Override
    public Observable<CompanyHornorList> getObservble() {
        BaseListPost model = new BaseListPost();
        // The offset grows by ten per page: mPage 2 sends "10", mPage 4 sends "30", and the first
        // page sends "0".
        model.setPageNum(mPage != 1 ? (mPage - 1) * 10 + "" : 0 + "");
        model.setCurrentNum("10");
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return ApiFactory.getXynSingleton().getHonorList(body);
    }

    @Override
    public void onReloadSuccess(CompanyHornorList response) {
        dealData(response.getHonor_list().getList());
    }

    @Override
    public void onNextPageSuccess(CompanyHornorList response) {
        ArrayList<Honor> list = response.getHonor_list().getList();
        // A null or empty next page calls noMoreLoading rather than appending nothing.
        if (list != null && list.size() > 0) {
            dealNextPage(list);
        } else {
            mXRcv.noMoreLoading();
        }
    }
}
