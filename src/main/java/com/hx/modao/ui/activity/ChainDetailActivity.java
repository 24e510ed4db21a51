/*
 * Shows one chain store and its packages. The Chain parcel from the intent supplies the store id
 * for the paging requests and fills a header view added above the list. Tapping the header's phone
 * or location icon calls phone or mMap with the store's number or its swapped coordinates. Tapping
 * a package row opens ChainPackageDetail with the store, that package and the package's variety
 * list. getObservble builds the same offset-based JSON paging request as the other list screens,
 * keyed by the store id.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hx.modao.R;
import com.hx.modao.base.BaseListActivity;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.Chain;
import com.hx.modao.model.BaseModel.ChainPackage;
import com.hx.modao.model.HttpModel.ChainPackageList;
import com.hx.modao.model.PostModel.ChainPackPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.view.viewholder.ChainPackageVH;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ChainDetailActivity extends BaseListActivity<BasePresenter, ChainPackage, ChainPackageList> {
    Chain item;
    public static final String ITEM = "item";
    private String mStoreId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chain_package;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initView() {
        super.initView();
        // The intent must be read first, since both mStoreId and the header come from item.
        // Launching without a Chain under ITEM fails on the next line.
        item = getIntent().getParcelableExtra(ITEM);
        mStoreId = item.getId();
        mTvTitle.setText(item.getChain_store_name());
        initHeaderView(item);
    }

    @Override
    public void onItemClickEvent(View view, ChainPackage item, int position, ArrayList<ChainPackage> list) {
        super.onItemClickEvent(view, item, position, list);
        // The header added in initHeaderView takes position 0, so positions are shifted by one. A
        // tap at position 3 reads list index 2, and a tap on the header itself opens nothing.
        if(position>=1){//减去头部View
            final int i=position-1;
            Logger.d("position is " + i);
            Intent intent = new Intent(mContext, ChainPackageDetail.class);
            intent.putExtra("item", this.item);
            intent.putExtra("product_item",list.get(i));
            // The package's variety list also travels as its own parcelable list extra, next to
            // the package itself.
            intent.putParcelableArrayListExtra("product_item_list", list.get(i).getVariety_list());
            showActivity(mContext, intent);
        }
    }

    private void initHeaderView(final Chain item) {
        View view = View.inflate(mContext, R.layout.header_chain_package, null);
        TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView mTvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView mTvTel = (TextView) view.findViewById(R.id.tv_tel);
        ImageView mIvLocate = (ImageView) view.findViewById(R.id.iv_locate);
        TextView mTvAddress = (TextView) view.findViewById(R.id.tv_locate);
        TextView mTvTime = (TextView) view.findViewById(R.id.tv_time);
        ImageView mIvStore = (ImageView) view.findViewById(R.id.iv_img);
        ImageView mIvTel = (ImageView) view.findViewById(R.id.iv_tel);
        mIvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phone(item.getChain_store_phone());
            }
        });
        mIvLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //交换坐标中两个数值的顺序后打开地图
                String[] location = item.getCoordinate().split(",");
                // The coordinate is stored as "a,b" and the map receives "b,a?p=" followed by the
                // store name. For example, "x,y" for store S becomes "y,x?p=S". A value that does
                // not split into exactly two parts does nothing.
                if(  location.length == 2 ){
                    String ordinate = location[1]+","+location[0];
                    mMap(ordinate+"?p="+ item.getChain_store_name());
                }
            }
        });
        mTvTitle.setText(item.getChain_store_name());
        mTvContent.setText(item.getChain_store_describe());
        mTvAddress.setText(item.getChain_store_adress());
        // The concatenation with "" turns whatever the phone getter returns into text for setText.
        mTvTel.setText("" +item.getChain_store_phone());
        mTvTime.setText("营业时间:" +item.getBusiness_hours());
        // If the store image fails to load, the gray_4 color is shown instead.
        Glide.with(mContext)
                .load(ApiFactory.HOST + item.getChain_store_img())
                .error(R.color.gray_4)
                .into(mIvStore);
        // The header was inflated without a parent, so it has no layout params from the XML. These
        // explicit match-parent width params keep it full width inside the recycler.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        mXRcv.addHeaderView(view);
    }

    @Override
    public Class<? extends BaseViewHolder<ChainPackage>> getViewHolder() {
        return ChainPackageVH.class;
    }

    @Override
    public Observable<ChainPackageList> getObservble() {
        ChainPackPost model = new ChainPackPost();
        int num = 0;
        // This uses the same offset scheme as the bill list: page 1 gives 0 and page 2 gives 10,
        // with CurrentNum fixed at "10".
        if (mPage != 1) {
            num = (mPage - 1) * 10;
        }
        model.setPageNum(num + "");
        model.setCurrentNum("10");
        model.setStore_id(mStoreId);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return ApiFactory.getXynSingleton().getChainPackageList(body);
    }

    @Override
    public void onReloadSuccess(ChainPackageList response) {
        dealData(response.getPackage_list().getList());
    }

    /**
     * A null or empty package list ends paging instead of appending nothing.
     */
    @Override
    public void onNextPageSuccess(ChainPackageList response) {
        ArrayList<ChainPackage> list = response.getPackage_list().getList();
        if (list != null && list.size() > 0) {
            dealNextPage(list);
        } else {
            mXRcv.noMoreLoading();
        }
    }
}
