/*
 * Shows one bill in a list row: the constructor caches four text views, and each bind fills them
 * from the bill's order time, paid amount and package name.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.TextView;

import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.Bill;
import com.hx.modao.util.CommonFunction;

public class BillVH extends BaseViewHolder<Bill> {


    TextView mTvTime;
    TextView mTvDate;
    TextView mTvTitle;
    TextView mTvMoney;

    public BillVH(View itemView) {
        super(itemView);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bill;
    }

    @Override
    public void onBindViewHolder(View view, int position, Bill item) {
        // One order timestamp feeds two fields, getDateTime for the time view and getDateYMD for
        // the date view, so both always describe the same moment.
        mTvTime.setText(CommonFunction.getDateTime(item.getCreate_order_time()));
        mTvDate.setText(CommonFunction.getDateYMD(item.getCreate_order_time()));
        mTvMoney.setText(item.getReal_pay_money());
        mTvTitle.setText(item.getPackage_name());
    }
}
