/*
 * Binds one kitchen into a list row: its cover picture is loaded from the API host, and its name,
 * introduction and distance go into three text views.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.Kitchen;
import com.hx.modao.network.ApiFactory;

public class KitchenItemVH extends BaseViewHolder<Kitchen> {


    ImageView newsItemIvImg;
    TextView tvTitle;
    TextView tvDescr;
    TextView tvDis;

    public KitchenItemVH(View itemView) {
        super(itemView);
        newsItemIvImg = (ImageView) itemView.findViewById(R.id.news_item_iv_img);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvDescr = (TextView) itemView.findViewById(R.id.tv_descr);
        tvDis = (TextView) itemView.findViewById(R.id.tv_dis);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_kitchen;
    }

    @Override
    public void onBindViewHolder(View view, int position, Kitchen item) {
        // The cover path is appended to ApiFactory.HOST; if loading fails, the gray_4 color is
        // shown.
        Glide.with(mContext).load(ApiFactory.HOST + item.getCover_img()).error(R.color.gray_4).into(newsItemIvImg);
        tvTitle.setText(item.getKitchen_name());
        tvDescr.setText(item.getKitchen_introduction());
        // The distance is shown as is, with no unit switch. Concatenation with "" makes it text
        // rather than a resource id.
        tvDis.setText(item.getDistance() + "");
    }
}
