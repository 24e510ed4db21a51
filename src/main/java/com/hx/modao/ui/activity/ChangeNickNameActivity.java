/*
 * Lets the user replace their nickname. The current nickname is read from the "nickname"
 * preference and shown, and the new one typed into etNewname is handed by save() to
 * ChangeNickNPresenter. On success, the presenter's changeSucc callback shows a toast and closes
 * the screen.
 */
package com.hx.modao.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.ui.contract.ChangeNickNContract;
import com.hx.modao.ui.presenter.ChangeNickNPresenter;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;

public class ChangeNickNameActivity extends BaseActivity<ChangeNickNPresenter> implements ChangeNickNContract.View {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_newname)
    EditText etNewname;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nickname;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("更改昵称");

        tvName.setText(PreferencesUtils.getPreferences(mContext, "nickname"));
        // The presenter is created in initView, so save() relies on initView having run before the
        // first tap.
        mPresenter = new ChangeNickNPresenter();
    }

    @OnClick(R.id.tv_save)
    public void save() {
        // Trimmed so that input of only spaces counts as empty and gets the error dialog instead
        // of a request.
        String mNewName = etNewname.getText().toString().trim();
        if (TextUtils.isEmpty(mNewName)) {
            showErrorDialog("请输入新昵称");
        } else {
            mPresenter.changeNickName(mNewName);
        }
    }


    @Override
    protected void onNetErrorClick() {

    }

    @Override
    public void changeSucc() {
        T.showShort(mContext, "修改昵称成功");
        finish();

    }

    /**
     * Network errors, completion and messages are ignored; the screen stays open with the entered
     * text.
     */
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
