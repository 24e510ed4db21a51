/*
 * Shows one honor as a single image: the constructor finds the image view, and each bind loads the
 * honor's picture into it.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.Honor;
import com.hx.modao.network.ApiFactory;

public class HonorVH extends BaseViewHolder<Honor> {


    ImageView mImageView;

    public HonorVH(View itemView) {
        super(itemView);
        mImageView = (ImageView) itemView.findViewById(R.id.iv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_honor;
    }

    @Override
    public void onBindViewHolder(View view, int position, Honor item) {
        // The relative image path is prefixed with ApiFactory.HOST; a failed load leaves the
        // gray_4 color in the view.
        Glide.with(mContext).load(ApiFactory.HOST + item.getHonor_img_url()).error(R.color.gray_4).into(mImageView);
    }
}
