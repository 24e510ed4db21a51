/*
 * Shows the shop's product list with a rotating banner header, built on BaseListFragment's paging.
 * getObservble posts a JSON page request. A reload fills both the product list and the banner from
 * the same response, while a next-page response either appends products or ends loading. The
 * banner view is inflated once in initView and added as the list's first header, which shifts item
 * click positions by one.
 */
package com.hx.modao.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hx.modao.R;
import com.hx.modao.base.BaseListFragment;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.BannerItem;
import com.hx.modao.model.BaseModel.ShopItem;
import com.hx.modao.model.HttpModel.ShopInfoList;
import com.hx.modao.model.PostModel.BaseListPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.activity.ProductDetailActivity;
import com.hx.modao.view.viewholder.ShopItemVH;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ShopFragment extends BaseListFragment<BasePresenter, ShopItem, ShopInfoList> {

    @Override
    public Class<? extends BaseViewHolder<ShopItem>> getViewHolder() {
        return ShopItemVH.class;
    }

    @Override
    public Observable<ShopInfoList> getObservble() {

        BaseListPost model = new BaseListPost();

        int num;
        // mPage counts from 1, but the request carries an item offset, not a page number. With 6
        // items per page, page 1 gives 0 and page 3 gives (3 - 1) * 6 = 12; both branches give 0
        // for page 1.
        if (mPage == 1) {
            num = 0;
        } else {
            num = (mPage - 1) * 6;
        }

        model.setPageNum("" + num);
        // Page size, which must match the 6 used in the offset above.
        model.setCurrentNum("6");

        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);

        return ApiFactory.getXynSingleton().getShopInfo(body);
    }

    @Override
    public void onReloadSuccess(ShopInfoList response) {

        dealData(response.getInfo_List().getList());
        // A new banner adapter is set on every reload, replacing the previous banner list.
        setBanner(response.getBanner_List().getList());

    }

    @Override
    public void onNextPageSuccess(ShopInfoList response) {
        // A null or empty list marks the end of data and stops further load-more requests.
        if (response.getInfo_List().getList() != null && response.getInfo_List().getList().size() > 0) {
            dealNextPage(response.getInfo_List().getList());
        } else {
            mXRcv.noMoreLoading();
        }
    }


    RollPagerView mRollViewPager;
    public static ShopFragment mFragment;

    public static ShopFragment newInstance() {
        mFragment = new ShopFragment();
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public int getLayoutType() {
        return 2;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("商城");

        View view = View.inflate(mContext, R.layout.item_shop_header, null);
        mRollViewPager = (RollPagerView) view.findViewById(R.id.roll_view_pager);
        mXRcv.addHeaderView(view);

    }

    @Override
    public void onItemClickEvent(View view, ShopItem item, int position, ArrayList<ShopItem> list) {
        // position 0 is the banner header
        if (position >= 1) {
            // Position 2 maps to list index 1, because the header takes position 0.
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra("product_id", list.get(position - 1).getId());
            showActivity(mContext, intent);
        }
    }

    private Boolean isFirst = true;


    private void setBanner(ArrayList<BannerItem> list) {

        // Pages advance every 2000 ms with a 500 ms transition.
        mRollViewPager.setPlayDelay(2000);
        mRollViewPager.setAnimationDurtion(500);
        mRollViewPager.setAdapter(new TestNormalAdapter(list));
        mRollViewPager.setHintView(new ColorPointHintView(mContext, Color.GRAY, Color.WHITE));
    }

    private class TestNormalAdapter extends StaticPagerAdapter {

        ArrayList<BannerItem> list;

        public TestNormalAdapter(ArrayList<BannerItem> list) {
            this.list = list;
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            ImageView view = new ImageView(container.getContext());

            // Each page is a new ImageView loaded from the host followed directly by the banner's
            // image path, with no separator added. A failed load shows the gray_2 color.
            BannerItem item = list.get(position);

            Glide.with(mContext).
                    load(ApiFactory.HOST + item.getBanner_img_url()).
                    error(R.color.gray_2).
                    into(view);

            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // The listener captures this page's position and opens the product by the banner's
            // product_id.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("product_id", list.get(position).getProduct_id());
                    showActivity(mContext, intent);

                }
            });


            return view;
        }


        @Override
        public int getCount() {
            // Page count follows the list passed in at construction.
            return list.size();
        }
    }

}
