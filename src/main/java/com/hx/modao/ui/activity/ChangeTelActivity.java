/*
 * The current number is read from the account_id preference into oldPhone and shown in tvOldphone,
 * and both click handlers compare the typed number against it. The presenter is created in
 * initData. Its results return through changeSucc, getSmsSucc and showMsg, and showMsg displays
 * its message as an error dialog.
 */
package com.hx.modao.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.ui.contract.ChangeTelContract;
import com.hx.modao.ui.presenter.ChangeTelPresenter;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;

/**
 * Changes the account phone number: first request an SMS code for the new number, then save it
 * with that code. Both steps check the number before calling the presenter.
 */
public class ChangeTelActivity extends BaseActivity<ChangeTelPresenter> implements ChangeTelContract.View {


    @Bind(R.id.tv_oldphone)
    TextView tvOldphone;
    @Bind(R.id.et_newphone)
    EditText etNewphone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_save)
    TextView tvSave;
    /**
     * Number shown as the current one. checkPhoneStyle rejects a new number equal to it, and only
     * the typed input is trimmed before the comparison.
     */
    String oldPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_tel;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("修改手机号");
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new ChangeTelPresenter();
        oldPhone = PreferencesUtils.getPreferences(mContext, "account_id");
        tvOldphone.setText(oldPhone);
    }

    @OnClick(R.id.tv_code)
    public void getCode() {
        String newTel = etNewphone.getText().toString().trim();
        if (!checkPhoneStyle(newTel)) {
            return;
        }
        // Only the new number is sent, and getSmsSucc gives no feedback on success.
        mPresenter.getSmsCode(newTel);
    }

    @OnClick(R.id.tv_save)
    public void save() {
        String newTel = etNewphone.getText().toString().trim();
        if (!checkPhoneStyle(newTel)) {
            return;
        }
        // The SMS code is trimmed but not checked, so an empty code still reaches changeTel.
        mPresenter.changeTel(newTel, etCode.getText().toString().trim());
    }

    // Shows a hint and returns false when the new number is empty or unchanged
    private boolean checkPhoneStyle(String newTel) {
        // The number's length and digits are not tested.
        if (TextUtils.isEmpty(newTel)) {
            T.showShort(mContext, "请输入新的手机号");
            return false;
        } else if (newTel.equals(oldPhone)) {
            T.showShort(mContext, "新的手机号不能和原始相同");
            return false;
        }
        return true;
    }

    @Override
    protected void onNetErrorClick() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void changeSucc() {
        // Success shows a dialog and keeps the screen open.
        showSuccDialog("发送成功");
    }

    @Override
    public void getSmsSucc() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showMsg(String msg) {
        showErrorDialog(msg);
    }
}
