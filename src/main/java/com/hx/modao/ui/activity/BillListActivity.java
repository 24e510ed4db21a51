/*
 * Pages through one store's bills for a date range and opens a detail screen for the tapped bill.
 * initView reads the store id from preferences and sets a default range ending today. chooseTime
 * lets the user pick another end day and then reloads. getObservble turns the current page, the
 * store id and the two dates into a JSON request body, and the two success callbacks take the bill
 * list out of the response's order list.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.hx.modao.R;
import com.hx.modao.base.BaseListActivity;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.Bill;
import com.hx.modao.model.HttpModel.BillList;
import com.hx.modao.model.PostModel.BillListPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.view.viewholder.BillVH;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class BillListActivity extends BaseListActivity<BasePresenter, Bill, BillList> {
    String mStoreId;
    String mEndDate;
    String mStartDate;

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("账本");
        mIvRight = (ImageView) findViewById(R.id.iv_title_right);
        mIvRight.setImageResource(R.drawable.img_account);
        mStoreId = PreferencesUtils.getPreferences(mContext, "shop_id");
        // Both bounds come from one day. The start comes from CommonFunction.getBeforeDate with an
        // offset of 3, and the end is the same day formatted by DateToStr. chooseTime rebuilds
        // both the same way from the day the user picks.
        mStartDate = CommonFunction.getBeforeDate(new Date(), 3);
        mEndDate = CommonFunction.DateToStr(new Date());
    }

    //选择日期
    @OnClick(R.id.iv_title_right)
    public void chooseTime() {
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Both bounds are reset before reloadData, so the getObservble call made by the
                // reload sends the new range.
                mStartDate = CommonFunction.getBeforeDate(date, 3);
                mEndDate = CommonFunction.DateToStr(date);
                reloadData();
            }
        });
        pvTime.show();
    }


    @Override
    public void onItemClickEvent(View view, Bill item, int position) {
        super.onItemClickEvent(view, item, position);
        Intent intent = new Intent(mContext, BillDetailActivity.class);
        intent.putExtra(BillDetailActivity.ITEM, item);
        // The request code 10030 is never checked; onActivityResult reloads for any request and
        // any result.
        showActivityForResult(mContext, intent, 10030);
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder<Bill>> getViewHolder() {
        return BillVH.class;
    }

    @Override
    public Observable<BillList> getObservble() {
        BillListPost model = new BillListPost();
        int num = 0;
        // PageNum carries a row offset, not a page number. With 10 rows per page, page 1 gives 0
        // and page 3 gives (3 - 1) * 10 = 20. CurrentNum must stay "10" to match this multiplier.
        if (mPage != 1) {
            num = (mPage - 1) * 10;
        }
        model.setPageNum(num + "");
        model.setCurrentNum("10");
        model.setStore_id(mStoreId);
        model.setStartDate(mStartDate);
        model.setEndDate(mEndDate);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return ApiFactory.getXynSingleton().billlist(body);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reloadData();
    }

    @Override
    public void onReloadSuccess(BillList response) {
        dealData(response.getOrderList().getList());
    }

    @Override
    public void onNextPageSuccess(BillList response) {
        ArrayList<Bill> list = response.getOrderList().getList();
        // A null or empty page marks the end of the list, so the recycler is told to stop loading
        // more.
        if (list != null && list.size() >0) {
            dealNextPage(list);
        } else {
            mXRcv.noMoreLoading();
        }
    }
}
