/*
 * Fills a merchant order row from a ShopeListBean on each bind, after finding its six views once
 * in the constructor.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.ShopeListBean;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.util.CommonFunction;

/**
 * 商家订单列表行：套餐、数量、实付、状态、下单日期
 */
public class ShoperListVH extends BaseViewHolder<ShopeListBean> {

    ImageView newsItemIvImg;
    TextView tvTitle;
    TextView tvNum;
    TextView tvMoney;
    TextView tvStatus;
    TextView tvDate;

    public ShoperListVH(View itemView) {
        super(itemView);
        newsItemIvImg = (ImageView) itemView.findViewById(R.id.news_item_iv_img);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        tvDate = (TextView) itemView.findViewById(R.id.tv_date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shoper_order;
    }

    @Override
    public void onBindViewHolder(View view, int position, ShopeListBean item) {
        // The image URL is ApiFactory.HOST plus the package image path, and gray_4 is shown if
        // loading fails.
        Glide.with(mContext).load(ApiFactory.HOST + item.getPackage_img()).error(R.color.gray_4).into(newsItemIvImg);
        tvTitle.setText(item.getPackage_name());
        // A buy count of 3 reads "×3"; a real pay amount of 12.5 reads "￥ 12.5".
        tvNum.setText("×" + item.getBuy_count());
        tvMoney.setText("￥ " + item.getReal_pay_money());
        // getDateYMD keeps only the day part of a "yyyy-MM-dd HH:mm:ss" time; null shows empty,
        // and a time in any other form is shown unchanged.
        tvDate.setText(CommonFunction.getDateYMD(item.getCreate_order_time()));
        // 与订单详情一致：状态"1"待接单，其余已接单
        if ("1".equals(item.getOrder_status())) {
            // Comparing with "1".equals treats a null status as accepted, so only the exact string
            // "1" shows as waiting.
            tvStatus.setText("待接单");
            tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            tvStatus.setText("已接单");
            tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.gray_3));
        }
    }
}
