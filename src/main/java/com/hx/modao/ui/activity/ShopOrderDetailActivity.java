/*
 * Shows one shop order passed in by the order list and lets the shop accept it. initData reads the
 * parcelled order, fills the views, and enables the accept button only for status "1". A tap sends
 * the order id through ShopOrderPresenter. dealSucc then closes the screen, and the list reloads
 * when it regains control.
 */
package com.hx.modao.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.BaseModel.ShopeListBean;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.contract.ShopOrderContract;
import com.hx.modao.ui.presenter.ShopOrderPresenter;

public class ShopOrderDetailActivity extends BaseActivity<ShopOrderPresenter> implements ShopOrderContract.View {
    /**
     * Intent extra key under which ShopOrderListActivity puts the order.
     */
    public static final String ITEM = "item";
    @Bind(R.id.news_item_iv_img)
    ImageView newsItemIvImg;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_descr)
    TextView tvDescr;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_recname)
    TextView tvRecname;
    @Bind(R.id.tv_rectel)
    TextView tvRectel;
    @Bind(R.id.tv_recaddress)
    TextView tvRecaddress;
    @Bind(R.id.tv_bz)
    TextView tvBz;
    @Bind(R.id.tv_submit)
    TextView tvDeal;
    ShopeListBean item;

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("订单详情");
    }

    @Override
    public void initData() {
        super.initData();

        mPresenter = new ShopOrderPresenter();
        // With no extra, item is null and the first getter below throws.
        item = getIntent().getParcelableExtra(ITEM);
        // package_img is appended to ApiFactory.HOST to form the image URL.
        Glide.with(mContext).load(ApiFactory.HOST + item.getPackage_img()).into(newsItemIvImg);
        tvTitle.setText(item.getPackage_name());
        tvPrice.setText(item.getReal_pay_money());
        // Empty or null receiver details show the placeholder "无" instead of a blank.
        tvRecname.setText(TextUtils.isEmpty(item.getReceive_name()) ? "无" : item.getReceive_name());
        tvRecaddress.setText(TextUtils.isEmpty(item.getDetailed_info()) ? "无" : item.getDetailed_info());
        tvRectel.setText(TextUtils.isEmpty(item.getReceive_phone()) ? "无" : item.getReceive_phone());
        tvBz.setText(TextUtils.isEmpty(item.getOther()) ? "无" : item.getOther());
        // Only status "1" gets the colored, clickable "接单" button. Any other value, for example
        // "2", gets the gray, unclickable "已接单" state. A null status throws here.
        if (item.getOrder_status().equals("1")) {
            tvDeal.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            tvDeal.setClickable(true);
            tvDeal.setText("接单");
        } else {
            tvDeal.setBackgroundColor(mContext.getResources().getColor(R.color.gray_3));
            tvDeal.setClickable(false);
            tvDeal.setText("已接单");
        }

    }

    @OnClick(R.id.tv_submit)
    public void dealOrder() {
        mPresenter.dealOrder(item.getOrder_id());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shoporder_detail;
    }

    @Override
    protected void onNetErrorClick() {

    }

    @Override
    public void dealSucc() {
        // Finishing hands control back to ShopOrderListActivity, whose onActivityResult reloads
        // the orders.
        com.hx.modao.util.T.showShort(mContext, "订单处理成功");
        finish();
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showMsg(String msg) {

    }
}
