/*
 * Registration screen where the user enters a phone number, asks for an SMS code, then submits a
 * password, its confirmation and the code. Each action checks input locally and stops with a toast
 * on the first failure. On success it shows a progress dialog and hands off to UserSignPresenter.
 * The presenter reports back through the contract callbacks: getSmsSucc or onSignSucc on success,
 * showMsg for errors, and onComplete to dismiss the dialog.
 */
package com.hx.modao.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.PostModel.UserSignPost;
import com.hx.modao.ui.contract.UserSignContract;
import com.hx.modao.ui.presenter.UserSignPresenter;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.T;

public class SignActivity extends BaseActivity<UserSignPresenter> implements UserSignContract.View {


    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_repassword)
    EditText etRePassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }


    @Override
    public void initData() {
        super.initData();
        // The click handlers below call mPresenter, so initData has to have run before any tap
        // reaches them.
        mPresenter = new UserSignPresenter();
    }


    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        onBackPressed();
    }


    @OnClick(R.id.tv_getcode)
    public void getSms() {

        String newTel = etAccount.getText().toString().trim();
        // checkPhoneStyle has already shown the toast, so this returns with no dialog and no
        // request.
        if (!checkPhoneStyle(newTel)) {
            return;
        }
        showProgressDialog("发送中");
        mPresenter.getSms(newTel);
    }

    @OnClick(R.id.tv_sign)
    public void sign() {

        String newTel = etAccount.getText().toString().trim();
        if (!checkPhoneStyle(newTel)) {
            return;
        }
        String password1 = etPassword.getText().toString().trim();
        String password2 = etRePassword.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        // Checks run in this order: password, confirmation, match, then code, and only the first
        // failing one is reported.
        if (TextUtils.isEmpty(password1)) {
            T.showShort(mContext, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(password2)) {
            T.showShort(mContext, "请输入确认密码");
            return;
        }
        if (!password1.equals(password2)) {
            T.showShort(mContext, "两次密码不一致");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            T.showShort(mContext, "验证码不能为空");
            return;
        }
        showProgressDialog("注册中");
        UserSignPost model = new UserSignPost();
        model.setPhone_code(code);
        model.setParent_id("0");
        model.setBinding_phone(newTel);
        // The password is sent as the upper-cased MD5 result from CommonFunction, not as typed
        // text. password2 is used only for the match check above.
        String mMd5Pwd = CommonFunction.MD5(password1).toUpperCase();
        model.setReg_pwd(mMd5Pwd);
        mPresenter.sign(model);
    }

    @Override
    public void onSignSucc() {
        T.showShort(mContext, "注册成功");
        // finish closes the screen after a successful registration and returns to whatever
        // launched it.
        finish();
    }

    @Override
    public void getSmsSucc() {
        T.showShort(mContext, "发送成功");
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onComplete() {
        // The null check covers a callback that arrives when no progress dialog was ever created.
        if (mSweetLoadingDialog != null) {
            mSweetLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMsg(String msg) {
        showErrorDialog(msg);
    }

    @Override
    protected void onNetErrorClick() {

    }

    /**
     * Shared by getSms and sign: returns false and shows a toast when CommonFunction.isMobile
     * rejects the number.
     */
    private boolean checkPhoneStyle(String newTel) {
        if (!CommonFunction.isMobile(newTel)) {
            T.showShort(mContext, "手机号格式不正确");
            return false;
        }
        return true;
    }
}
