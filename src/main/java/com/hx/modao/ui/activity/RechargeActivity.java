/*
 * Loads the recharge options once in initData and lists each as a text row; mList holds the
 * options in the same order as the rows, so a tapped position picks its option. recharge asks for
 * WeChat or Alipay parameters, both callbacks turn the returned out_trade_no into one status
 * query, and onQuerySucc shows success and closes the screen. submitSucc and submitAlipaySucc do
 * nothing here.
 */
package com.hx.modao.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.HttpModel.AlipayResult;
import com.hx.modao.model.HttpModel.RechargeList;
import com.hx.modao.model.HttpModel.WxResult;
import com.hx.modao.model.PostModel.OrderIntePost;
import com.hx.modao.model.PostModel.WXSearchOrder;
import com.hx.modao.ui.contract.RechargeContract;
import com.hx.modao.ui.presenter.RechargePresenter;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the recharge options; tapping one asks for the payment by the checked method. There is no
 * WeChat/Alipay SDK, so the backend is then asked for the pay status and its answer is shown.
 */
public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View {

    ListView lv;
    RadioGroup rgPay;
    /**
     * Index-aligned with the adapter rows built in dealChargeList.
     */
    List<RechargeList.RechargeListBean.ListBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("充值");
        lv = (ListView) findViewById(R.id.lv);
        rgPay = (RadioGroup) findViewById(R.id.rg_pay);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                recharge(mList.get(position));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new RechargePresenter();
        mPresenter.getRechargeList();
    }

    @Override
    public void dealChargeList(RechargeList rechargeList) {
        // Cleared first so a repeated answer replaces the rows instead of adding to them; a null
        // wrapper or list then leaves the screen empty.
        mList.clear();
        if (rechargeList.getRechargeList() != null && rechargeList.getRechargeList().getList() != null) {
            mList.addAll(rechargeList.getRechargeList().getList());
        }
        List<String> names = new ArrayList<>();
        for (RechargeList.RechargeListBean.ListBean item : mList) {
            // Example: a quota of 100 with 10 given reads "充100元 送10元宝".
            names.add("充" + item.getQuota_count() + "元 送" + item.getGive_count() + "元宝");
        }
        // A fresh adapter on each answer keeps the rows in step with mList.
        lv.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
    }

    private void recharge(RechargeList.RechargeListBean.ListBean item) {
        OrderIntePost model = new OrderIntePost();
        model.setUser_id(PreferencesUtils.getPreferences(mContext, "id"));
        // A recharge is identified by recharge_id; no order_id is set.
        model.setRecharge_id(item.getId());
        // The quota itself is the amount charged, so the 100 option is sent as total_fee "100".
        model.setTotal_fee(item.getQuota_count());
        // Anything but rb_ali, including no choice, requests WeChat parameters.
        if (rgPay.getCheckedRadioButtonId() == R.id.rb_ali) {
            mPresenter.getAliPayResult(model);
        } else {
            mPresenter.getWxResult(model);
        }
    }

    /**
     * Only an Alipay-named status query exists here; the backend answers it for either payment.
     */
    private void search(String outTradeNo) {
        WXSearchOrder model = new WXSearchOrder();
        model.setUser_id(PreferencesUtils.getPreferences(mContext, "id"));
        // order_id stays null here, unlike in OrderActivity's query.
        model.setOut_trade_no(outTradeNo);
        mPresenter.searchAlipayOrder(model);
    }

    @Override
    public void onWxResultSucc(WxResult result) {
        search(result.getOut_trade_no());
    }

    @Override
    public void onAlipayResultSucc(AlipayResult result) {
        search(result.getOut_trade_no());
    }

    @Override
    public void onQuerySucc() {
        T.showShort(mContext, "充值成功");
        finish();
    }

    @Override
    public void submitSucc() {

    }

    @Override
    public void submitAlipaySucc() {

    }

    @Override
    protected void onNetErrorClick() {

    }
}
