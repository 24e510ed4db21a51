/*
 * Exercises a shop owner account against the test server: each test opens a shop screen, edits or
 * taps through it, then usually opens a fresh screen to show the change came back from the server
 * rather than from what the old screen held. Edits start from a loaded settings screen through
 * edit. Lists are read by laying out the RecyclerView tall enough to attach every row and
 * collecting one TextView per row. clickRow returns the intent that a row tap starts, so the next
 * screen can be opened with it.
 */
package com.hx.modao.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;
import com.hx.modao.JobTestBase;
import com.hx.modao.MainActivity;
import com.hx.modao.R;
import com.hx.modao.model.BaseModel.Bill;
import com.hx.modao.model.BaseModel.ShopMenu;
import com.hx.modao.ui.activity.AddShopMenuActivity;
import com.hx.modao.ui.activity.BillDetailActivity;
import com.hx.modao.ui.activity.BillListActivity;
import com.hx.modao.ui.activity.ChangeShopMenuActivity;
import com.hx.modao.ui.activity.ShopChangeAddresAty;
import com.hx.modao.ui.activity.ShopChangeNameAty;
import com.hx.modao.ui.activity.ShopChangePerCostAty;
import com.hx.modao.ui.activity.ShopChangeTelActivity;
import com.hx.modao.ui.activity.ShopMenuActivity;
import com.hx.modao.ui.activity.ShopOrderDetailActivity;
import com.hx.modao.ui.activity.ShopOrderListActivity;
import com.hx.modao.ui.activity.ShoperSetupActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop owner's "me" tab, shop settings, menu packages, orders and ledger. */
public class ShopJobsTest extends JobTestBase {


    @Before
    public void shopOwner() throws Exception {
        // Every test runs as user "2", the shop owner account.
        loggedIn("2");
        // Provides a picture so the avatar and package photo picks have one to take.
        onePicture();
    }

    @Test
    public void shopAvatarOnMeTab() {
        MainActivity a = open(MainActivity.class);
        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(3).performClick();
        settle();
        // For the shop account the me tab shows the ll_2 block and hides the ll_1 block.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_1).getVisibility());
        ImageView avatar = (ImageView) a.findViewById(R.id.iv_pserson);
        waitFor(() -> avatar.getDrawable() instanceof GlideDrawable); // the store's picture, fetched from the host
    }

    @Test
    public void shopSettingsAndAvatarUpload() {
        ShoperSetupActivity a = setup();
        assertEquals("百家安烤肉(中街店)", text(a, R.id.tv_name));
        assertEquals("024-88880001", text(a, R.id.tv_phone));
        // Before the upload the shop picture preference holds the seeded store image path.
        assertEquals("img/store/4.png", pref("shop_img"));
        click(a, R.id.rl_choosephoto);
        waitFor(() -> toastIs("头像上传成功"));
        String img = pref("shop_img");
        // The message argument puts the actual path into the failure report.
        assertTrue(img, img.startsWith("upload/shop/s4_"));
        // Clearing the preference and reopening settings proves the new path is fetched back from
        // the server, not kept from the upload.
        pref("shop_img", "");
        open(ShoperSetupActivity.class);
        waitFor(() -> img.equals(pref("shop_img")));
    }

    @Test
    public void editShopName() {
        ShopChangeNameAty a = edit(R.id.ll_name, ShopChangeNameAty.class);
        assertEquals("百家安烤肉(中街店)", text(a, R.id.tv_name));
        type(a, R.id.et_newname, "百家安烤肉(新店)");
        click(a, R.id.tv_save);
        waitFor(a::isFinishing);
        // settings opens a fresh settings screen, so the name shown there comes from the server.
        assertEquals("百家安烤肉(新店)", settings(R.id.tv_name));
    }

