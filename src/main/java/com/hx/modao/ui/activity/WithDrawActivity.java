/*
 * Shows the user's stored balances and offers two ways to withdraw. all() collects bank details in
 * a dialog and requests withdrawal of the whole stored silver_piece balance through
 * WithDrawPresenter. part() opens PartWithDrawActivity. On success the balance is read back from
 * preferences and the two balance labels are refreshed. mYb holds that balance as text, shared
 * between initView, all() and onSucc.
 */
package com.hx.modao.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.PostModel.WithDrawPost;
import com.hx.modao.ui.contract.WithDrawContract;
import com.hx.modao.ui.presenter.WithDrawPresenter;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;
import com.hx.modao.view.widget.CustomDialog;

public class WithDrawActivity extends BaseActivity<WithDrawPresenter> implements WithDrawContract.View {
    @Bind(R.id.tv_zhye) TextView tvZhye;
    @Bind(R.id.tv_yb)
    TextView tvYb;
    @Bind(R.id.tv_jd)
    TextView tvJd;

    @Override public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override public void initView() {
        super.initView();
        mTvTitle.setText("提现");
        // Both counts are stored int preferences turned into text. The same silver_piece number is
        // shown both as the "¥" total and as the yuanbao count.
        String mJd = PreferencesUtils.getIntPreferences(mContext, "fortunella_venosa") + "颗";
        mYb = PreferencesUtils.getIntPreferences(mContext, "silver_piece") + "";
        tvZhye.setText("¥" + mYb);
        tvYb.setText("元宝" + mYb + "个");
        tvJd.setText("金豆" + mJd);
        mPresenter = new WithDrawPresenter();
    }
    /**
     * Held in a field so the submit listener, which runs later, can dismiss the dialog that all()
     * created.
     */
    Dialog dialog;
    String mYb;

    @OnClick(R.id.tv_all)
    public void all() {
        // mYb is the text form of an int, so a zero balance is exactly "0"; in that case no dialog
        // is shown.
        if (mYb.equals("0")) {
            T.showShort(mContext, "余额不足,不能提现");
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.view_withdrawinfo, null);
        EditText mEtBankName = (EditText) view.findViewById(R.id.et_bankname);
        EditText mEtBankNum= (EditText) view.findViewById(R.id.et_banknum);
        EditText mEtName= (EditText) view.findViewById(R.id.et_name);
        TextView mTvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        // Submit needs non-empty bank name, card number and holder name, checked in that order.
        // The first empty one gets a toast and nothing is sent.
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEtBankName.getText().toString())) {
                    T.showShort(mContext, "请输入银行名称");
                    return;
                }
                if (TextUtils.isEmpty(mEtBankNum.getText().toString())) {
                    T.showShort(mContext, "请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    T.showShort(mContext, "请输入姓名");
                    return;
                }
                WithDrawPost model = new WithDrawPost();
                String userId = PreferencesUtils.getPreferences(mContext, "id");
                model.setBank_name(mEtBankName.getText().toString());
                model.setBank_card(mEtBankNum.getText().toString());
                model.setAccount_holder(mEtName.getText().toString());
                // The amount is the whole balance, read in initView and again after each withdrawal.
                model.setWithdraw_amount(mYb);
                model.setUser_id(userId);
                mPresenter.requestWithDraw(model);
                // The dialog closes as soon as the request is handed to the presenter; the result
                // arrives later through onSucc or showMsg.
                dialog.dismiss();
            }
        });
        builder.setTitle("请输入银行卡信息");
        builder.setContentView(view);
        // dialog is assigned before show, so it is already set by the time the submit button can
        // be tapped.
        dialog =builder.create();
        dialog.show();
    }


    /**
     * Partial withdrawals are handled entirely by PartWithDrawActivity.
     */
    @OnClick(R.id.tv_part)
    public void part() {
        Intent intent = new Intent(mContext, PartWithDrawActivity.class);
        showActivity(mContext, intent);
    }

    @Override public void onSucc() {
        T.showShort(mContext, "申请提现成功");
        // The presenter has stored the balance left after the withdrawal.
        mYb = PreferencesUtils.getIntPreferences(mContext, "silver_piece") + "";
        tvZhye.setText("¥" + mYb);
        // The gold-bean label is set only in initView and is not refreshed here.
        tvYb.setText("元宝" + mYb + "个");
    }

    @Override public void onNetError() {

    }

    @Override public void onComplete() {

    }

    /**
     * Presenter messages are shown as short toasts here, unlike the error dialog used on the
     * address screen.
     */
    @Override public void showMsg(String msg) {
        T.showShort(mContext, msg);
    }

    @Override protected void onNetErrorClick() {

    }
}
