/*
 * Binds one order into a row and routes its taps to an IBaseAdapter.ClickListener. All filling
 * happens in onBindViewHolderWithLisen: it loads the package picture and writes the name, paid
 * total, count and creation date. It picks a status label and color from the order status, and it
 * sends taps on the comment view and on the whole item to iClick and iItemClick.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.OrderListItem;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.adapter.IBaseAdapter;
import com.hx.modao.util.CommonFunction;

public class OrderListVH extends BaseViewHolder<OrderListItem> {


    ImageView newsItemIvImg;
    TextView tvTitle;
    TextView tvTotal;
    TextView tvNum;
    TextView tvTime;
    TextView tvStatus;
    TextView tvComment;
    LinearLayout mLLComment;
    LinearLayout mLLItem;


    public OrderListVH(View itemView) {
        super(itemView);
        newsItemIvImg = (ImageView) itemView.findViewById(R.id.news_item_iv_img);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvTotal = (TextView) itemView.findViewById(R.id.tv_total);
        tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        tvComment = (TextView) itemView.findViewById(R.id.tv_pj);
        mLLComment = (LinearLayout) itemView.findViewById(R.id.ll_pj);
        mLLItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_list;
    }

    /**
     * Left empty, so a row bound only through this method keeps whatever it showed before; the
     * listener variant is the one that fills it.
     */
    @Override
    public void onBindViewHolder(View view, int position, OrderListItem item) {


    }

    @Override
    public void onBindViewHolderWithLisen(View view, final int position, final OrderListItem item, final IBaseAdapter.ClickListener lisener) {
        Glide.with(mContext).load(ApiFactory.HOST + item.getPackage_img()).error(R.color.gray_4).into(newsItemIvImg);
        tvTitle.setText(item.getPackage_name());
        tvTotal.setText(item.getReal_pay_money());
        tvNum.setText(item.getBuy_count() + "");
        String date = CommonFunction.getDateYMD(item.getCreate_order_time());
        tvTime.setText(date);
        // Status "5" shows the comment area and the ended label (已结束) on red, and hooks up the
        // comment tap. Any other status hides that area and shows the in-progress label (进行中) on
        // green. The status must not be null.
        if (item.getOrder_status().equals("5")) {
            mLLComment.setVisibility(View.VISIBLE);
            tvStatus.setText("已结束");
            tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.text_red_1));
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lisener.iClick(position, item);
                }
            });
        } else {
            mLLComment.setVisibility(View.GONE);
            tvStatus.setText("进行中");
            tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.text_green));
        }

        // The listener is set on every bind, so a reused row reports its current position and
        // item, not a previous one.
        mLLItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lisener.iItemClick(position, item);
            }
        });
    }
}