    @Test
    public void editShopLandline() {
        ShoperSetupActivity s = setup();
        ShopChangeTelActivity a = edit(s, R.id.ll_tel, ShopChangeTelActivity.class);
        assertEquals("024-88880001", text(a, R.id.tv_oldphone));
        type(a, R.id.et_newphone, "024-88880001");
        click(a, R.id.tv_save);
        // A landline equal to the old one is refused at once, without a server call, so no wait is
        // needed before the toast.
        assertEquals("新的固话不能和原始相同", toast());
        type(a, R.id.et_newphone, "024-12345678");
        click(a, R.id.tv_save);
        waitFor(() -> toastIs("修改固话成功"));
        assertEquals("024-12345678", settings(R.id.tv_phone));
        // back on the same settings screen, the next edit keeps the new landline
        a.finish();
        // Hands the edit screen's own intent back as a cancelled result, which makes the settings
        // screen reload its store.
        shadowOf(s).receiveResult(a.getIntent(), Activity.RESULT_CANCELED, null);
        waitFor(() -> text(s, R.id.tv_phone).equals("024-12345678"));
        // The per-cost edit starts from the same settings screen; saving it must not send back the
        // landline it held before the reload.
        ShopChangePerCostAty c = edit(s, R.id.ll_personcost, ShopChangePerCostAty.class);
        type(c, R.id.et_newphone, "99");
        click(c, R.id.tv_save);
        waitFor(() -> toastIs("修改人均消费成功"));
        assertEquals("024-12345678", settings(R.id.tv_phone));
    }

    @Test
    public void editShopAddress() {
        ShopChangeAddresAty a = edit(R.id.ll_address, ShopChangeAddresAty.class);
        assertEquals("沈阳市沈河区中街路100号", text(a, R.id.tv_oldphone));
        type(a, R.id.et_newphone, "沈阳市和平区新华路1号");
        click(a, R.id.tv_save);
        waitFor(() -> toastIs("修改地址成功"));
        assertEquals("沈阳市和平区新华路1号", settings(R.id.tv_area));
    }

    @Test
    public void editCostPerPerson() {
        ShopChangePerCostAty a = edit(R.id.ll_personcost, ShopChangePerCostAty.class);
        type(a, R.id.et_newphone, "99");
        click(a, R.id.tv_save);
        waitFor(() -> toastIs("修改人均消费成功"));
        assertEquals("99", settings(R.id.tv_personcost));
    }

    @Test
    public void shopInfoFormsRejectEmptyFields() {
        ShopChangeNameAty name = edit(R.id.ll_name, ShopChangeNameAty.class);
        click(name, R.id.tv_save);
        // The name form reports an empty field in a dialog, while the other three forms use a
        // toast.
        assertTrue(dialogText().contains("请输入新店名"));
        click(edit(R.id.ll_tel, ShopChangeTelActivity.class), R.id.tv_save);
        assertEquals("请输入新的店内固话", toast());
        click(edit(R.id.ll_address, ShopChangeAddresAty.class), R.id.tv_save);
        assertEquals("请输入最新地址", toast());
        click(edit(R.id.ll_personcost, ShopChangePerCostAty.class), R.id.tv_save);
        assertEquals("请输入人均消费价格", toast());
    }

    @Test
    public void shopMenuList() {
        ShopMenuActivity a = open(ShopMenuActivity.class);
        waitFor(() -> rows(a).size() == 3);
        // The three seeded packages come back in this order.
        assertEquals(Arrays.asList("双人烤肉套餐", "四人豪华套餐", "单人午市套餐"), rows(a));
        click(a, R.id.iv_title_right);
        // The title's right button starts the add-package screen.
        assertEquals(AddShopMenuActivity.class.getName(), started(a).getComponent().getClassName());
        Intent row = clickRow(a, 1);
        assertEquals(ChangeShopMenuActivity.class.getName(), row.getComponent().getClassName());
        // A row tap passes the package as item, its picture paths as item_img (two for this
        // package) and its dishes as item_dish_list (three).
        assertEquals("四人豪华套餐", ((ShopMenu) row.getParcelableExtra("item")).getPackage_name());
        assertEquals(2, row.getStringArrayListExtra("item_img").size());
        assertEquals(3, row.getParcelableArrayListExtra("item_dish_list").size());
    }

