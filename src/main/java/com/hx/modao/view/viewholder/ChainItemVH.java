/*
 * Binds one chain store into a row. A Glide request loads its picture from the API host, and three
 * text views take the name, description and per-person cost. The distance is split into a number
 * view and a unit view.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.Chain;
import com.hx.modao.network.ApiFactory;

public class ChainItemVH extends BaseViewHolder<Chain> {


    ImageView newsItemIvImg;
    TextView tvTitle;
    TextView tvDescr;
    TextView tvPersoncost;
    TextView tvDis;
    TextView tvUnit;


    public ChainItemVH(View itemView) {
        super(itemView);
        newsItemIvImg = (ImageView) itemView.findViewById(R.id.news_item_iv_img);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvDescr = (TextView) itemView.findViewById(R.id.tv_descr);
        tvPersoncost = (TextView) itemView.findViewById(R.id.tv_cost);
        tvDis = (TextView) itemView.findViewById(R.id.tv_dis);
        tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chain;
    }

    @Override
    public void onBindViewHolder(View view, int position, Chain item) {
        // The stored image path is appended to ApiFactory.HOST; if loading fails, the view shows
        // the gray_4 color instead.
        Glide.with(mContext).load(ApiFactory.HOST + item.getChain_store_img()).error(R.color.gray_4).into(newsItemIvImg);
        tvTitle.setText(item.getChain_store_name());
        tvDescr.setText(item.getChain_store_describe());
        // Appending "" turns the number into text, so setText does not read it as a resource id.
        tvPersoncost.setText(item.getConsumption_per_person()+"");
        // Distances above 1000 show as distance/1000 with "km", otherwise as the raw value with
        // "m"; exactly 1000 therefore reads as "1000" and "m".
        if(item.getDistance()>1000) {
            tvDis.setText((item.getDistance() / 1000) + "");
            tvUnit.setText("km");
        }else {
            tvDis.setText(item.getDistance() + "");
            tvUnit.setText("m");
        }
    }
}
