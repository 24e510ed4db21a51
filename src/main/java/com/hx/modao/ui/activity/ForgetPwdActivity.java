/*
 * Resets a password by phone number: the user requests an SMS code, then submits the new password
 * twice along with the code. Input checks run here and stop at the first failure with a toast.
 * Valid input goes to ForgetPwdPresenter, which reports back through onUpdateSucc, getSmsSucc,
 * showMsg and onComplete.
 */
package com.hx.modao.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.PostModel.ForgetPwdPost;
import com.hx.modao.ui.contract.ForgetPwdContract;
import com.hx.modao.ui.presenter.ForgetPwdPresenter;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.T;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {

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
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is created in initData, so getSms and sign depend on that having run
        // before any click.
        mPresenter = new ForgetPwdPresenter();
    }

    @Override
    protected void onNetErrorClick() {

    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        onBackPressed();
    }

    @OnClick(R.id.tv_getcode)
    public void getSms() {
        // Because of trim, a number typed with spaces around it still passes the mobile check.
        String newTel = etAccount.getText().toString().trim();
        if (!checkPhoneStyle(newTel)) {
            return;
        }
        mPresenter.getSms(newTel);
    }

    /**
     * Shared by getSms and sign: it shows a toast and returns false when CommonFunction.isMobile
     * rejects the number.
     */
    private boolean checkPhoneStyle(String newTel) {
        if (!CommonFunction.isMobile(newTel)) {
            T.showShort(mContext, "手机号格式不正确");
            return false;
        }
        return true;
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
        // Checks run in this order: new password, confirmation, equality, then code. For example,
        // "abc " and "abc" trim to the same value and pass the equality check.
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
        showProgressDialog("修改中");
        // Only the upper-cased MD5 of the password goes into the post model, not the typed text.
        String mMd5Pwd = CommonFunction.MD5(password1).toUpperCase();
        ForgetPwdPost model = new ForgetPwdPost(newTel, mMd5Pwd);
        model.setPhone_code(code);
        mPresenter.update(model);
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onComplete() {
        // Dismisses the loading dialog only if one exists.
        if (mSweetLoadingDialog != null) {
            mSweetLoadingDialog.dismiss();
        }
    }

    @Override
    public void onUpdateSucc() {
        T.showShort(mContext, "修改成功");
        // Closes the screen after a successful update.
        finish();
    }

    @Override
    public void showMsg(String msg) {
        showErrorDialog(msg);
    }

    @Override
    public void getSmsSucc() {
        T.showShort(mContext, "发送成功");
    }
}
