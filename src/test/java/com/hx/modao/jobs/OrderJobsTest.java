/*
 * Walks through ordering, payment, recharge, withdrawal, order lists and comments for a logged-in
 * user, against the test server whose recorded payments the tests inspect and mark paid. Order
 * screens are opened directly with the extras their callers would pass. Results are checked
 * through the lists the app later shows or the balances kept in preferences. payNext steps the
 * main looper one task at a time so a payment can be marked paid before the app's pay answer runs,
 * which is why the clicks leading into it must not idle the looper. List rows are read by forcing
 * a tall layout of the fragment's list.
 */
package com.hx.modao.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hx.modao.JobTestBase;
import com.hx.modao.MainActivity;
import com.hx.modao.R;
import com.hx.modao.base.BaseWebActivity;
import com.hx.modao.model.BaseModel.Chain;
import com.hx.modao.model.BaseModel.ChainPackage;
import com.hx.modao.model.BaseModel.OrderListItem;
import com.hx.modao.ui.activity.ChainPackageDetail;
import com.hx.modao.ui.activity.CommentActivity;
import com.hx.modao.ui.activity.LoginActivity;
import com.hx.modao.ui.activity.OrderActivity;
import com.hx.modao.ui.activity.OrderListActivity;
import com.hx.modao.ui.activity.PartWithDrawActivity;
import com.hx.modao.ui.activity.RechargeActivity;
import com.hx.modao.ui.activity.TakeOutODetailActivity;
import com.hx.modao.ui.activity.WithDrawActivity;
import com.hx.modao.ui.fragment.MeFragment;
import com.hx.modao.ui.fragment.ShopOrderListFragment;
import com.hx.modao.ui.fragment.TakeOutOrderFragment;
import com.hx.modao.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobsTest extends JobTestBase {

    /** The extras ChainPackageDetail passes for package 8 of store 4. */
    private OrderActivity packageOrder() {
        // Opens the order screen with a package's extras and waits until the user's address is
        // filled in, which shows the screen's data has loaded.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        i.putExtra("id", "8");
        i.putExtra("name", "双人烤肉套餐");
        i.putExtra("price", "128.00");
        i.putExtra("product_type_tc", "2");
        i.putExtra("STORE_ID", "4");
        OrderActivity a = open(OrderActivity.class, i);
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_address).contains("小明"));
        return a;
    }

    private void balances(int silver, int venosa) {
        // Writes both balances straight into preferences, where the screens read them.
        PreferencesUtils.setIntPreferences(RuntimeEnvironment.getApplication(), "silver_piece", silver);
        PreferencesUtils.setIntPreferences(RuntimeEnvironment.getApplication(), "fortunella_venosa", venosa);
    }

    private int silver() {
        return PreferencesUtils.getIntPreferences(RuntimeEnvironment.getApplication(), "silver_piece");
    }

    /**
     * Runs the looper task by task until the app has asked for payment number n+1, then (test only) marks the
     * payments paid. The pay answer is posted only after the payment exists, so it cannot run before that
     * (the click that leads here must not idle the looper: the whole chain could run within one idle).
     */
    private void payNext(int n) {
        // Ten seconds of wall time bound the loop; each pass checks the deadline first.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // An idle looper means the next step has not been posted yet, so the loop sleeps 5 ms
            // and looks again instead of spinning.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else if (server.payments.size() > n) {
                break;
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // Every recorded payment is marked paid, earlier ones included.
        server.payments.values().forEach(p -> p.paid = true);
    }

    /** The laid-out rows of a list fragment. */
    private List<View> rows(Fragment f) {
        ViewGroup x = (ViewGroup) f.getView().findViewById(R.id.xrcv);
        // Measuring and laying out at 480 by 9000 pixels makes the list tall enough to lay out
        // every seeded row as a child at once.
        x.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        x.layout(0, 0, 480, 9000);
        List<View> l = new ArrayList<>();
        // Only children with a tv_title view are kept, which leaves out the rows without one.
        for (int i = 0; i < x.getChildCount(); i++) if (x.getChildAt(i).findViewById(R.id.tv_title) != null) l.add(x.getChildAt(i));
        return l;
    }

    private List<View> loaded(Fragment f) {
        // The fragment's view may not exist yet when the tab opens, hence the null check before
        // rows().
        waitFor(() -> f.getView() != null && !rows(f).isEmpty());
        return rows(f);
    }

    private List<View> travelRows(OrderListActivity a) {
        click(a, R.id.rb_travel);
        // The travel fragment is reached through its static mFragment field after rb_travel is
        // clicked.
        return loaded(TakeOutOrderFragment.mFragment);
    }

    private View row(List<View> rows, int id, String text) {
        // Returns the first row whose view with that id shows exactly that text; no match fails
        // the test.
        for (View r : rows) if (text(r, id).equals(text)) return r;
        throw new AssertionError("no row " + text);
    }

    @Test
    public void packageOrderIsCreatedAndStaysUnpaidByWxAndAlipay() {
        loggedIn("1");
        OrderActivity a = packageOrder();
        View v = a.getWindow().getDecorView();
        assertEquals("双人烤肉套餐", text(v, R.id.tv_name));
        assertTrue(text(v, R.id.tv_address).contains("中街路100号"));
        // tv_plus raises the count from 1 to 2, so the total is 2 × 128.00 = 256.00.
        click(a, R.id.tv_plus);
        assertEquals("2", text(v, R.id.tv_count));
        assertEquals("合计：￥256.00", text(v, R.id.tv_total));
        // With the default payment the order is created but stays unpaid; the travel list then
        // holds four earlier orders plus this one.
        click(a, R.id.tv_submit);
        waitFor(() -> dialogText().contains("未支付"));
        assertEquals(5, travelRows(open(OrderListActivity.class)).size());

        OrderActivity b = packageOrder();
        ((RadioButton) b.findViewById(R.id.rb_ali)).setChecked(true);
        click(b, R.id.tv_submit);
        waitFor(() -> dialogText().contains("未支付") && server.payments.size() == 2);
        OrderListActivity l = open(OrderListActivity.class);
        List<View> rows = travelRows(l);
        assertEquals(6, rows.size());
        // The newest order comes first and its status is 0, unpaid.
        rows.get(0).findViewById(R.id.ll_item).performClick();
        assertEquals("0", ((OrderListItem) started(l).getParcelableExtra("item")).getOrder_status());
        // with the backend out of reach, the 提交中 dialog closes again
        OrderActivity c = packageOrder();
        server.stop();
        click(c, R.id.tv_submit);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paidPackageOrderBecomesStatus1() {
        loggedIn("1");
        OrderActivity a = packageOrder();
        // performClick rather than click, so the looper is not idled before payNext steps it.
        a.findViewById(R.id.tv_submit).performClick();
        // payNext(0) waits for the first payment and marks it paid; the activity then finishes
        // with the toast 支付成功.
        payNext(0);
        waitFor(a::isFinishing);
        assertEquals("支付成功", toast());
        OrderListActivity l = open(OrderListActivity.class);
        List<View> rows = travelRows(l);
        // A paid order shows status 1 in the first row, and the list still holds five rows.
        assertEquals(5, rows.size());
        rows.get(0).findViewById(R.id.ll_item).performClick();
        OrderListItem item = started(l).getParcelableExtra("item");
        assertEquals("双人烤肉套餐", item.getPackage_name());
        assertEquals("1", item.getOrder_status());
    }

    @Test
    public void productOrderReachesMallOrders() {
        loggedIn("1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        // The type extra shop sends this order to the mall list; two earlier mall orders plus this
        // one make three.
        i.putExtra("type", "shop");
        i.putExtra("name", "百家安秘制辣酱");
        i.putExtra("price", "29.90");
        i.putExtra("STORE_ID", "0");
        i.putExtra("id", "17");
        OrderActivity a = open(OrderActivity.class, i);
        click(a, R.id.tv_submit);
        waitFor(() -> dialogText().contains("未支付"));
        open(OrderListActivity.class);
        List<View> rows = loaded(ShopOrderListFragment.mFragment);
        assertEquals(3, rows.size());
        assertEquals("百家安秘制辣酱", text(rows.get(0), R.id.tv_title));
        // A new product order shows the status 代发货.
        assertEquals("代发货", text(rows.get(0), R.id.tv_status));
    }

    @Test
    public void meTabShowsBalancesAndOpensItsScreens() {
        loggedIn("1");
        balances(200, 5);
        MainActivity a = open(MainActivity.class);
        // The static is cleared so the wait below cannot pass on a fragment left by an earlier
        // test.
        MeFragment.mFragment = null;
        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(3).performClick();
        waitFor(() -> MeFragment.mFragment != null && MeFragment.mFragment.getView() != null);
        View v = MeFragment.mFragment.getView();
        // Both values come from balances(200, 5): the venosa count with 个 and the silver count
        // with 颗.
        assertEquals("5个", text(v, R.id.tv_venosa));
        assertEquals("200颗", text(v, R.id.tv_silver));
        int[] ids = {R.id.ll_cz, R.id.ll_tx, R.id.ll_dd};
        Class<?>[] screens = {RechargeActivity.class, WithDrawActivity.class, OrderListActivity.class};
        for (int k = 0; k < ids.length; k++) {
            v.findViewById(ids[k]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[k].getName(), started(a).getComponent().getClassName());
        }
    }

    @Test
    public void rechargeStaysUnpaidUntilPaidThenCredits() {
        loggedIn("1");
        RechargeActivity a = open(RechargeActivity.class);
        ListView lv = (ListView) a.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("充100元 送10元宝", lv.getAdapter().getItem(1));
        // The first pick of option 1 leaves its payment unpaid.
        lv.performItemClick(null, 1, 1);
        waitFor(() -> dialogText().contains("未支付"));
        // The second pick creates a second payment; payNext(1) waits for it and marks both paid.
        lv.performItemClick(null, 1, 1);
        payNext(1);
        waitFor(a::isFinishing);
        assertEquals("充值成功", toast());
        // Logging in again refreshes the stored balance, which now includes the credited recharge,
        // giving 310.
        LoginActivity l = open(LoginActivity.class);
        type(l, R.id.et_account, "13800000001");
        type(l, R.id.et_password, "123456");
        click(l, R.id.tv_login);
        waitFor(l::isFinishing);
        assertEquals(310, silver());
    }

    private void fillBank(Dialog d) {
        ((TextView) d.findViewById(R.id.et_bankname)).setText("工商银行");
        ((TextView) d.findViewById(R.id.et_banknum)).setText("6222000000000001");
        ((TextView) d.findViewById(R.id.et_name)).setText("小明");
        // Filling all three fields before submitting passes the checks exercised by bankChecks.
        d.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void withdrawWholeBalance() {
        loggedIn("1");
        balances(200, 5);
        WithDrawActivity a = open(WithDrawActivity.class);
        View v = a.getWindow().getDecorView();
        assertEquals("¥200", text(v, R.id.tv_zhye));
        assertEquals("元宝200个", text(v, R.id.tv_yb));
        assertEquals("金豆5颗", text(v, R.id.tv_jd));
        // tv_all asks to withdraw the whole balance and opens the bank dialog.
        click(a, R.id.tv_all);
        Dialog d = ShadowDialog.getLatestDialog();
        fillBank(d);
        // A complete form closes the dialog at once, before the server answers; the success toast
        // and a zero balance follow.
        assertFalse(d.isShowing());
        waitFor(() -> toastIs("申请提现成功"));
        assertEquals(0, silver());
    }

    @Test
    public void withdrawPart() {
        loggedIn("1");
        balances(200, 5);
        PartWithDrawActivity a = open(PartWithDrawActivity.class);
        assertEquals("当前可提现金额为200元", text(a.getWindow().getDecorView(), R.id.tv_canwithdraw));
        type(a, R.id.et_money, "50");
        // Withdrawing 50 of 200 leaves 150.
        click(a, R.id.tv_part);
        fillBank(ShadowDialog.getLatestDialog());
        waitFor(a::isFinishing);
        assertEquals("提现申请成功", toast());
        assertEquals(150, silver());
    }

    /** The bank dialog reports the first empty field, in order, and stays open. */
    private void bankChecks(Dialog d) {
        // Each pass clicks submit with one more field still empty, reads that field's message,
        // then fills the field with x.
        String[] msg = {"请输入银行名称", "请输入银行卡号", "请输入姓名"};
        int[] ids = {R.id.et_bankname, R.id.et_banknum, R.id.et_name};
        for (int k = 0; k < 3; k++) {
            d.findViewById(R.id.tv_submit).performClick();
            assertEquals(msg[k], toast());
            ((TextView) d.findViewById(ids[k])).setText("x");
        }
        // The loop ends before a fourth click, so nothing is submitted and the dialog stays open.
        assertTrue(d.isShowing());
    }

    @Test
    public void withdrawRules() {
        loggedIn("1");
        balances(0, 5);
        WithDrawActivity w = open(WithDrawActivity.class);
        // The dialogs shown so far are counted, so the checks below can show a refusal opens none.
        int shown = ShadowDialog.getShownDialogs().size();
        click(w, R.id.tv_all);
        // A zero balance is refused with a toast before any dialog opens.
        assertEquals("余额不足,不能提现", toast());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        balances(200, 5);
        w = open(WithDrawActivity.class);
        click(w, R.id.tv_all);
        bankChecks(ShadowDialog.getLatestDialog());

        PartWithDrawActivity p = open(PartWithDrawActivity.class);
        shown = ShadowDialog.getShownDialogs().size();
        // Empty, non-numeric and above-balance amounts (201 against 200) all get the same message;
        // the toast is reset each time so an earlier one is not read.
        for (String m : new String[]{"", "abc", "201"}) {
            ShadowToast.reset();
            type(p, R.id.et_money, m);
            click(p, R.id.tv_part);
            assertEquals(m, "请输入正确金额", toast());
        }
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // 200, exactly the balance, is accepted and opens the bank dialog.
        type(p, R.id.et_money, "200");
        click(p, R.id.tv_part);
        bankChecks(ShadowDialog.getLatestDialog());
        // The balance is unchanged because the bank form was never submitted.
        assertEquals(200, silver());
    }

    @Test
    public void myOrdersListBothKinds() {
        loggedIn("1");
        OrderListActivity a = open(OrderListActivity.class);
        List<View> mall = loaded(ShopOrderListFragment.mFragment);
        assertEquals(2, mall.size());
        // A shipped mall order opens a web page titled 快递信息 that carries its tracking number; one
        // awaiting shipment only gets a toast.
        row(mall, R.id.tv_status, "已发货").performClick();
        Intent web = started(a);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.kuaidi100.com/index_all.html?type=shunfeng&postid=SF1234567890", web.getStringExtra("url"));
        assertEquals("快递信息", web.getStringExtra("title"));
        row(mall, R.id.tv_status, "代发货").performClick();
        assertEquals("暂无快递信息", toast());

        List<View> travel = travelRows(a);
        assertEquals(4, travel.size());
        View done = row(travel, R.id.tv_status, "已结束");
        assertEquals("单人午市套餐", text(done, R.id.tv_title));
        // Only the finished order shows the ll_pj comment area, and its comment link opens
        // CommentActivity.
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_pj).getVisibility());
        assertEquals(View.GONE, row(travel, R.id.tv_title, "四人豪华套餐").findViewById(R.id.ll_pj).getVisibility());
        done.findViewById(R.id.tv_pj).performClick();
        assertEquals(CommentActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void confirmReceipt() {
        loggedIn("1");
        OrderListActivity l = open(OrderListActivity.class);
        row(travelRows(l), R.id.tv_title, "双人烤肉套餐").findViewById(R.id.ll_item).performClick();
        Intent i = started(l);
        assertEquals("1", ((OrderListItem) i.getParcelableExtra("item")).getOrder_status());
        // The detail screen is opened with the same intent the list row built, status 1.
        TakeOutODetailActivity a = open(TakeOutODetailActivity.class, i);
        click(a, R.id.tv_buy);
        waitFor(() -> toastIs("确认成功"));
        // After confirmation the button is hidden and the list shows two finished orders, the
        // earlier one and this one.
        assertEquals(View.GONE, a.findViewById(R.id.tv_buy).getVisibility());
        int done = 0;
        for (View r : travelRows(open(OrderListActivity.class))) if (text(r, R.id.tv_status).equals("已结束")) done++;
        assertEquals(2, done);
    }

    @Test
    public void commentOnFinishedOrder() {
        loggedIn("1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
        // The id is today's date in yyyyMMdd followed by a fixed suffix, so it names an order set
        // up for the current day.
        i.putExtra("id", new SimpleDateFormat("yyyyMMdd").format(new Date()) + "00000027"); // seeded, status 5
        CommentActivity a = open(CommentActivity.class, i);
        // Input of only spaces is rejected as empty.
        type(a, R.id.et_input, "  ");
        click(a, R.id.tv_comment);
        assertTrue(dialogText().contains("评论不能为空"));
        type(a, R.id.et_input, "午市套餐很实惠");
        ((RatingBar) a.findViewById(R.id.ratingBar)).setRating(4);
        click(a, R.id.tv_comment);
        waitFor(a::isFinishing);
        assertEquals("评价成功", toast());

        Gson g = new Gson();
        Intent d = new Intent(RuntimeEnvironment.getApplication(), ChainPackageDetail.class);
        // The detail screen's parcelables are built from minimal JSON with Gson: store 4 and
        // package 10, with empty image and item lists.
        d.putExtra(ChainPackageDetail.ITEM, g.fromJson("{\"id\":\"4\"}", Chain.class));
        d.putExtra(ChainPackageDetail.PRODUCT_ITEM, g.fromJson("{\"id\":\"10\",\"package_name\":\"单人午市套餐\",\"img_list\":[]}", ChainPackage.class));
        d.putParcelableArrayListExtra(ChainPackageDetail.PRODUCT_ITEM_LIST, new ArrayList<>());
        Activity p = open(ChainPackageDetail.class, d);
        // The new comment must appear in the package's comment list together with the commenting
        // user's name.
        waitFor(() -> allText(p.findViewById(R.id.ll_pl)).contains("午市套餐很实惠"));
        assertTrue(allText(p.findViewById(R.id.ll_pl)).contains("小明"));
    }
}
