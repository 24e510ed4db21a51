/*
 * Shows one kitchen: a header with its name, introduction, address, phone, hours and cover image,
 * followed by a paged list of its menu items. The Kitchen arrives in the intent under ITEM, and
 * initView reads it, sets the title, keeps its id and builds the header. getObservble builds each
 * page request. The menu list in each response goes to dealData on reload, or to dealNextPage when
 * more items are loaded.
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hx.modao.R;
import com.hx.modao.base.BaseListActivity;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.FoodMenu;
import com.hx.modao.model.BaseModel.Kitchen;
import com.hx.modao.model.HttpModel.KitchenDetail;
import com.hx.modao.model.PostModel.KitchenDetailPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.view.viewholder.KitchenDetailVH;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 营业厨房
 */
public class KitchenDetailActivity extends BaseListActivity<BasePresenter, FoodMenu, KitchenDetail> {
    /**
     * Intent extra key; the caller must put a Parcelable Kitchen under it.
     */
    public static final String ITEM = "item";

    /**
     * Stays null when the intent has no item, and is then sent as null in every page request.
     */
    private String mKitchenId;
    Kitchen item;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kitchen_detail;
    }

    @Override
    public int getLayoutType() {
        // Returns the fixed value 1 to the base class, as KitchenListActivity also does.
        return 1;
    }

    @Override
    public void initView() {
        super.initView();
        item = getIntent().getParcelableExtra(ITEM);
        // Without an item, no title, header or kitchen id is set, but the list still loads.
        if (item != null) {
            mKitchenId = item.getId();
            mTvTitle.setText(item.getKitchen_name());
            initHeaderView(item);
        }
    }

    @Override
    public void onItemClickEvent(View view, FoodMenu item, int position, ArrayList<FoodMenu> data) {
        super.onItemClickEvent(view, item, position, data);
    }


    private void initHeaderView(final Kitchen item) {
        View view = View.inflate(mContext, R.layout.header_kitchen_detail, null);
        // This local mTvTitle shadows the activity field of the same name, so it sets the header
        // text, not the screen title set in initView.
        TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView mTvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView mTvTel = (TextView) view.findViewById(R.id.tv_tel);
        TextView mTvAddress = (TextView) view.findViewById(R.id.tv_locate);
        TextView mTvTime = (TextView) view.findViewById(R.id.tv_time);
        ImageView mIvStore = (ImageView) view.findViewById(R.id.iv_img);
        ImageView mIvlocate = (ImageView) view.findViewById(R.id.iv_locate);
        mIvlocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map target is the coordinate with the kitchen name appended as a p query
                // parameter; for example, coordinate "c" and name "n" give "c?p=n".
                mMap(item.getCoordinate() + "?p=" + item.getKitchen_name());
            }
        });
        ImageView mIvTel = (ImageView) view.findViewById(R.id.iv_tel);
        mIvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone(item.getLink_phone());
            }
        });

        mTvTitle.setText(item.getKitchen_name());
        mTvContent.setText(item.getKitchen_introduction());
        mTvAddress.setText(item.getKitchen_address());
        // Concatenating "" turns the phone value into text, so a null phone shows as "null".
        mTvTel.setText(item.getLink_phone() + "");
        mTvTime.setText("营业时间:" + item.getBusiness_hours());
        // The cover path is relative to ApiFactory.HOST; if loading fails, the view shows the
        // gray_4 color.
        Glide.with(mContext).load(ApiFactory.HOST + item.getCover_img()).error(R.color.gray_4).into(mIvStore);

        // The header spans the list width and wraps its height.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        mXRcv.addHeaderView(view);
    }

    @Override
    public Class<? extends BaseViewHolder<FoodMenu>> getViewHolder() {
        return KitchenDetailVH.class;
    }

    @Override
    public Observable<KitchenDetail> getObservble() {
        KitchenDetailPost model = new KitchenDetailPost();
        // This is the offset of the first row. Page 1 gives 0 and page 3 gives 20, with a fixed
        // page size of 10.
        int num = mPage == 1 ? 0 : (mPage - 1) * 10;
        model.setPageNum(num + "");
        model.setCurrentNum("10");
        model.setKitchen_id(mKitchenId);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        // The post model is sent as a JSON body built by Gson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return ApiFactory.getXynSingleton().getKitchenDetail(body);
    }


    @Override
    public void onReloadSuccess(KitchenDetail response) {
        dealData(response.getMenu__list().getList());
    }

    @Override
    public void onNextPageSuccess(KitchenDetail response) {
        ArrayList<FoodMenu> list = response.getMenu__list().getList();
        // A null or empty page ends paging through noMoreLoading instead of appending rows.
        if (list != null && list.size() > 0) {
            dealNextPage(list);
        } else {
            mXRcv.noMoreLoading();
        }
    }


}
