/*
 * Handles a partial withdrawal. It shows the available balance read from preferences, checks the
 * typed amount against it, then opens a dialog asking for bank name, card number and holder name.
 * Submitting the dialog builds a WithDrawPost with the stored user id and hands it to
 * WithDrawPresenter. onSucc later shows a toast and closes the screen, while presenter messages
 * appear through showErrorDialog.
 */
package com.hx.modao.ui.activity;

import android.app.Dialog;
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

public class PartWithDrawActivity extends BaseActivity<WithDrawPresenter> implements WithDrawContract.View {

    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_canwithdraw)
    TextView tvCanwithdraw;

    /**
     * Read once in initView from the "silver_piece" preference. It is the upper bound that onPart
     * checks against, and it is not refreshed while the screen is open.
     */
    int mYb;

    /**
     * Holds the dialog built in onPart so that the submit listener, which runs later, can dismiss
     * it. Each valid tap replaces it with a new dialog.
     */
    Dialog dialog;


    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("部分提现");
        mYb = PreferencesUtils.getIntPreferences(mContext, "silver_piece");

        tvCanwithdraw.setText("当前可提现金额为" + mYb + "元");

        mPresenter = new WithDrawPresenter();
    }

    @OnClick(R.id.tv_part)
    public void onPart() {
        // Kept final so the submit listener sends this exact trimmed text as the amount, not the
        // parsed int. For example, "0100" passes validation and is sent as "0100".
        final String money = etMoney.getText().toString().trim();

        if (TextUtils.isEmpty(money)) {
            T.showShort(mContext, "请输入正确金额");
        } else {
            // The amount must parse as a positive int and must not exceed mYb, and an equal amount
            // is allowed. For example, with mYb = 100, "100" passes, while "0", "101" and "50.5"
            // are rejected.
            try {
                int needNum = Integer.parseInt(money);
                if (needNum <= 0 || mYb < needNum) {
                    T.showShort(mContext, "请输入正确金额");
                    return;
                }
            } catch (NumberFormatException e) {
                T.showShort(mContext, "请输入正确金额");
                return;
            }


            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            View view = View.inflate(mContext, R.layout.view_withdrawinfo, null);
            final EditText mEtBankName = (EditText) view.findViewById(R.id.et_bankname);
            final EditText mEtBankNum = (EditText) view.findViewById(R.id.et_banknum);
            final EditText mEtName = (EditText) view.findViewById(R.id.et_name);
            TextView mTvSubmit = (TextView) view.findViewById(R.id.tv_submit);

            mTvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fields are checked in order and only for emptiness, so whitespace-only
                    // text passes, and nothing is trimmed before it is sent.
                    if (TextUtils.isEmpty(mEtBankName.getText().toString())) {
                        T.showShort(mContext, "请输入银行名称");
                    } else if (TextUtils.isEmpty(mEtBankNum.getText().toString())) {
                        T.showShort(mContext, "请输入银行卡号");
                    } else if (TextUtils.isEmpty(mEtName.getText().toString())) {
                        T.showShort(mContext, "请输入姓名");
                    } else {
                        WithDrawPost model = new WithDrawPost();
                        String userId = PreferencesUtils.getPreferences(mContext, "id");
                        model.setBank_name(mEtBankName.getText().toString());
                        model.setBank_card(mEtBankNum.getText().toString());
                        model.setAccount_holder(mEtName.getText().toString());
                        model.setWithdraw_amount(money);
                        model.setUser_id(userId);

                        mPresenter.requestWithDraw(model);

                        // The dialog closes right after the request is handed off, before any
                        // result arrives; failures come back through showMsg.
                        dialog.dismiss();
                    }
                }
            });


            builder.setTitle("请输入银行卡信息");
            builder.setContentView(view);

            // Assigned before show, so the field is set by the time the submit button can be
            // tapped.
            dialog = builder.create();
            dialog.show();

        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_withdraw;
    }

    @Override
    protected void onNetErrorClick() {

    }


    @Override
    public void onSucc() {
        T.showShort(mContext, "提现申请成功");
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
        showErrorDialog(msg);
    }
}
