/*
 * Binds one menu dish into a row: a Glide request loads its picture from the API host, while the
 * name, price and introduction fill three text views.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.FoodMenu;
import com.hx.modao.network.ApiFactory;

public class KitchenDetailVH extends BaseViewHolder<FoodMenu> {


    ImageView newsItemIvImg;
    TextView tvTitle;
    TextView tvCost;
    TextView tvContent;

    public KitchenDetailVH(View itemView) {
        super(itemView);
        newsItemIvImg = (ImageView) itemView.findViewById(R.id.news_item_iv_img);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvCost = (TextView) itemView.findViewById(R.id.tv_cost);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_kitchen_detail;
    }

    @Override
    public void onBindViewHolder(View view, int position, FoodMenu item) {
        // On a failed load, the gray_4 color is shown in place of the picture.
        Glide.with(mContext).load(ApiFactory.HOST + item.getMenu_img()).error(R.color.gray_4).into(newsItemIvImg);
        tvTitle.setText(item.getMenu_name());
        // The price gets the suffix "/份" (per portion), so a price of 28 shows as "28/份".
        tvCost.setText(item.getMenu_price() + "/份");
        tvContent.setText(item.getMenu_introduction());
    }
}