    @Test
    public void addMenuPackage() {
        AddShopMenuActivity a = open(AddShopMenuActivity.class);
        type(a, R.id.tv_name, "家庭烤肉套餐");
        type(a, R.id.tv_price, "199.00");
        type(a, R.id.tv_origin_price, "259.00");
        type(a, R.id.tv_descr, "牛排、鸡翅、烤蔬菜");
        type(a, R.id.et_dishname, "牛排");
        type(a, R.id.et_dishprice, "58");
        click(a, R.id.ll_addimgs);
        // One photo pick adds one thumbnail to ll_imgs.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.ll_imgs)).getChildCount());
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        assertEquals("添加成功", toast());
        ShopMenuActivity list = open(ShopMenuActivity.class);
        waitFor(() -> rows(list).size() == 4);
        // The new package is listed fourth, at position 3.
        Intent row = clickRow(list, 3);
        ChangeShopMenuActivity c = open(ChangeShopMenuActivity.class, row);
        assertEquals("家庭烤肉套餐", text(c, R.id.tv_name));
        assertEquals("牛排、鸡翅、烤蔬菜", text(c, R.id.tv_descr));
        // The first dish row of the edit screen is filled from the package's first dish.
        assertEquals("牛排", text(c, R.id.et_dishname));
        assertEquals(1, row.getStringArrayListExtra("item_img").size());
    }

    @Test
    public void menuHasAtMostFiveDishRows() {
        AddShopMenuActivity a = open(AddShopMenuActivity.class);
        // The form starts with one dish row, so four adds reach five.
        for (int i = 0; i < 4; i++) click(a, R.id.iv_add);
        assertEquals(5, ((ViewGroup) a.findViewById(R.id.ll_dishcontain)).getChildCount());
        click(a, R.id.iv_add);
        // A sixth row is refused with a toast and the count stays at 5.
        assertEquals("菜单最多为五条", toast());
        assertEquals(5, ((ViewGroup) a.findViewById(R.id.ll_dishcontain)).getChildCount());
    }

    @Test
    public void editMenuPackage() {
        ShopMenuActivity list = open(ShopMenuActivity.class);
        waitFor(() -> rows(list).size() == 3);
        ChangeShopMenuActivity a = open(ChangeShopMenuActivity.class, clickRow(list, 0));
        assertEquals("五花肉、牛肋条、蔬菜拼盘", text(a, R.id.tv_descr));
        type(a, R.id.tv_name, "双人烤肉特惠餐");
        // On the edit screen the title's right button saves.
        click(a, R.id.iv_title_right);
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        ShopMenuActivity again = open(ShopMenuActivity.class);
        waitFor(() -> rows(again).size() == 3);
        assertEquals("双人烤肉特惠餐", rows(again).get(0));
        // a photo picked while editing joins the package's two
        ChangeShopMenuActivity b = open(ChangeShopMenuActivity.class, clickRow(again, 0));
        click(b, R.id.ll_addimgs);
        click(b, R.id.iv_title_right);
        waitFor(b::isFinishing);
        ShopMenuActivity third = open(ShopMenuActivity.class);
        waitFor(() -> rows(third).size() == 3);
        // The package had two pictures and one was added while editing, so three are expected.
        assertEquals(3, clickRow(third, 0).getStringArrayListExtra("item_img").size());
    }

    @Test
    public void deleteMenuPackage() {
        ShopMenuActivity list = open(ShopMenuActivity.class);
        waitFor(() -> rows(list).size() == 3);
        // Position 2 is 单人午市套餐 in the seeded order.
        ChangeShopMenuActivity a = open(ChangeShopMenuActivity.class, clickRow(list, 2));
        click(a, R.id.tv_delete);
        waitFor(a::isFinishing);
        assertEquals("删除成功", toast());
        ShopMenuActivity again = open(ShopMenuActivity.class);
        waitFor(() -> rows(again).size() == 2);
        assertFalse(rows(again).contains("单人午市套餐"));
    }

    @Test
    public void shopOrderList() {
        ShopOrderListActivity a = open(ShopOrderListActivity.class);
        waitFor(() -> rows(a).size() == 4);
        assertEquals(Arrays.asList("双人烤肉套餐", "四人豪华套餐", "单人午市套餐", "双人烤肉套餐"), rows(a));
        // Statuses line up with the packages above, row for row.
        assertEquals(Arrays.asList("待接单", "已接单", "已接单", "待接单"), column(a, R.id.tv_status));
    }

