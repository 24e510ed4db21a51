/*
 * Binds one menu package into a row: the name, description, current price and original price go
 * into text views, and the first entry of the package's image list, if any, becomes the picture.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.ShopMenu;
import com.hx.modao.network.ApiFactory;

public class ShopMenuVH extends BaseViewHolder<ShopMenu> {


    ImageView newsItemIvImg;
    TextView tvTitle;
    TextView tvDescr;
    TextView tvSj;
    TextView tvYj;


    public ShopMenuVH(View itemView) {
        super(itemView);
        newsItemIvImg = (ImageView) itemView.findViewById(R.id.news_item_iv_img);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvDescr = (TextView) itemView.findViewById(R.id.tv_descr);
        tvSj = (TextView) itemView.findViewById(R.id.tv_sj);
        tvYj = (TextView) itemView.findViewById(R.id.tv_yj);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shopmenu;
    }

    @Override
    public void onBindViewHolder(View view, int position, ShopMenu item) {
        tvTitle.setText(item.getPackage_name());
        tvDescr.setText(item.getPackage_describe());
        // Both prices are turned into text with "" so that setText does not treat them as resource
        // ids.
        tvSj.setText(item.getPackage_price() + "");
        tvYj.setText(item.getOriginal_price() + "");
        // Only the first list entry is ever used. A null or empty list still issues a Glide
        // request, so the view gets a new load instead of keeping a previous row's picture.
        if (item.getImgList() != null && item.getImgList().size() > 0) {
            String head = ApiFactory.HOST + item.getImgList().get(0);
            Glide.with(mContext).load(head).error(R.color.gray_4).into(newsItemIvImg);
        } else {
            Glide.with(mContext).load("").error(R.color.gray_4).into(newsItemIvImg);
        }

    }
}
