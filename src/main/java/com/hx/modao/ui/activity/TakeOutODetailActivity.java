/*
 * Detail screen for a takeout order passed in the launching Intent under ITEM. initData creates
 * the presenter, fills the views from the parcelable item and remembers its order id. dealStatus
 * then highlights the progress steps reached by the order's status code. Tapping tv_buy sends that
 * order id to TakeOutDetailPresenter.sure behind a progress dialog. The presenter answers through
 * onSucc, showMsg and onComplete, and success redraws the steps as status "5".
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.BaseModel.OrderListItem;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.contract.TakeOutDetailContract;
import com.hx.modao.ui.presenter.TakeOutDetailPresenter;
import com.hx.modao.util.T;

public class TakeOutODetailActivity extends BaseActivity<TakeOutDetailPresenter> implements TakeOutDetailContract.View {

    /**
     * Intent extra key under which the launcher must put the parcelable OrderListItem.
     */
    public static final String ITEM = "item";
    @Bind(R.id.news_item_iv_img)
    ImageView newsItemIvImg;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_cost)
    TextView tvCost;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_bz)
    TextView tvBz;
    @Bind(R.id.tv_jd)
    TextView tvJd;
    @Bind(R.id.v_zbz)
    View vZbz;
    @Bind(R.id.tv_zbz)
    TextView tvZbz;
    @Bind(R.id.v_psz)
    View vPsz;
    @Bind(R.id.tv_psz)
    TextView tvPsz;
    @Bind(R.id.v_ysd)
    View vYsd;
    @Bind(R.id.tv_ysd)
    TextView tvYsd;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Order id kept from the item in dealData so that sure can send it later.
     */
    String mOrderId;

    @Override
    public void initData() {
        super.initData();
        mPresenter = new TakeOutDetailPresenter();
        // The launching Intent has to carry an OrderListItem under ITEM, because dealData reads
        // from it at once.
        OrderListItem item = getIntent().getParcelableExtra(ITEM);
        dealData(item);
    }

    private void dealData(OrderListItem item) {
        mOrderId = item.getOrder_id();
        // The item's image path is appended to ApiFactory.HOST, and if loading fails Glide shows
        // the gray_4 color instead.
        Glide.with(mContext)
                .load(ApiFactory.HOST + item.getPackage_img())
                .error(R.color.gray_4)
                .into(newsItemIvImg);
        tvTitle.setText(item.getPackage_name());
        // mTvTitle is not declared here and comes from BaseActivity; it gets the same package name
        // as tvTitle.
        mTvTitle.setText(item.getPackage_name());
        tvCost.setText(item.getReal_pay_money());
        tvName.setText(item.getReceive_name());
        // Concatenating "" makes the argument a String whatever type the getter returns, so
        // setText shows it as text.
        tvTel.setText(item.getReceive_phone() + "");
        tvAddress.setText(item.getDetailed_info());
        tvBz.setText(item.getOther());
        dealStatus(item.getOrder_status());
    }

    @OnClick(R.id.tv_buy)
    public void sure() {
        showProgressDialog("处理中");
        mPresenter.sure(mOrderId);
    }

    /**
     * Status codes are cumulative: each level colours its own step, every earlier step and the
     * connecting lines up to it. For example, "3" colours tvJd, tvZbz, tvPsz, vZbz and vPsz but
     * not tvYsd or vYsd. Both "4" and "5" colour all four steps, and "5" also hides tvBuy. Other
     * codes change nothing. The checks are separate ifs that only add colour and never reset it.
     */
    private void dealStatus(String order_status) {
        if (order_status.equals("1")) {
            tvJd.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        if (order_status.equals("2")) {
            tvJd.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tvZbz.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            vZbz.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        if (order_status.equals("3")) {
            tvJd.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tvZbz.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tvPsz.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            vZbz.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            vPsz.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        if (order_status.equals("4") || order_status.equals("5")) {
            tvJd.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tvZbz.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tvPsz.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tvYsd.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            vZbz.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            vPsz.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            vYsd.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        if (order_status.equals("5")) {
            // Status 5 hides the confirm button, so a finished order can no longer be confirmed
            // from here.
            tvBuy.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_takeout_detail;
    }

    @Override
    protected void onNetErrorClick() {

    }

    @Override
    public void onSucc() {
        T.showShort(mContext, "确认成功");
        // After a successful confirm, the steps are redrawn as status "5", which colours every
        // step and hides tvBuy without reloading the order.
        dealStatus("5");
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onComplete() {
        // The null check covers a callback that arrives when no progress dialog was created.
        if (mSweetLoadingDialog != null) {
            mSweetLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMsg(String msg) {
        // The presenter's error messages are shown in the base class's error dialog.
        showErrorDialog(msg);
    }
}
