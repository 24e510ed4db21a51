/*
 * Runs the order from entry to paid. initData reads the goods from the intent and starts the
 * address lookup, the stepper keeps mCount at 1 or more and redraws the total, and submit sends an
 * OrderPost. submitSucc stores the new order id and asks for WeChat or Alipay parameters by the
 * checked radio button. Their out_trade_no and the stored id form the status query, and either
 * success callback ends in paySucc. onComplete closes the progress dialog.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.BaseModel.AddressItem;
import com.hx.modao.model.HttpModel.AlipayResult;
import com.hx.modao.model.HttpModel.WxResult;
import com.hx.modao.model.PostModel.OrderIntePost;
import com.hx.modao.model.PostModel.OrderPost;
import com.hx.modao.model.PostModel.WXSearchOrder;
import com.hx.modao.ui.contract.OrderContract;
import com.hx.modao.ui.event.HomeEvent;
import com.hx.modao.ui.presenter.OrderPresenter;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms an order for the goods named in the extras (id, name, price, product_type_tc or type,
 * STORE_ID; any may be missing), submits it and then asks for the payment. WeChat Pay and Alipay
 * have no SDK here, so once the pay parameters arrive the backend is asked for the pay status and
 * its answer is shown.
 */
public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderContract.View {

    TextView tvName;
    TextView tvPrice;
    TextView tvCount;
    TextView tvTotal;
    TextView tvAddress;
    EditText etRemark;
    RadioGroup rgPay;
    AddressItem mAddress;
    String mId;
    String mName;
    String mType;
    String mStoreId;
    String mOrderId;
    float mPrice;
    /**
     * Quantity starts at 1, and tv_minus stops at 1, so the total is never zero unless the price
     * is.
     */
    int mCount = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("确认订单");
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        etRemark = (EditText) findViewById(R.id.et_remark);
        rgPay = (RadioGroup) findViewById(R.id.rg_pay);
        findViewById(R.id.tv_minus).setOnClickListener(this);
        findViewById(R.id.tv_plus).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new OrderPresenter();
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        mName = intent.getStringExtra("name");
        String price = intent.getStringExtra("price");
        // A missing or empty price counts as 0; text that is not a number makes parseFloat throw
        // during initData.
        mPrice = TextUtils.isEmpty(price) ? 0 : Float.parseFloat(price);
        // A store package comes with product_type_tc "2"; everything else is a mall product.
        mType = "2".equals(intent.getStringExtra("product_type_tc")) ? "2" : "1";
        // A missing STORE_ID is sent as "0".
        mStoreId = intent.getStringExtra("STORE_ID") == null ? "0" : intent.getStringExtra("STORE_ID");
        tvName.setText(mName);
        tvPrice.setText("￥" + price(mPrice));
        showCount();
        // The address arrives later through getAddrSucc; until it does, mAddress is null and a
        // submit sends no address fields.
        mPresenter.getAddress();
    }

    private String price(float value) {
        // Always two decimals, so 12.5f becomes "12.50"; the same strings are shown on screen and
        // sent to the server.
        return String.format("%.2f", value);
    }

    private void showCount() {
        tvCount.setText(mCount + "");
        // Example: a price of 12.5 with a count of 3 gives "合计：￥37.50".
        tvTotal.setText("合计：￥" + price(mPrice * mCount));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_minus:
                if (mCount > 1) {
                    mCount--;
                    showCount();
                }
                break;
            case R.id.tv_plus:
                mCount++;
                showCount();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        OrderPost model = new OrderPost();
        model.setUser_id(PreferencesUtils.getPreferences(mContext, "id"));
        model.setProduct_type(mType);
        model.setPackage_id(mId);
        model.setStore_id(mStoreId);
        model.setBuy_count(mCount + "");
        model.setUnit_price(price(mPrice));
        // Both amounts are rounded from floats by price(), so 9.99 × 3 is sent as "29.97".
        model.setReal_pay_money(price(mPrice * mCount));
        // Without a loaded address, the order goes out with these four fields unset.
        if (mAddress != null) {
            model.setAddress_id(mAddress.getId());
            model.setReceive_name(mAddress.getReceive_name());
            model.setReceive_phone(mAddress.getReceive_phone());
            model.setDetailed_info(mAddress.getDetailed_info());
        }
        model.setOther(etRemark.getText().toString().trim());
        // onComplete dismisses this dialog.
        showProgressDialog("提交中");
        mPresenter.submitOrder(model);
    }

    @Override
    public void getAddrSucc(AddressItem addressItem) {
        mAddress = addressItem;
        tvAddress.setText(addressItem.getReceive_name() + "  " + addressItem.getReceive_phone()
                + "\n" + addressItem.getDetailed_info());
    }

    /**
     * The order exists (unpaid); the checked radio button picks the payment.
     */
    @Override
    public void submitSucc(String orderId) {
        // Kept for searchModel, because the pay-result callbacks bring only the out_trade_no.
        mOrderId = orderId;
        OrderIntePost model = new OrderIntePost();
        model.setUser_id(PreferencesUtils.getPreferences(mContext, "id"));
        model.setOrder_id(orderId);
        // total_fee is recomputed from the current price and count, which matches real_pay_money
        // from submit as long as the count was not changed in between.
        model.setTotal_fee(price(mPrice * mCount));
        // Any other state, including no button checked, falls through to WeChat.
        if (rgPay.getCheckedRadioButtonId() == R.id.rb_ali) {
            mPresenter.getAliPayResult(model);
        } else {
            mPresenter.getWxResult(model);
        }
    }

    /**
     * Pairs the out_trade_no of the pay answer with the order id saved in submitSucc; before
     * submitSucc runs, mOrderId is null.
     */
    private WXSearchOrder searchModel(String outTradeNo) {
        WXSearchOrder model = new WXSearchOrder();
        model.setUser_id(PreferencesUtils.getPreferences(mContext, "id"));
        model.setOut_trade_no(outTradeNo);
        model.setOrder_id(mOrderId);
        return model;
    }

    @Override
    public void onWxResultSucc(WxResult wxResult) {
        mPresenter.searchOrder(searchModel(wxResult.getOut_trade_no()));
    }

    @Override
    public void onAlipaySucc(AlipayResult result) {
        mPresenter.searchAlipayOrder(searchModel(result.getOut_trade_no()));
    }

    /**
     * The WeChat query hands over the silver piece balance; only its arrival matters here.
     */
    @Override
    public void onSearchOrderSucc(String silverPiece) {
        paySucc();
    }

    @Override
    public void onQuerySucc() {
        paySucc();
    }

    private void paySucc() {
        T.showShort(mContext, "支付成功");
        // Any EventBus subscriber to HomeEvent is told of the payment before finish closes this
        // screen.
        EventBus.getDefault().post(new HomeEvent());
        finish();
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    @Override
    protected void onNetErrorClick() {

    }
}
