/*
 * Runs the account flows against the server. It covers logging in from two entry points, signing
 * up and resetting a password with an SMS code read back from server.sms, and logging out. It also
 * checks the order in which each form rejects bad input. Only the tests that count LoginEvent and
 * LoginSuccEvent posts register this instance on the default EventBus, and the After hook
 * unregisters it. Helpers fill the shared field ids and click, then wait for the activity to
 * finish, for a toast or for dialog text, because replies arrive asynchronously.
 */
package com.hx.modao.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.hx.modao.JobTestBase;
import com.hx.modao.R;
import com.hx.modao.ui.activity.ForgetPwdActivity;
import com.hx.modao.ui.activity.LoginActivity;
import com.hx.modao.ui.activity.SetupActivity;
import com.hx.modao.ui.activity.SignActivity;
import com.hx.modao.ui.event.LoginEvent;
import com.hx.modao.ui.event.LoginSuccEvent;
import com.hx.modao.util.CommonFunction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccountJobsTest extends JobTestBase {
    /**
     * Collects events in arrival order; JUnit makes a new instance for each test method, so every
     * test starts with an empty list.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(LoginEvent e) {
        events.add(e);
    }

    @Subscribe
    public void onEvent(LoginSuccEvent e) {
        events.add(e);
    }

    @After
    public void unregister() {
        // Guarded because only some tests register this instance.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /** Logs in on a LoginActivity opened with the given intent and waits until it closes. */
    private LoginActivity logIn(Intent intent, String phone, String pwd) {
        LoginActivity a = open(LoginActivity.class, intent);
        type(a, R.id.et_account, phone);
        type(a, R.id.et_password, pwd);
        click(a, R.id.tv_login);
        // A successful login finishes LoginActivity; a refused login never does, so waitFor would
        // fail after 10 s.
        waitFor(a::isFinishing);
        return a;
    }

    private Intent loginIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
    }

    /** Fills the sign-up / reset form (same ids on both screens), submits it, and returns the latest toast. */
    private String submit(Activity a, String phone, String pwd, String re, String code) {
        type(a, R.id.et_account, phone);
        type(a, R.id.et_password, pwd);
        type(a, R.id.et_repassword, re);
        type(a, R.id.et_code, code);
        click(a, R.id.tv_sign);
        // This may return a toast from an earlier step if this submit showed none, so callers
        // compare it with the message they expect next.
        return toast();
    }

    /** Asks for an SMS code on the screen and returns what the phone received. */
    private String smsCode(Activity a, String phone) {
        type(a, R.id.et_account, phone);
        click(a, R.id.tv_getcode);
        // The code is read only after the send-success toast, by which time server.sms holds it
        // for this phone.
        waitFor(() -> toastIs("发送成功"));
        return server.sms.get(phone);
    }

    /** The latest progress dialog ("注册中"); an error dialog may already have followed it. */
    private Dialog progress() {
        Dialog p = null;
        // Keeps the last ProgressDialog among all dialogs shown, because getLatestDialog may
        // already be an error dialog; returns null if none was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog) p = d;
        return p;
    }

    @Test
    public void logInAsCustomerFromMeTab() {
        EventBus.getDefault().register(this);
        // The "login" extra "s" is the Me-tab entry; with it exactly one LoginSuccEvent is
        // expected, while the shop-owner login without the extra yields one LoginEvent.
        logIn(loginIntent().putExtra("login", "s"), "13800000001", "123456");
        assertEquals("登录成功", toast());
        assertEquals("1", pref("id"));
        assertEquals("13800000001", pref("account_id"));
        assertEquals("1", pref("user_type"));
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof LoginSuccEvent);
    }

    @Test
    public void logInAsShopOwnerSetsPushAlias() {
        EventBus.getDefault().register(this);
        logIn(loginIntent(), "13800000002", "123456");
        settle(); // the alias goes through the handler to the push stand-in
        assertEquals("2", pref("user_type"));
        assertEquals("4", pref("shop_id"));
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof LoginEvent);
    }

    @Test
    public void registerThenLogIn() {
        SignActivity a = open(SignActivity.class);
        String code = smsCode(a, "13900000009");
        submit(a, "13900000009", "abc123", "abc123", code);
        // Captured right after submit, while registration is still pending, so the wait below can
        // watch this very dialog close.
        Dialog progress = progress();
        waitFor(() -> a.isFinishing() && !progress.isShowing()); // onCompleted follows onSuccess
        assertEquals("注册成功", toast());
        // The new account logs in with its own password and is stored as a customer.
        logIn(loginIntent(), "13900000009", "abc123");
        assertEquals("13900000009", pref("account_id"));
        assertEquals("1", pref("user_type"));
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        ForgetPwdActivity a = open(ForgetPwdActivity.class);
        String code = smsCode(a, "13800000001");
        submit(a, "13800000001", "654321", "654321", code);
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        // Logging in with the new password shows the reset took effect on the server.
        logIn(loginIntent(), "13800000001", "654321");
        assertEquals("1", pref("id"));
    }

    @Test
    public void logOut() {
        // Preferences are filled directly, so logout has values to clear without a network login.
        loggedIn("1");
        SetupActivity a = open(SetupActivity.class);
        click(a, R.id.tv_logout);
        // Cleared keys read back through pref as empty strings.
        assertEquals("", pref("id"));
        assertEquals("", pref("account_id"));
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginFormChecksAndServerRefusal() {
        LoginActivity a = open(LoginActivity.class);
        // Ten digits, one short of a valid number.
        type(a, R.id.et_account, "1380000000");
        click(a, R.id.tv_login); // phone is checked before the (empty) password
        assertTrue(dialogText().contains("请输入正确的手机号"));
        type(a, R.id.et_account, "13800000001");
        // A space-only password is rejected as empty, so it is trimmed before the check.
        type(a, R.id.et_password, "   ");
        click(a, R.id.tv_login);
        assertTrue(dialogText().contains("密码不能为空"));
        // Well-formed but wrong, so only the server can refuse it.
        type(a, R.id.et_password, "wrong1");
        click(a, R.id.tv_login);
        // the failure envelope reaches onFail → showMsg, never onSuccess
        waitFor(() -> dialogText().contains("账号或密码错误"));
        // A refused login leaves the screen open and stores no user id.
        assertFalse(a.isFinishing());
        assertEquals("", pref("id"));
    }

    @Test
    public void signUpFormChecksInOrder() {
        SignActivity a = open(SignActivity.class);
        // Starts with 2, which isMobile rejects as phoneCheckAndPasswordHash shows; the code
        // request stops before any dialog.
        type(a, R.id.et_account, "2380000000");
        click(a, R.id.tv_getcode);
        assertEquals("手机号格式不正确", toast());
        assertNull(ShadowDialog.getLatestDialog()); // no "发送中", no request
        // Each submit breaks one rule, and the expected toasts show the checks run in this order:
        // phone format, password, confirmation, match, code.
        assertEquals("手机号格式不正确", submit(a, "138000000011", "1", "1", "1"));
        assertEquals("请输入密码", submit(a, "13900000009", "", "", ""));
        assertEquals("请输入确认密码", submit(a, "13900000009", "abc", "", ""));
        assertEquals("两次密码不一致", submit(a, "13900000009", "abc", "abd", ""));
        // A single space counts as an empty code.
        assertEquals("验证码不能为空", submit(a, "13900000009", "abc", "abc", " "));
        // Every local check passes, so "000000" reaches the server, which refuses it.
        submit(a, "13900000009", "abc", "abc", "000000");
        Dialog progress = progress();
        waitFor(() -> dialogText().contains("验证码错误或已过期"));
        waitFor(() -> !progress.isShowing()); // onCompleted follows onFail
        assertFalse(a.isFinishing());
    }

    @Test
    public void resetFormChecksInOrder() {
        ForgetPwdActivity a = open(ForgetPwdActivity.class);
        // An empty phone fails the format check first, and the reset form checks in the same order
        // as sign-up.
        assertEquals("手机号格式不正确", submit(a, "", "1", "1", "1"));
        // A space-only password is rejected like an empty one.
        assertEquals("请输入密码", submit(a, "13800000001", " ", "", ""));
        assertEquals("请输入确认密码", submit(a, "13800000001", "abc", "", ""));
        assertEquals("两次密码不一致", submit(a, "13800000001", "abc", "abc1", ""));
        assertEquals("验证码不能为空", submit(a, "13800000001", "abc", "abc", ""));
        // The form is valid, but the server has no account for this number and refuses the reset.
        submit(a, "13900000009", "abc", "abc", "123456");
        waitFor(() -> dialogText().contains("该手机号未注册"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void phoneCheckAndPasswordHash() {
        assertTrue(CommonFunction.isMobile("13800000001"));
        // null, too short, too long, a wrong first digit and a letter are each rejected.
        for (String s : new String[]{null, "", "1380000000", "138000000011", "23800000001", "1380000000a"}) {
            assertFalse(s, CommonFunction.isMobile(s));
        }
        assertEquals("E10ADC3949BA59ABBE56E057F20F883E", CommonFunction.MD5("123456"));
        assertEquals("00411460F7C92D2124A67EA0F4CB5F85", CommonFunction.MD5("363")); // leading zeros kept
    }
}