    @Test
    public void acceptAnOrder() {
        ShopOrderListActivity list = open(ShopOrderListActivity.class);
        waitFor(() -> rows(list).size() == 4);
        ShopOrderDetailActivity a = open(ShopOrderDetailActivity.class, clickRow(list, 0));
        // A pending order's detail button reads 接单.
        assertEquals("接单", text(a, R.id.tv_submit));
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        assertEquals("订单处理成功", toast());
        ShopOrderListActivity again = open(ShopOrderListActivity.class);
        waitFor(() -> rows(again).size() == 4);
        assertEquals("已接单", column(again, R.id.tv_status).get(0));
        ShopOrderDetailActivity done = open(ShopOrderDetailActivity.class, clickRow(again, 0));
        assertEquals("已接单", text(done, R.id.tv_submit));
        // Once accepted, the button shows the status and can no longer be clicked.
        assertFalse(done.findViewById(R.id.tv_submit).isClickable());
    }

    @Test
    public void ledgerByDate() {
        BillListActivity a = open(BillListActivity.class);
        waitFor(() -> rows(a).size() == 4);
        // Amounts of the four seeded bills, top to bottom.
        assertEquals(Arrays.asList("128.00", "238.00", "79.80", "256.00"), column(a, R.id.tv_money));
        click(a, R.id.iv_title_right);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((DatePicker) d.getWindow().getDecorView().findViewWithTag("date")).updateDate(2001, 0, 1);
        d.findViewById(android.R.id.button1).performClick();
        waitFor(() -> rows(a).isEmpty());
    }

    @Test
    public void billDetail() {
        BillListActivity list = open(BillListActivity.class);
        waitFor(() -> rows(list).size() == 4);
        BillDetailActivity a = open(BillDetailActivity.class, clickRow(list, 1));
        assertEquals("四人豪华套餐", text(a, R.id.tv_title));
        assertEquals("238.00", text(a, R.id.tv_price));
        assertEquals("小明", text(a, R.id.tv_recname));
        assertEquals("13800000001", text(a, R.id.tv_rectel));
        // A bill with only a package name and amount, built with Gson, checks that the detail
        // screen shows 无 for each missing recipient field.
        Bill bare = new Gson().fromJson("{\"package_name\":\"快餐A套餐\",\"real_pay_money\":\"18.00\"}", Bill.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra(BillDetailActivity.ITEM, bare);
        BillDetailActivity b = open(BillDetailActivity.class, i);
        assertEquals("无", text(b, R.id.tv_recname));
        assertEquals("无", text(b, R.id.tv_recaddress));
        assertEquals("无", text(b, R.id.tv_rectel));
    }

    /** Shop settings, once the store has arrived. */
    private ShoperSetupActivity setup() {
        ShoperSetupActivity s = open(ShoperSetupActivity.class);
        // The store arrives asynchronously; a non-empty name means it has been loaded.
        waitFor(() -> text(s, R.id.tv_name).length() > 0);
        return s;
    }

    /** Taps a row of shop settings and opens the edit screen it starts (with the store as "item"). */
    private <A extends Activity> A edit(int row, Class<A> c) {
        // Uses a freshly loaded settings screen, since the edit screen is started with the store
        // that screen holds.
        return edit(setup(), row, c);
    }

    private <A extends Activity> A edit(ShoperSetupActivity s, int row, Class<A> c) {
        click(s, row);
        return open(c, started(s));
    }

    private String settings(int id) {
        // Reads the field from a new settings screen, so it reflects what the server now returns.
        return text(setup(), id);
    }


    private void pref(String key, String value) {
        // Writes a preference; the one-argument pref from the base class reads one.
        com.hx.modao.util.PreferencesUtils.setPreferences(RuntimeEnvironment.getApplication(), key, value);
    }

    private RecyclerView list(Activity a) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.xrcv);
        // Lays the list out 20000 pixels tall so every row is attached, since column walks only
        // attached children.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private List<String> rows(Activity a) {
        return column(a, R.id.tv_title);
    }

    /** The text of the view id in each row of the list, top to bottom. */
    private List<String> column(Activity a, int id) {
        RecyclerView rv = list(a);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = (TextView) rv.getChildAt(i).findViewById(id);
            // Children without that view are skipped, so only rows that have it add an entry.
            if (t != null) l.add(t.getText().toString());
        }
        return l;
    }

    private Intent clickRow(Activity a, int position) {
        // The position goes straight to findViewHolderForAdapterPosition without any header
        // offset.
        list(a).findViewHolderForAdapterPosition(position).itemView.performClick();
        return started(a);
    }
}
