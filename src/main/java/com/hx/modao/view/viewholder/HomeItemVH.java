/*
 * Looks up the row's four views once in the constructor and fills them from an InfoItem on each
 * bind.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.InfoItem;
import com.hx.modao.network.ApiFactory;

/**
 * 首页资讯列表行：图片、标题、摘要、时间
 */
public class HomeItemVH extends BaseViewHolder<InfoItem> {

    ImageView newsItemIvImg;
    TextView tvTitle;
    TextView tvDescr;
    TextView tvTime;

    public HomeItemVH(View itemView) {
        super(itemView);
        newsItemIvImg = (ImageView) itemView.findViewById(R.id.news_item_iv_img);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvDescr = (TextView) itemView.findViewById(R.id.tv_descr);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_info;
    }

    @Override
    public void onBindViewHolder(View view, int position, InfoItem item) {
        // The image URL is ApiFactory.HOST with the item's image path appended; if loading fails,
        // Glide shows the gray_4 color instead.
        Glide.with(mContext).load(ApiFactory.HOST + item.getInfo_img_url()).error(R.color.gray_4).into(newsItemIvImg);
        tvTitle.setText(item.getInfo_title());
        tvDescr.setText(item.getInfo_content());
        // The creation time is shown as stored, without the date formatting that the order rows
        // use.
        tvTime.setText(item.getCreateTime());
    }
}
