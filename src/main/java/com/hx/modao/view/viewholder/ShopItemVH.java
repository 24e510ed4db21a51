/*
 * Binds one shop product into a tile, sizing the image from the screen width before loading the
 * picture and setting the title.
 */
package com.hx.modao.view.viewholder;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.ShopItem;
import com.hx.modao.network.ApiFactory;

public class ShopItemVH extends BaseViewHolder<ShopItem> {


    ImageView mImageView;
    TextView mTvTitle;

    public ShopItemVH(View itemView) {
        super(itemView);
        mImageView = (ImageView) itemView.findViewById(R.id.iv);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop;
    }

    @Override
    public void onBindViewHolder(View view, int position, ShopItem item) {
        // The size is recomputed on every bind from the current display metrics. For example, a
        // 1080-pixel-wide screen gives 1080/2 - 20 = 520 pixels wide and 520 × 176 / 160 = 572
        // pixels high.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();

        // half the screen width minus margin, height kept at a 160:176 ratio
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dm.widthPixels / 2 - 20, (int) ((dm.widthPixels / 2 - 20) * 176.0F / 160.0F));
        mImageView.setLayoutParams(lp);

        // The path is prefixed with ApiFactory.HOST; a failed load shows gray_4.
        Glide.with(mContext).load(ApiFactory.HOST + item.getProduct_img_url()).error(R.color.gray_4).into(mImageView);
        mTvTitle.setText(item.getProduct_name());
    }
}
