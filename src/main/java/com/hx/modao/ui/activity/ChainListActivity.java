/*
 * Lists chain stores with a category filter. initData builds the fixed category and distance
 * option lists that back two drop-down popups under the filter bars. Choosing a category stores
 * its type code and reloads. getObservble sends the page offset, the type code and a coordinate
 * built from the "lontitude" and "latitude" preferences as a JSON body. Both success callbacks
 * unwrap the store_list wrapper, and tapping a store opens ChainDetailActivity with that Chain.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hx.modao.R;
import com.hx.modao.base.BaseAdapter;
import com.hx.modao.base.BaseListActivity;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.Chain;
import com.hx.modao.model.BaseModel.ChainCate;
import com.hx.modao.model.HttpModel.ChainList;
import com.hx.modao.model.PostModel.ChainPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.view.listener.RecyclerItemClickListener;
import com.hx.modao.view.viewholder.ChainCateVH;
import com.hx.modao.view.viewholder.ChainDisVH;
import com.hx.modao.view.viewholder.ChainItemVH;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ChainListActivity extends BaseListActivity<BasePresenter, Chain, ChainList> {
    @Bind(R.id.ll_cate)
    LinearLayout llCate;
    @Bind(R.id.ll_dist)
    LinearLayout llDist;
    /**
     * A new popup is built on every tap of its bar. It is kept in these fields only so the row
     * click listener can dismiss it.
     */
    PopupWindow mDistPopuWindow;
    PopupWindow mCatePopupWindow;
    ArrayList<String> mDistList;
    ArrayList<ChainCate> mCateList;
    private String coord;
    /**
     * This code is sent as chain_store_type. It starts at "1", and showCatePopupWindow replaces it
     * with the tapped row index plus two.
     */
    String mType="1"; //连锁分类

    @Override
    public int getLayoutId() {
        return R.layout.activity_chainlist;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("示例连锁");
    }

    @Override
    public void initData() {
        super.initData();
        // Both option lists must exist before either popup opens, because the popup adapters are
        // built directly from them.
        initCateList();
        initDistList();
    }

    @Override
    public void onItemClickEvent(View view, Chain item, int position) {
        super.onItemClickEvent(view, item, position);
        Intent intent = new Intent(mContext, ChainDetailActivity.class);
        intent.putExtra(ChainDetailActivity.ITEM, item);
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
        int num = 0;
        // This uses the same row offset as the other list screens: page 1 gives 0 and page 4 gives
        // (4 - 1) * 10 = 30.
        if (mPage != 1) {
            num = (mPage - 1) * 10;
        }
        model.setPageNum(num + "");
        model.setCurrentNum("10");
        model.setChain_store_type(mType);
        // The fallback coordinate is used whenever the "lontitude" preference is empty or missing.
        // Otherwise the value is that preference, a comma, and then the "latitude" preference.
        String coord ="22.546162,114.070917" ;
        if(!TextUtils.isEmpty( PreferencesUtils.getPreferences(mContext,"lontitude"))){
        coord = PreferencesUtils.getPreferences(mContext,"lontitude")+","
                +PreferencesUtils.getPreferences(mContext,"latitude");
        }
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
        ArrayList<Chain> list =  response.getStore_list().getList();
        // A null or empty store list marks the end, so the recycler stops asking for more pages.
        if (list != null&&list.size()!=0) {
            dealNextPage(list);
        } else {
            mXRcv.noMoreLoading();
        }
    }

    private void initCateList() {
        mCateList = new ArrayList<>();
        // Row order matters because showCatePopupWindow turns the row index into the type code.
        // The first row sends "2", the second "3" and the third "4", so reordering or inserting
        // entries changes which code each label sends.
        mCateList.add(new ChainCate("涮烤", R.drawable.img_hg));
        mCateList.add(new ChainCate("火锅", R.drawable.img_cy));
        mCateList.add(new ChainCate("快餐", R.drawable.img_kc));
    }

    private void initDistList() {
        mDistList = new ArrayList<>();
        // These strings become the rows that ChainDisVH shows in the distance popup.
        mDistList.add("500M");
        mDistList.add("1KM");
        mDistList.add("3KM");
        mDistList.add("5KM");
    }

    @OnClick(R.id.ll_cate)
    public void showCatePopupWindow() {
        View view = View.inflate(mContext, R.layout.view_common_rcv, null);
        RecyclerView mRcv = (RecyclerView) view.findViewById(R.id.view_rcv);
        mRcv.setLayoutManager(new LinearLayoutManager(mContext));
        BaseAdapter mAdapter = new BaseAdapter<>(mCateList,mContext);
        mAdapter.setViewHolder(ChainCateVH.class);
        mRcv.setAdapter(mAdapter);
        mRcv.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row index maps to the code: row 0 gives (0 + 2) = "2". mType is set before
                // reloadData, so the request built by the reload already carries the new code, and
                // the popup is dismissed afterward.
                mType= (position+2)+"";
                reloadData();
                mCatePopupWindow.dismiss();
            }
        }));
        mCatePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a non-null background together let the back key or a
        // tap outside close the popup. On older platform versions, outside touches do not dismiss
        // a popup without a background.
        mCatePopupWindow.setFocusable(true);
        mCatePopupWindow.setOutsideTouchable(true);
        mCatePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup opens directly below the category bar, 4 pixels lower.
        mCatePopupWindow.showAsDropDown(llCate, 0, 4);
    }

    @OnClick(R.id.ll_dist)
    public void showDistPopuwindow() {
        // This popup is built the same way as the category popup, but from mDistList with
        // ChainDisVH rows, and it is anchored under llDist.
        View view = View.inflate(mContext, R.layout.view_common_rcv, null);
        RecyclerView mRcv = (RecyclerView) view.findViewById(R.id.view_rcv);
        mRcv.setLayoutManager(new LinearLayoutManager(mContext));
        BaseAdapter mAdapter = new BaseAdapter<>(mDistList,mContext);
        mAdapter.setViewHolder(ChainDisVH.class);
        mRcv.setAdapter(mAdapter);
        mRcv.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mDistPopuWindow.dismiss();
            }
        }));
        mDistPopuWindow = new PopupWindow(view, ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDistPopuWindow.setFocusable(true);
        mDistPopuWindow.setOutsideTouchable(true);
        mDistPopuWindow.setBackgroundDrawable(new BitmapDrawable());
        mDistPopuWindow.showAsDropDown(llDist, 0, 4);
    }
}
