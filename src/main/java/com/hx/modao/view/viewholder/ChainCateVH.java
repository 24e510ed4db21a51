/*
 * Shows a category tile made of a local image and a caption; both views are found once in the
 * constructor and refilled on every bind.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.ChainCate;

public class ChainCateVH extends BaseViewHolder<ChainCate> {

    ImageView mImageView;
    TextView mTvTitle;

    public ChainCateVH(View itemView) {
        super(itemView);
        mImageView = (ImageView) itemView.findViewById(R.id.iv);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chain_cate;
    }

    @Override
    public void onBindViewHolder(View view, int position, ChainCate item) {
            // getUrl is passed to setImageResource, so it must return a drawable resource id, not
            // a network address.
            mImageView.setImageResource(item.getUrl());
            mTvTitle.setText(item.getName());
    }
}
