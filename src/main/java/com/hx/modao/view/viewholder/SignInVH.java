/*
 * Fills a sign-in page news row with its image and title, finding both views once in the
 * constructor.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.SignInItem;
import com.hx.modao.network.ApiFactory;

/**
 * 签到页资讯列表行：图片、标题
 */
public class SignInVH extends BaseViewHolder<SignInItem> {

    ImageView newsItemIvImg;
    TextView tvTitle;

    public SignInVH(View itemView) {
        super(itemView);
        newsItemIvImg = (ImageView) itemView.findViewById(R.id.news_item_iv_img);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_signin;
    }

    @Override
    public void onBindViewHolder(View view, int position, SignInItem item) {
        // The URL is ApiFactory.HOST plus the item's image path; a failed load shows the gray_4
        // color.
        Glide.with(mContext).load(ApiFactory.HOST + item.getNews_img_url()).error(R.color.gray_4).into(newsItemIvImg);
        tvTitle.setText(item.getNews_title());
    }
}
