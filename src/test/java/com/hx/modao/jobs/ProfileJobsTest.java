/*
 * Drives the signed-in customer's account screens end to end under Robolectric: settings reached
 * from the fourth tab, avatar upload, nickname, phone and password changes, the address list with
 * its add and edit forms, the company page, and the validation messages of the password and
 * address forms. Each test opens activities through the JobTestBase helpers, clicks and types into
 * views, and often hands a result back to the launching screen with receiveResult so that screen
 * refreshes. It then checks the shown text, the stored preferences or a fresh login against the
 * test server. The private helpers at the end open started screens, read dialog messages, choose
 * picker columns and lay out address rows.
 */
package com.hx.modao.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hx.modao.JobTestBase;
import com.hx.modao.MainActivity;
import com.hx.modao.R;
import com.hx.modao.ui.activity.AboutCompany;
import com.hx.modao.ui.activity.AddAddressActivity;
import com.hx.modao.ui.activity.AddressActivity;
import com.hx.modao.ui.activity.OrderActivity;
import com.hx.modao.ui.activity.ChangeNickNameActivity;
import com.hx.modao.ui.activity.ChangePwdActivity;
import com.hx.modao.ui.activity.ChangeTelActivity;
import com.hx.modao.ui.activity.LoginActivity;
import com.hx.modao.ui.activity.SetupActivity;
import com.hx.modao.ui.activity.UpdateAddressActivity;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.view.widget.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends JobTestBase {


    @Before
    public void logIn() {
        // Every test runs as user "1", and the preference holds the nickname 小明 that the settings
        // screens and the first seeded address show.
        loggedIn("1");
        PreferencesUtils.setPreferences(RuntimeEnvironment.getApplication(), "nickname", "小明");
    }

    @Test
    public void viewSettingsFromMeTab() {
        MainActivity m = open(MainActivity.class);
        ((ViewGroup) m.findViewById(R.id.tab)).getChildAt(3).performClick();
        settle();
        while (started(m) != null) ;
        click(m, R.id.ll_sz);
        SetupActivity s = open(SetupActivity.class, started(m));
        assertEquals("小明", text(s, R.id.tv_nickname));
        assertEquals("13800000001", text(s, R.id.tv_phone));
    }

    @Test
    public void changeAvatar() throws Exception {
        File f = onePicture();
        SetupActivity s = open(SetupActivity.class);
        click(s, R.id.rl_choosephoto);
        waitFor(() -> "头像上传成功".equals(toast()));
        // The stored avatar path must be a freshly uploaded one; the next block downloads it from
        // the server and compares it byte for byte with the picture that onePicture returned,
        // proving that exact file was sent.
        assertTrue(pref("USER_IMG").startsWith("upload/head/"));
        try (InputStream in = new URL(server.base() + pref("USER_IMG")).openStream()) {
            assertArrayEquals(Files.readAllBytes(f.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void changeNickname() {
        SetupActivity s = open(SetupActivity.class);
        Intent i = from(s, R.id.ll_nc);
        ChangeNickNameActivity a = open(ChangeNickNameActivity.class, i);
        assertEquals("小明", text(a, R.id.tv_name));
        type(a, R.id.et_newname, "大明");
        click(a, R.id.tv_save);
        // The save is asynchronous, so the test waits for the edit screen to close before it reads
        // the toast.
        waitFor(a::isFinishing);
        assertEquals("修改昵称成功", toast());
        // Feeding a cancelled result back to the settings screen is enough to make it show the new
        // nickname, so the refresh does not depend on RESULT_OK.
        shadowOf(s).receiveResult(i, Activity.RESULT_CANCELED, null);
        assertEquals("大明", text(s, R.id.tv_nickname));
        // Logging in again reloads the profile from the server; the nickname preference then still
        // reads 大明, which shows the change was stored remotely.
        logsIn("13800000001", "123456");
        assertEquals("大明", pref("nickname"));
    }

    @Test
    public void changePhoneNumber() {
        SetupActivity s = open(SetupActivity.class);
        Intent i = from(s, R.id.ll_tel);
        ChangeTelActivity a = open(ChangeTelActivity.class, i);
        assertEquals("13800000001", text(a, R.id.tv_oldphone));
        type(a, R.id.et_newphone, "13900000009");
        click(a, R.id.tv_code);
        waitFor(() -> server.sms.containsKey("13900000009"));
        // a wrong code is refused and the number stays
        type(a, R.id.et_code, server.sms.get("13900000009").equals("000000") ? "111111" : "000000");
        click(a, R.id.tv_save);
        waitFor(() -> dialogText().contains("验证码错误"));
        // After the refusal the account preference still holds the old number.
        assertEquals("13800000001", pref("account_id"));
        type(a, R.id.et_code, server.sms.get("13900000009"));
        click(a, R.id.tv_save);
        waitFor(() -> "13900000009".equals(pref("account_id")));
        assertTrue(dialogText().contains("成功"));
        shadowOf(s).receiveResult(i, Activity.RESULT_CANCELED, null);
        assertEquals("13900000009", text(s, R.id.tv_phone));
        logsIn("13900000009", "123456");
        // A login with the new number resolves to the same user id "1", so the number was changed
        // on the existing account rather than a new one being made.
        assertEquals("1", pref("id"));
    }

    @Test
    public void changePasswordTwice() {
        SetupActivity s = open(SetupActivity.class);
        changePwd(s, "123456", "654321");
        changePwd(s, "654321", "abc123");
        // The password preference stores the MD5 of the plain text, not the text itself.
        assertEquals(CommonFunction.MD5("abc123"), pref("password"));
        // The second change used 654321 as its old password, so the login only succeeds if the
        // first change reached the server.
        logsIn("13800000001", "abc123");
    }

    @Test
    public void listAddresses() {
        AddressActivity a = open(AddressActivity.class, from(open(SetupActivity.class), R.id.ll_address));
        waitFor(() -> row(a, 0) != null);
        View r = row(a, 0);
        assertEquals("小明", text(r, R.id.tv_name));
        assertEquals("13800000001", text(r, R.id.tv_tel));
        assertEquals("辽宁省-沈阳市-沈河区", text(r, R.id.tv_address));
        // The single seeded address is the default one, so its default marker shows.
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_iscommed).getVisibility());
    }

    @Test
    public void addAddressAsDefault() {
        AddressActivity list = open(AddressActivity.class);
        Intent i = from(list, R.id.iv_title_right);
        AddAddressActivity a = open(AddAddressActivity.class, i);
        type(a, R.id.tv_name, "小红");
        type(a, R.id.tv_tel, "13900000001");
        type(a, R.id.et_addre, "科技园1号");
        click(a, R.id.ll_area);
        Dialog d = ShadowDialog.getLatestDialog();
        // Columns are found by the tags options1 to options3; positions 1, 1 and 2 in the seeded
        // area data give 广东省-深圳市-南山区.
        pick(d, "options1", 1);
        pick(d, "options2", 1);
        pick(d, "options3", 2);
        // android.R.id.button1 is the dialog's positive button, which confirms the picked area
        // into tv_area.
        d.findViewById(android.R.id.button1).performClick();
        assertEquals("广东省-深圳市-南山区", text(a, R.id.tv_area));
        // Ticks the default box, so after saving the new address must take the default marker from
        // the old one.
        click(a, R.id.cb);
        click(a, R.id.tv_save);
        waitFor(a::isFinishing);
        assertEquals("添加成功", toast());
        shadowOf(list).receiveResult(i, Activity.RESULT_CANCELED, null);
        // Waits for a second row, which only exists once the list has reloaded after the add.
        waitFor(() -> row(list, 1) != null);
        assertEquals("小红", text(row(list, 0), R.id.tv_name));
        assertEquals("广东省-深圳市-南山区", text(row(list, 0), R.id.tv_address));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_iscommed).getVisibility());
        assertEquals("小明", text(row(list, 1), R.id.tv_name));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_iscommed).getVisibility());
        OrderActivity order = open(OrderActivity.class);
        // The order screen fills its address from the default, so it must now start with the new
        // recipient.
        waitFor(() -> text(order, R.id.tv_address).startsWith("小红"));
    }

    @Test
    public void editAddress() {
        AddressActivity list = open(AddressActivity.class);
        waitFor(() -> row(list, 0) != null);
        row(list, 0).performClick();
        // The row click starts the update screen with the address to edit; Robolectric's
        // getNextStartedActivity returns that intent.
        Intent i = shadowOf(list).getNextStartedActivity();
        UpdateAddressActivity a = open(UpdateAddressActivity.class, i);
        assertEquals("小明", text(a, R.id.tv_name));
        type(a, R.id.tv_name, "小明家");
        type(a, R.id.tv_tel, "13900000002");
        click(a, R.id.tv_save);
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        shadowOf(list).receiveResult(i, Activity.RESULT_CANCELED, null);
        waitFor(() -> "小明家".equals(text(row(list, 0), R.id.tv_name)));
        assertEquals("13900000002", text(row(list, 0), R.id.tv_tel));
    }

    @Test
    public void aboutCompany() throws Exception {
        AboutCompany a = open(AboutCompany.class, from(open(SetupActivity.class), R.id.ll_aboutcom));
        // The intro text starts with two full-width spaces, so a length above 2 means the company
        // text has arrived.
        waitFor(() -> text(a, R.id.tv_intro).length() > 2);
        assertEquals("　　百家安餐饮创立于沈阳，经营烤肉、火锅与快餐连锁。", text(a, R.id.tv_intro));
        assertTrue(text(a, R.id.tv_descr).contains("百家安餐饮以新鲜食材"));
        // The image view's tag holds the image request; its private field model is read by
        // reflection to check which address the picture is loaded from.
        Object request = a.findViewById(R.id.iv).getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(server.base() + "img/company/company.png", model.get(request));
    }

    @Test
    public void changePasswordFormChecks() {
        ChangePwdActivity a = open(ChangePwdActivity.class);
        // Each save checks the fields in a fixed order and reports only the first failure; each
        // step fills one more field to reach the next message.
        assertEquals("原密码不能为空", save(a));
        type(a, R.id.et_oldpwd, "111111");
        assertEquals("请输入新密码", save(a));
        // The new-password field has the id et_newphone.
        type(a, R.id.et_newphone, "222222");
        assertEquals("请再次确认新密码", save(a));
        type(a, R.id.et_repassword, "333333");
        assertEquals("两次密码不一致", save(a));
        type(a, R.id.et_repassword, "222222");
        // All fields are filled and match, but 111111 is not the account's password (123456), so
        // the server refuses it.
        assertEquals("原密码输入错误", save(a));
        settle();
        // No failed check may close the form.
        assertFalse(a.isFinishing());
    }

    @Test
    public void addressFormChecks() {
        AddAddressActivity a = open(AddAddressActivity.class);
        assertEquals("收货人不能为空", save(a));
        type(a, R.id.tv_name, "小红");
        // A 10-digit number fails the phone format check; the 11-digit one typed next passes it.
        type(a, R.id.tv_tel, "1390000000");
        assertEquals("电话号码格式不正确", save(a));
        type(a, R.id.tv_tel, "13900000001");
        assertEquals("地区不能为空", save(a));
        // The area is typed straight into tv_area, which passes its check without the picker.
        type(a, R.id.tv_area, "辽宁省-沈阳市-和平区");
        assertEquals("详细地址不能为空", save(a));
        settle();
        assertFalse(a.isFinishing());
    }

    private void changePwd(SetupActivity s, String old, String pwd) {
        ChangePwdActivity a = open(ChangePwdActivity.class, from(s, R.id.ll_pwd));
        type(a, R.id.et_oldpwd, old);
        type(a, R.id.et_newphone, pwd);
        type(a, R.id.et_repassword, pwd);
        click(a, R.id.tv_save);
        waitFor(a::isFinishing);
        assertEquals("密码修改成功", toast());
    }

    private void logsIn(String phone, String pwd) {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.et_account, phone);
        type(a, R.id.et_password, pwd);
        // The last dialog is remembered so the wait below can tell a newly shown dialog, such as a
        // login error, from an old one and not wait forever on a failed login.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, R.id.tv_login);
        waitFor(() -> a.isFinishing() || ShadowDialog.getLatestDialog() != before);
        assertEquals("登录成功", toast());
    }


    /** Clicks the view and returns the screen it starts. */
    private Intent from(Activity a, int id) {
        click(a, id);
        return started(a);
    }

    /** Clicks 保存 and returns the message of the error dialog it shows. */
    private String save(Activity a) {
        click(a, R.id.tv_save);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The message is read from Robolectric's shadow of the latest alert dialog, then the
        // dialog is closed so the form is not left under it for the next click.
        String msg = shadowOf(d).getMessage().toString();
        d.dismiss();
        return msg;
    }

    private void pick(Dialog d, String column, int position) {
        ListView l = d.getWindow().getDecorView().findViewWithTag(column);
        // Clicks the list item at the given position, with the position doubling as the item id
        // and no item view passed.
        l.performItemClick(null, position, position);
    }

    /** The list row at data position i, laid out; null until it exists. */
    private View row(AddressActivity a, int i) {
        XRecyclerView x = a.findViewById(R.id.xrcv);
        // Measures and lays out the list at a fixed 480 by 1600 size, because RecyclerView binds
        // and attaches view holders only during layout.
        x.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        x.layout(0, 0, 480, 1600);
        // Treats the adapter count as headers, then data rows, then one trailing item: with one
        // header and three addresses the count is 5 and the limit is 3, so i = 3 returns null.
        if (i >= x.getAdapter().getItemCount() - 1 - x.getHeadersCount()) return null;
        // Adapter positions include the headers, so data position i is shifted by the header
        // count.
        return x.findViewHolderForAdapterPosition(i + x.getHeadersCount()).itemView;
    }
}
