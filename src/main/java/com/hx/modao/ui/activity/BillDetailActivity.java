/*
 * Shows one bill passed in through the launching intent. initData reads the Bill parcel stored
 * under ITEM and fills the bound image and text views from it, so the views must already be bound
 * when it runs. The title bar text is set separately in initView.
 */
package com.hx.modao.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.BaseModel.Bill;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.presenter.ShopOrderPresenter;

public class BillDetailActivity extends BaseActivity {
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
    Bill item;
    /**
     * Intent extra key; BillListActivity puts the tapped Bill under this key before it opens this
     * screen.
     */
    public static final String ITEM = "item";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shoporder_detail;
    }

    @Override
    protected void onNetErrorClick() {

    }


    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("账单详情");
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new ShopOrderPresenter();
        // There is no null check here, so the screen must be started with a Bill under ITEM or the
        // next line fails.
        item = getIntent().getParcelableExtra(ITEM);
        Glide.with(mContext).load(ApiFactory.HOST + item.getPackage_img()).into(newsItemIvImg);
        tvTitle.setText(item.getPackage_name());
        tvPrice.setText(item.getReal_pay_money());
        // A receiver name, address or phone that is null or empty is shown as "无" instead of a
        // blank field; the title and price are set as given.
        tvRecname.setText(TextUtils.isEmpty(item.getReceive_name())?"无":item.getReceive_name());
        tvRecaddress.setText(TextUtils.isEmpty(item.getDetailed_info())?"无":item.getDetailed_info());
        tvRectel.setText(TextUtils.isEmpty(item.getReceive_phone())?"无":item.getReceive_phone());
    }
}
