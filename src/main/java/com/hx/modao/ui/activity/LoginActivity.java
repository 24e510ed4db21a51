/*
 * Runs the login screen: it checks a phone number and password, hands them to LoginPresenter, and
 * reacts to the result through the LoginContract.View callbacks. A radio group switches between a
 * personal login panel and a shop panel. On success it resumes JPush, registers the stored shop id
 * as the push alias, closes itself and posts an EventBus event whose type depends on whether the
 * starting intent carried LOGIN_TYPE. Leaving by back posts LoginCancelEvent instead. Alias
 * registration goes through mHandler so that a failed attempt can be queued again after a delay.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.ui.contract.LoginContract;
import com.hx.modao.ui.event.LoginCancelEvent;
import com.hx.modao.ui.event.LoginEvent;
import com.hx.modao.ui.event.LoginSuccEvent;
import com.hx.modao.ui.presenter.LoginPresenter;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;
import com.hx.modao.view.widget.CustomDialog;
import com.orhanobut.logger.Logger;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rg_category)
    RadioGroup rgCategory;

    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_forgetpwd)
    TextView tvForgetpwd;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.ll_personlogin)
    LinearLayout llPersonlogin;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_addbuss)
    TextView tvAddbuss;
    @Bind(R.id.ll_shoper)
    LinearLayout llShoper;

    /**
     * Only the presence of this extra key in the launching intent is checked, never its value.
     */
    public static final String LOGIN_TYPE = "login";

    private static final int MSG_SET_ALIAS = 1001;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initView() {
        super.initView();

        // mPresenter is assigned here, so login relies on initView having run first.
        mPresenter = new LoginPresenter();

        rgCategory.setOnCheckedChangeListener(this);
    }


    @OnClick(R.id.tv_login)
    public void login() {
        String mAccount = etAccount.getText().toString().trim();
        String mPassword = etPassword.getText().toString().trim();


        // The phone check runs first, so when both fields are wrong only the phone message shows.
        // A valid number with a blank or all-space password shows the empty-password message,
        // because the text is trimmed.
        if (!CommonFunction.isMobile(mAccount)) {
            showErrorDialog("请输入正确的手机号");
        } else if (TextUtils.isEmpty(mPassword)) {
            showErrorDialog("密码不能为空");
        } else {
            mPresenter.requestLogin(mAccount, mPassword);
        }


    }

    @OnClick(R.id.tv_sign)
    public void sign() {
        showActivity(mContext, new Intent(mContext, SignActivity.class));
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        onBackPressed();
    }

    @OnClick(R.id.tv_forgetpwd)
    public void onForgetPwd() {
        showActivity(mContext, new Intent(mContext, ForgetPwdActivity.class));
    }

    @OnClick(R.id.tv_addbuss)
    public void addBuss() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.view_join_us, null);
        builder.setContentView(view);

        builder.setWidthWeight(4, 5);

        builder.create().show();
    }


    @Override
    protected void onNetErrorClick() {
    }

    /**
     * The cancel button also ends up here through onCancel, so both paths post LoginCancelEvent. A
     * successful login leaves through finish instead and does not post this event.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new LoginCancelEvent());
    }

    @Override
    public void loginSucc() {
        T.showShort(mContext, "登录成功");
        // A missing key or the value "0" skips alias registration; any other id, such as "42", is
        // passed to setAlias.
        String shopId = PreferencesUtils.getPreferences(this, "shop_id");

        JPushInterface.resumePush(mContext);

        if (shopId != null && !shopId.equals("0")) {
            setAlias(shopId);
        }

        finish();

        // Callers that put LOGIN_TYPE in the intent get LoginSuccEvent; all others get LoginEvent.
        if(getIntent().hasExtra(LOGIN_TYPE)) {
            EventBus.getDefault().post(new LoginSuccEvent());
        }else {
            EventBus.getDefault().post(new LoginEvent());
        }

    }

    @Override
    public void signSucc() {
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

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Ids other than the two buttons fall through and leave both panels as they are.
        switch (i) {
            case R.id.rb_product:
                llShoper.setVisibility(View.GONE);
                llPersonlogin.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_travel:
                llShoper.setVisibility(View.VISIBLE);
                llPersonlogin.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Built with the no-argument constructor during field initialization, so it handles messages
     * on the looper of the thread that constructs the activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    break;
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 only logs. Code 6002 logs and queues the same alias again through mHandler.
            // Every other code is logged with its number and not retried, which leaves the alias
            // unset.
            switch (code) {
                case 0:
                    logs = "设置别名成功";
                    Logger.d(logs);
                    break;

                case 6002:
                    logs = "设置别名失败";
                    Logger.d(logs);

                    // retry setting the alias after one minute
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Logger.d("设置别名失败errorCode = " + code);
            }
        }
    };


    /**
     * Skips null or empty aliases. Otherwise it posts MSG_SET_ALIAS with the alias as msg.obj,
     * which handleMessage casts back to String.
     */
    private void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }

        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }


}
