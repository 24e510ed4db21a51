/*
 * Drives the splash screen, the main screen's bottom tabs and the home, mall and sign-in lists
 * under Robolectric against seeded data, checking what each screen shows and which activity each
 * click starts. Most tests begin with main(), which waits until the first page of data has loaded.
 * The helpers then find the one visible tab fragment and read its XRecyclerView. Paging is driven
 * by scrolling to the last row and reporting an idle scroll state, and refresh by calling the
 * swipe layout's listener directly. The start-up location comes from the system property
 * modao.location.
 */
package com.hx.modao.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hx.modao.JobTestBase;
import com.hx.modao.MainActivity;
import com.hx.modao.R;
import com.hx.modao.base.BaseHtmlActivity;
import com.hx.modao.base.BaseWebActivity;
import com.hx.modao.ui.activity.ChainListActivity;
import com.hx.modao.ui.activity.CompanyActivity;
import com.hx.modao.ui.activity.KitchenListActivity;
import com.hx.modao.ui.activity.LoginActivity;
import com.hx.modao.ui.activity.ProductDescrbActivity;
import com.hx.modao.ui.activity.ProductDetailActivity;
import com.hx.modao.ui.activity.SplashActivity;
import com.hx.modao.ui.event.LoginCancelEvent;
import com.hx.modao.ui.event.LoginSuccEvent;
import com.hx.modao.ui.fragment.HomeFragment;
import com.hx.modao.ui.fragment.MeFragment;
import com.hx.modao.ui.fragment.ShopFragment;
import com.hx.modao.ui.fragment.SignInFragment;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.location.Activity01;
import com.hx.modao.view.widget.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends JobTestBase {

    /**
     * Runs after each test so a location set by titleAt or locationSetsTitleAndCoordinates cannot
     * reach later tests through the JVM-wide system properties.
     */
    @After
    public void clearLocation() {
        System.clearProperty("modao.location");
    }

    private MainActivity main() {
        MainActivity a = open(MainActivity.class);
        // Both counts must match before a test acts: five first-page news rows and three
        // headlines, so later assertions see loaded data rather than an empty list.
        waitFor(() -> rows(a) == 5 && flipper(a).getChildCount() == 3);
        return a;
    }

    private void tab(Activity a, int i) {
        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(i).performClick();
        // Idling the main looper runs the work the click posted; without it shown() could still
        // return the previous tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the tab fragments and returns the single visible one, failing if a second is visible;
     * returns null when all are hidden.
     */
    private Fragment shown(MainActivity a) {
        Fragment f = null;
        for (Fragment x : tabs(a)) {
            if (!x.isHidden()) {
                assertTrue("one shown", f == null);
                f = x;
            }
        }
        return f;
    }

    /** The tab fragments (Glide adds fragments of its own). */
    private List<Fragment> tabs(MainActivity a) {
        List<Fragment> l = new java.util.ArrayList<>();
        // Keeps only fragments placed in the R.id.fl container, the frame the tabs share.
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x.getId() == R.id.fl) l.add(x);
        return l;
    }

    private XRecyclerView list(Activity a) {
        // Searches the shown fragment's own view rather than the activity, so the lists of hidden
        // tabs, which stay attached, are not picked up.
        return (XRecyclerView) shown((MainActivity) a).getView().findViewById(R.id.xrcv);
    }

    /** Data rows of the shown list: all adapter rows but the header, footers and the load-more row. */
    private int rows(Activity a) {
        XRecyclerView x = list(a);
        // Subtracts the headers, one load-more row and, on the sign-in tab, one more footer (the
        // row with tv_signin); e.g. one header, four news rows, that footer and the load-more row
        // make 7 items, and 7 - 1 - 1 - 1 = 4.
        return x.getAdapter().getItemCount() - x.getHeadersCount() - 1 - (shown((MainActivity) a) instanceof SignInFragment ? 1 : 0);
    }

    private ViewFlipper flipper(Activity a) {
        return (ViewFlipper) a.findViewById(R.id.viewflipper);
    }

    /** Scrolls to the end of the list and lets it come to rest, which asks for the next page. */
    private void loadMore(Activity a) {
        XRecyclerView x = list(a);
        // Scrolling to the last adapter position brings the load-more row on screen; the idle lets
        // layout happen before the state change is reported.
        x.scrollToPosition(x.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Reports the idle state by hand; the tests rely on this call, once the last row is laid
        // out, to request the next page.
        x.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** What the list's last (load-more) row says: "加载中...", "没有更多了" or nothing. */
    private String loadMoreText(Activity a) {
        // mLoadMoreText is private, so it is read by reflection; a hidden text view counts as
        // empty, which is also its state after a refresh.
        TextView t = (TextView) field(XRecyclerView.class, "mLoadMoreText", list(a));
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    /** The laid-out view of a list row; negative positions count from the end. */
    private View row(Activity a, int position) {
        XRecyclerView x = list(a);
        // E.g. position -2 with 9 adapter items gives 7, the row just before the load-more row.
        int p = position < 0 ? x.getAdapter().getItemCount() + position : position;
        x.scrollToPosition(p);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // scroll and idle above must come first.
        return x.findViewHolderForAdapterPosition(p).itemView;
    }

    private void pullToRefresh(SwipeRefreshLayout s) {
        // setRefreshing(true) only shows the spinner and does not notify the listener, so the
        // private mListener is fetched and called to start the same reload a user's pull would.
        s.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener", s)).onRefresh();
    }

    private Object field(Class<?> c, String name, Object of) {
        try {
            // getDeclaredField sees only fields declared on c itself, so c must be the declaring
            // class, not a subclass.
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            // A reflection failure, such as a renamed field, becomes an unchecked exception that
            // fails the test.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void splashOpensMainAfterItsAnimation() {
        // The looper has not advanced yet, so the delayed start must not have happened.
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        assertNull(started(s));
        // Advancing the main looper's clock by 1600 ms runs the delayed work that starts
        // MainActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MainActivity.class.getName(), started(s).getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void bottomTabsShowOneFragmentEach() {
        MainActivity a = main();
        Fragment home = shown(a);
        assertTrue(home instanceof HomeFragment);
        tab(a, 1);
        Fragment shop = shown(a);
        assertTrue(shop instanceof ShopFragment);
        assertTrue(home.isHidden());
        tab(a, 2);
        assertTrue(shown(a) instanceof SignInFragment);
        tab(a, 1);
        // assertSame shows tabs are hidden and shown again rather than recreated; the count of
        // three below confirms revisits add no fragment.
        assertSame(shop, shown(a));
        tab(a, 0);
        assertSame(home, shown(a));
        assertEquals(3, tabs(a).size());
    }

    @Test
    public void meTabAsksForLoginAndLoginEventsPickTheTab() {
        MainActivity a = main();
        tab(a, 1);
        // Without a login the Me tab starts LoginActivity with extra login = s and leaves the shop
        // tab shown and selected.
        tab(a, 3);
        Intent login = started(a);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("s", login.getStringExtra("login"));
        assertTrue(shown(a) instanceof ShopFragment);
        assertTrue(((ViewGroup) a.findViewById(R.id.tab)).getChildAt(1).isSelected());
        // A cancelled login falls back to the home tab, not to the shop tab that was selected.
        EventBus.getDefault().post(new LoginCancelEvent());
        assertTrue(shown(a) instanceof HomeFragment);
        // The user is stored before the success event, which then shows MeFragment and selects tab
        // 3; the looper is idled before checking.
        loggedIn("1");
        EventBus.getDefault().post(new LoginSuccEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(a) instanceof MeFragment);
        assertTrue(((ViewGroup) a.findViewById(R.id.tab)).getChildAt(3).isSelected());
        // a closed main screen no longer takes the events
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Destroying the activity must unregister it from the default EventBus.
        c.destroy();
        assertFalse(EventBus.getDefault().isRegistered(c.get()));
    }

    /** Opens the main screen with the given location setting and stops it again; gives the home title. */
    private String titleAt(String location) {
        // Clearing on null keeps a value from an earlier call out of this run.
        if (location == null) System.clearProperty("modao.location");
        else System.setProperty("modao.location", location);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The title is read only once the home list has loaded, as in main().
        waitFor(() -> rows(c.get()) == 5);
        String title = text(shown(c.get()).getView(), R.id.title_txt);
        c.pause().stop();
        return title;
    }

    @Test
    public void locationSetsTitleAndCoordinates() {
        // the location permission is asked for; once the user grants it, the location comes
        System.setProperty("modao.location", "41.80,123.43,沈阳市,和平区,南京北街");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The shadow records the permission request; the first permission asked for is fine
        // location.
        String[] asked = shadowOf(c.get()).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // With the permissions granted in the shadow, the callback is invoked by hand with request
        // code 1000 and two GRANTED results, which lets the location arrive.
        c.get().onRequestPermissionsResult(1000, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The title joins the third, fourth and fifth comma-separated fields with no separator:
        // 沈阳市 + 和平区 + 南京北街.
        waitFor(() -> "沈阳市和平区南京北街".equals(text(shown(c.get()).getView(), R.id.title_txt)));
        c.pause().stop();
        assertEquals("沈阳市和平区南京北街", titleAt("41.80,123.43,沈阳市,和平区,南京北街"));
        // The first two fields are stored as latitude and lontitude; 41.80 comes back as 41.8, so
        // the stored text is a number's string form, not the raw field.
        assertEquals("41.8", pref("latitude"));
        assertEquals("123.43", pref("lontitude"));
        // no location: the title stays and nothing is stored
        PreferencesUtils.reset(RuntimeEnvironment.getApplication());
        assertEquals("百家安", titleAt(null));
        assertEquals("", pref("latitude"));
        // a location without a city
        assertEquals("未获取到", titleAt("41.80,123.43, , , "));
    }

    @Test
    public void titlePicksCityByHand() {
        MainActivity a = main();
        click(a, R.id.title_txt);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Activity01.class.getName(), pick.intent.getComponent().getClassName());
        // Only the low 16 bits are compared, since the support library uses the upper bits of the
        // request code when a fragment starts the activity.
        assertEquals(10020, pick.requestCode & 0xffff);

        Activity01 city = open(Activity01.class, pick.intent);
        ListView lv = (ListView) city.findViewById(R.id.lv);
        assertEquals("大连市", lv.getAdapter().getItem(1));
        // Clicking position 1 picks 大连市; the city screen must finish with RESULT_OK and a result
        // intent.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        assertTrue(city.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        // receiveResult hands that intent back to MainActivity as the answer to the pick request,
        // which sets the home title.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("大连市", text(shown(a).getView(), R.id.title_txt));
    }

    @Test
    public void bannerShowsSeedAndOpensByType() {
        MainActivity a = main();
        // The banner's ViewPager is the first child of the roll_view_pager container.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.roll_view_pager)).getChildAt(0);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        Class<?>[] opens = {ProductDetailActivity.class, BaseWebActivity.class, BaseHtmlActivity.class};
        Intent[] got = new Intent[3];
        for (int i = 0; i < 3; i++) {
            ((View) pager.getAdapter().instantiateItem(pager, i)).performClick();
            got[i] = started(a);
            assertEquals(opens[i].getName(), got[i].getComponent().getClassName());
        }
        // The three banners differ by type: a product id, an image URL and HTML content each go in
        // their own extra.
        assertEquals("17", got[0].getStringExtra("product_id"));
        assertTrue(got[1].getStringExtra("url").endsWith("img/banner/home2.png"));
        assertTrue(got[2].getStringExtra("content").contains("新店开业"));
    }

    @Test
    public void headlinesFlipAndRefreshDoesNotDuplicate() {
        MainActivity a = main();
        ViewFlipper f = flipper(a);
        assertEquals("百家安头条1", text(f.getChildAt(0), R.id.tv));
        assertTrue(f.isFlipping());
        View old = f.getChildAt(0);
        SwipeRefreshLayout swr = (SwipeRefreshLayout) a.findViewById(R.id.swr);
        pullToRefresh(swr);
        // A new view at child 0 shows the headlines were rebuilt; the count of three afterwards
        // shows the reload replaced them rather than appending.
        waitFor(() -> f.getChildAt(0) != old && !swr.isRefreshing());
        settle();
        assertEquals(3, f.getChildCount());
        // Clicking the third headline's text opens its HTML page with the headline as the title.
        f.getChildAt(2).findViewById(R.id.tv).performClick();
        Intent i = started(a);
        assertEquals(BaseHtmlActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("百家安头条3", i.getStringExtra("title"));
        assertEquals("<p>头条3</p>", i.getStringExtra("content"));
    }

    @Test
    public void homeNewsPagesFiveAtATime() {
        MainActivity a = main();
        // Page one holds five news items; the second request adds two, giving seven, and a third
        // returns none, so the load-more row shows 没有更多了.
        loadMore(a);
        waitFor(() -> rows(a) == 7);
        loadMore(a);
        waitFor(() -> loadMoreText(a).equals("没有更多了"));
        assertEquals(7, rows(a));
        row(a, 6).performClick();
        Intent i = started(a);
        assertEquals(BaseHtmlActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("百家安资讯6", i.getStringExtra("title"));
        assertEquals("<h3>百家安资讯6</h3><p>资讯正文。</p>", i.getStringExtra("content"));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        MainActivity a = main();
        int[] ids = {R.id.ll_cy, R.id.ll_cp, R.id.ll_gs, R.id.ll_sc};
        Class<?>[] opens = {ChainListActivity.class, ProductDescrbActivity.class, CompanyActivity.class, KitchenListActivity.class};
        for (int i = 0; i < 4; i++) {
            click(a, ids[i]);
            assertEquals(opens[i].getName(), started(a).getComponent().getClassName());
        }
    }

    @Test
    public void signInNewsHeaderRowsAndFooter() {
        MainActivity a = main();
        tab(a, 2);
        // On the sign-in tab the first three news items go into the header's ll layout, and only
        // the rest, four, are list rows.
        waitFor(() -> rows(a) == 4);
        ViewGroup header = (ViewGroup) a.findViewById(R.id.ll);
        assertEquals(3, header.getChildCount());
        assertEquals("签到资讯1", text(header.getChildAt(0), R.id.tv_title));
        header.getChildAt(2).performClick();
        assertEquals("<h3>签到资讯3</h3>", started(a).getStringExtra("content"));
        // Adapter position 1 is the first data row after the header, so it opens the fourth news
        // item.
        row(a, 1).performClick();
        assertEquals("<h3>签到资讯4</h3>", started(a).getStringExtra("content"));
        // Position -2, just before the load-more row, is the sign-in footer, shown even without a
        // login.
        assertTrue(row(a, -2).findViewById(R.id.tv_signin).isShown());
    }

    @Test
    public void dailyCheckInOncePerDay() {
        loggedIn("1");
        MainActivity a = main();
        tab(a, 2);
        waitFor(() -> rows(a) == 4);
        View signIn = row(a, -2).findViewById(R.id.tv_signin);
        signIn.performClick();
        waitFor(() -> toastIs("签到成功"));
        // the seed gives user 1 five
        assertEquals(6, PreferencesUtils.getIntPreferences(RuntimeEnvironment.getApplication(), "fortunella_venosa"));
        assertEquals(CommonFunction.DateToStr(new Date()), pref("sign_time"));
        ShadowToast.reset();
        // With sign_time equal to today the click is refused at once with 已签到, without waiting for
        // the server.
        signIn.performClick();
        assertEquals("已签到", toast());
        // the server refuses a second sign-in of the day, too
        PreferencesUtils.setPreferences(RuntimeEnvironment.getApplication(), "sign_time", "");
        ShadowToast.reset();
        signIn.performClick();
        waitFor(() -> toastIs("今日已签到"));
        assertEquals(6, PreferencesUtils.getIntPreferences(RuntimeEnvironment.getApplication(), "fortunella_venosa"));
    }

    /** The list bases' paging, on the mall tab (8 products, 6 a page, pull-to-refresh reloads). */
    @Test
    public void listPagingAppendsStopsAndReloadsFromPageOne() {
        MainActivity a = main();
        tab(a, 1);
        // Mall pages hold six products: 6, then 8, then an empty page that shows 没有更多了.
        waitFor(() -> rows(a) == 6);
        loadMore(a);
        waitFor(() -> rows(a) == 8);
        loadMore(a);
        waitFor(() -> loadMoreText(a).equals("没有更多了"));
        // Another scroll past the end keeps the end message, so paging stays stopped.
        loadMore(a);
        assertEquals("没有更多了", loadMoreText(a));
        // The mall tab's swipe layout has id base_swr rather than swr.
        pullToRefresh((SwipeRefreshLayout) shown(a).getView().findViewById(R.id.base_swr));
        waitFor(() -> rows(a) == 6);
        // A refresh hides the load-more text again and restarts paging at page one, so the next
        // scroll again brings the count to 8.
        assertEquals("", loadMoreText(a));
        loadMore(a);
        waitFor(() -> rows(a) == 8);
    }
}
