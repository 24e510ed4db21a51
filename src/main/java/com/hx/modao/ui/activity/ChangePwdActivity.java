/*
 * Changes the user's password after checks made on the device. All three inputs must be filled,
 * the new password must match its confirmation, and the upper-cased CommonFunction.MD5 of the old
 * one must equal the stored "password" preference. Only then is the new password, hashed the same
 * way, sent through ChangePwdPresenter; its changeSucc callback shows a toast and closes the
 * screen.
 */
package com.hx.modao.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.ui.contract.ChangePwdContract;
import com.hx.modao.ui.presenter.ChangePwdPresenter;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements ChangePwdContract.View {
    @Bind(R.id.et_oldpwd)
    EditText etOldpwd;
    @Bind(R.id.et_newphone)
    EditText etNewphone;
    @Bind(R.id.et_repassword)
    EditText etRepassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("更改密码");
        mPresenter = new ChangePwdPresenter();
    }


    @OnClick(R.id.tv_save)
    public void save() {
        String mOldPwd = etOldpwd.getText().toString().trim();
        String mNewPwd = etNewphone.getText().toString().trim();
        String mRePwd = etRepassword.getText().toString().trim();

        // Checks run in this order and each returns after its dialog, so only the first failure is
        // reported; e.g. old "a", new "b1", confirm "b2" gets the mismatch dialog and no hash is
        // computed.
        if (TextUtils.isEmpty(mOldPwd)) {
            showErrorDialog("原密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(mNewPwd)) {
            showErrorDialog("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(mRePwd)) {
            showErrorDialog("请再次确认新密码");
            return;
        }

        if (!mNewPwd.equals(mRePwd)) {
            showErrorDialog("两次密码不一致");
            return;
        }

        // the stored password is the upper-case MD5 of the plain one
        String mLocalPwd = PreferencesUtils.getPreferences(mContext, "password");
        String mMd5Pwd = CommonFunction.MD5(mOldPwd).toUpperCase();

        // The comparison is case sensitive, hence toUpperCase; if no password is stored, equals
        // gets null and this branch reports a wrong old password.
        if (!mMd5Pwd.equals(mLocalPwd)) {
            showErrorDialog("原密码输入错误");
            return;
        }

        // The new password is sent in the same upper-case hashed form in which the stored one is
        // compared.
        mPresenter.changePwd(CommonFunction.MD5(mNewPwd).toUpperCase());
    }

    @Override
    public void changeSucc() {
        T.showShort(mContext, "密码修改成功");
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

    @Override
    protected void onNetErrorClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
