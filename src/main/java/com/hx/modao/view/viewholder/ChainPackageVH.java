/*
 * Binds one package. The picture, name and price go into fixed views. Then one small inflated row
 * per variety is added to a container, so the row's height follows the length of the variety list.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.ChainPackage;
import com.hx.modao.model.BaseModel.VarietyListBean;
import com.hx.modao.network.ApiFactory;

import java.util.ArrayList;

public class ChainPackageVH extends BaseViewHolder<ChainPackage> {


    ImageView newsItemIvImg;
    TextView tvTitle;
    TextView tvCost;
    LinearLayout mLL;

    public ChainPackageVH(View itemView) {
        super(itemView);
        newsItemIvImg = (ImageView) itemView.findViewById(R.id.news_item_iv_img);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvCost = (TextView) itemView.findViewById(R.id.tv_cost);
        mLL = (LinearLayout) itemView.findViewById(R.id.ll_contain);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chain_package;
    }

    @Override
    public void onBindViewHolder(View view, int position, ChainPackage item) {
        Glide.with(mContext).load(ApiFactory.HOST + item.getPackage_img_url()).error(R.color.gray_4).into(newsItemIvImg);
        tvTitle.setText(item.getPackage_name());
        tvCost.setText(item.getPackage_price() + "");

        ArrayList<VarietyListBean> beanList = item.getVariety_list();
        // Clearing first matters because the container belongs to the holder: without it, each
        // rebind would append the new varieties after the previous item's rows.
        mLL.removeAllViews();
        // The variety list must not be null, and an empty list leaves the container empty. Each
        // pass inflates a fresh row view, so three varieties yield three child rows.
        for(int i = 0 ; i < beanList.size() ; i++) {

            View mItemView = View.inflate(mContext,R.layout.view_chain_package_item,null);
            TextView mTvName = (TextView) mItemView.findViewById(R.id.tv_name);
            TextView mTvDesc = (TextView) mItemView.findViewById(R.id.tv_descr);
            VarietyListBean beanItem = beanList.get(i);
            mTvName.setText(beanItem.getVariety_name());
            // The description reads price/unit; for example, a price of 12 and a unit of kg give
            // "12/kg".
            mTvDesc.setText(beanItem.getVariety_price()+"/"+beanItem.getVariety_unit());
            mLL.addView(mItemView);

        }



    }
}
