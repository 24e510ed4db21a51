/*
 * Binds one shop order into a row. The product picture is loaded from the API host, and text views
 * take the product name, order id, creation date, unit price, quantity and paid amount. A shipping
 * status is derived from the courier fields.
 */
package com.hx.modao.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.ShopOrderListBean;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.util.CommonFunction;

public class ShopOrderListVH extends BaseViewHolder<ShopOrderListBean> {


    ImageView newsItemIvImg;
    TextView tvTitle;
    TextView tvDj;
    TextView tvGg;
    LinearLayout llItem;


    TextView tvStatus;
    TextView tvMoney;
    TextView tvId;
    TextView tvDate;


    public ShopOrderListVH(View itemView) {
        super(itemView);
        newsItemIvImg = (ImageView) itemView.findViewById(R.id.news_item_iv_img);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvDj = (TextView) itemView.findViewById(R.id.tv_dj);
        tvGg = (TextView) itemView.findViewById(R.id.tv_gg);
        llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
        tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        tvId = (TextView) itemView.findViewById(R.id.tv_id);
        tvDate = (TextView) itemView.findViewById(R.id.tv_date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shoporderlist;
    }

    @Override
    public void onBindViewHolder(View view, int position, ShopOrderListBean item) {
        Glide.with(mContext).load(ApiFactory.HOST + item.getProduct_img_url()).error(R.color.gray_4).into(newsItemIvImg);
        tvTitle.setText(item.getProduct_name());
        // Fixed prefixes label the values: "订单号：" before the order id, "￥ " before each money
        // amount and "产品×" before the count, so a count of 2 reads "产品×2".
        tvId.setText("订单号：" + item.getOrder_id());
        tvDate.setText(CommonFunction.getDateYMD(item.getCreate_order_time()));
        tvDj.setText("￥ " + item.getProduct_price());
        tvGg.setText("产品×" + item.getBuy_count());

        // The first label appears only when both the courier company and the courier number are
        // null or empty; if either one is set, the shipped label (已发货) is shown.
        if (TextUtils.isEmpty(item.getKd_company())
                && TextUtils.isEmpty(item.getKd_num())) {
            tvStatus.setText("代发货");
        } else {
            tvStatus.setText("已发货");
        }
        tvMoney.setText("￥ " + item.getReal_pay_money());
    }
}
