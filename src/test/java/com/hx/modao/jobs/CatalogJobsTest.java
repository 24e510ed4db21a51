/*
 * Walks the browsing screens as a user would and checks what each list and detail screen shows for
 * the server's data, and which intent each tap starts. It covers chain stores with category filter
 * and distance, a store's packages, a package's reviews and images, the company tabs, product
 * introductions, the shop grid, product detail and kitchens. Lists are XRecyclerViews read through
 * titles and row, which force a tall layout so every position gets a view holder, while waitFor
 * polls until the expected rows appear. Deeper screens are opened from the intent the previous
 * screen started (chainIntent, packageIntent, kitchenIntent), so each test rebuilds its path from
 * the list screen.
 */
package com.hx.modao.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.hx.modao.JobTestBase;
import com.hx.modao.MainActivity;
import com.hx.modao.R;
import com.hx.modao.base.BaseHtmlActivity;
import com.hx.modao.model.BaseModel.Chain;
import com.hx.modao.model.BaseModel.ChainPackage;
import com.hx.modao.model.BaseModel.Kitchen;
import com.hx.modao.model.BaseModel.VarietyListBean;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.activity.ChainDetailActivity;
import com.hx.modao.ui.activity.ChainListActivity;
import com.hx.modao.ui.activity.ChainPackageDetail;
import com.hx.modao.ui.activity.CompanyActivity;
import com.hx.modao.ui.activity.ImagePagerActivity;
import com.hx.modao.ui.activity.KitchenDetailActivity;
import com.hx.modao.ui.activity.KitchenListActivity;
import com.hx.modao.ui.activity.LoginActivity;
import com.hx.modao.ui.activity.OrderActivity;
import com.hx.modao.ui.activity.ProductDescrbActivity;
import com.hx.modao.ui.activity.ProductDetailActivity;
import com.hx.modao.ui.fragment.ChainListFragment;
import com.hx.modao.ui.fragment.CompanyHonorFragment;
import com.hx.modao.ui.fragment.ShopFragment;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.view.widget.XRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CatalogJobsTest extends JobTestBase {

    @Test
    public void chainStoresFilterByCategoryAndOpenDetail() {
        ChainListActivity a = open(ChainListActivity.class);
        XRecyclerView x = a.findViewById(R.id.xrcv);
        // Four stores are shown before any filter.
        waitFor(() -> titles(x).size() == 4);
        assertEquals("示例连锁", text(a, R.id.title_txt));
        // want[k] holds the titles expected after tapping popup row k.
        String[][] want = {{"百家安烤肉(中街店)"}, {"百家安火锅(太原街店)", "百家安火锅(浑南店)"}, {"百家安快餐(北站店)"}};
        for (int k : new int[]{2, 1, 0}) { // 快餐 (type 4), 火锅 (3), 涮烤 (2)
            // Opens the category popup again for each pick, then taps row k in the latest popup
            // window.
            click(a, R.id.ll_cate);
            tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), k);
            // Compared as sets, because the row order after filtering is not asserted.
            HashSet<String> w = new HashSet<>(Arrays.asList(want[k]));
            waitFor(() -> new HashSet<>(titles(x)).equals(w));
        }
        // The one store left after the last filter; the Chain parcel it passes has id "4".
        click(row(x, 0));
        Intent i = next(a, ChainDetailActivity.class);
        assertEquals("4", ((Chain) i.getParcelableExtra("item")).getId());
    }

    @Test
    public void chainRowsShowDistanceInMetresOrKilometres() {
        // The device position is written to preferences before the list opens, so row distances
        // are measured from it.
        PreferencesUtils.setPreferences(RuntimeEnvironment.getApplication(), "lontitude", "123.4702610000");
        PreferencesUtils.setPreferences(RuntimeEnvironment.getApplication(), "latitude", "41.8323930000");
        ChainListActivity a = open(ChainListActivity.class);
        XRecyclerView x = a.findViewById(R.id.xrcv);
        waitFor(() -> titles(x).size() == 4);
        View near = row(x, titles(x).indexOf("百家安烤肉(中街店)")), far = row(x, titles(x).indexOf("百家安火锅(太原街店)"));
        // The store at the device position shows 0 with unit m; the farther one shows 5 with unit
        // km.
        assertEquals("0m", text(near, R.id.tv_dis) + text(near, R.id.tv_unit));
        assertEquals("5km", text(far, R.id.tv_dis) + text(far, R.id.tv_unit));
    }

    @Test
    public void chainStoreDetailShowsHeaderPackagesDialsAndOpensPackage() {
        ChainDetailActivity a = open(ChainDetailActivity.class, chainIntent());
        XRecyclerView x = a.findViewById(R.id.xrcv);
        // Three package rows after the store header row at position 0.
        waitFor(() -> titles(x).size() == 3);
        assertEquals(Arrays.asList("双人烤肉套餐", "四人豪华套餐", "单人午市套餐"), titles(x));
        View h = row(x, 0);
        assertEquals("百家安烤肉(中街店)", text(h, R.id.tv_title));
        assertEquals("炭火现烤，肉质鲜嫩", text(h, R.id.tv_content));
        assertEquals("沈阳市沈河区中街路100号", text(h, R.id.tv_locate));
        assertEquals("营业时间:10:00-22:00", text(h, R.id.tv_time));
        // The phone icon starts ACTION_DIAL with a tel: Uri built from the store's number.
        click(h.findViewById(R.id.iv_tel));
        Intent dial = started(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:024-88880001", dial.getDataString());
        // a reload (pull to refresh) shows each package's three varieties once
        a.reloadData();
        settle();
        // Position 2 is the second package, because the header takes position 0.
        LinearLayout v = row(x, 2).findViewById(R.id.ll_contain);
        assertEquals(3, v.getChildCount());
        assertEquals("雪花牛肉", text(v.getChildAt(0), R.id.tv_name));
        // The intent carries the store, the chosen package and that package's variety list.
        click(row(x, 2));
        Intent i = next(a, ChainPackageDetail.class);
        assertEquals("4", ((Chain) i.getParcelableExtra("item")).getId());
        assertEquals("四人豪华套餐", ((ChainPackage) i.getParcelableExtra("product_item")).getPackage_name());
        ArrayList<VarietyListBean> l = i.getParcelableArrayListExtra("product_item_list");
        assertEquals("雪花牛肉", l.get(0).getVariety_name());
    }

    @Test
    public void packageDetailShowsReviewsAndPagesItsImages() {
        ChainPackageDetail a = open(ChainPackageDetail.class, packageIntent(0));
        LinearLayout pl = a.findViewById(R.id.ll_pl);
        // Reviews are added to ll_pl only once the reply arrives.
        waitFor(() -> pl.getChildCount() > 0);
        assertEquals("双人烤肉套餐", text(a, R.id.tv_title));
        assertEquals("百家安烤肉(中街店)", text(a, R.id.tv_ctitle));
        assertEquals(2, pl.getChildCount()); // the two newest of three
        assertEquals("小红", text(pl.getChildAt(0), R.id.tv_name));
        assertEquals("服务热情，上菜快", text(pl.getChildAt(1), R.id.tv_content));
        ViewGroup stars = pl.getChildAt(1).findViewById(R.id.ll_star);
        assertEquals(5, stars.getChildCount());
        // A star's drawable is read back through starRes: the fourth star is img_star and the
        // fifth img_star_u.
        assertEquals(R.drawable.img_star, starRes(stars, 3));
        assertEquals(R.drawable.img_star_u, starRes(stars, 4));
        assertEquals(View.GONE, a.findViewById(R.id.tv_nopl).getVisibility());

        // Tapping the package image opens the pager at index 0, with image URLs built on
        // ApiFactory.HOST.
        click(a, R.id.news_item_iv_img);
        Intent i = next(a, ImagePagerActivity.class);
        assertEquals(Arrays.asList(ApiFactory.HOST + "img/package/8_1.png", ApiFactory.HOST + "img/package/8_2.png"),
                i.getStringArrayListExtra("image_urls"));
        assertEquals(0, i.getIntExtra("image_index", -1));
        ImagePagerActivity p = open(ImagePagerActivity.class, i);
        // The pager has one page per URL.
        assertEquals(2, ((ViewPager) p.findViewById(R.id.vp)).getAdapter().getCount());

        // Package row 1 has no reviews: ll_pl stays empty and tv_nopl is shown.
        ChainPackageDetail b = open(ChainPackageDetail.class, packageIntent(1));
        settle();
        assertEquals(0, ((ViewGroup) b.findViewById(R.id.ll_pl)).getChildCount());
        assertEquals(View.VISIBLE, b.findViewById(R.id.tv_nopl).getVisibility());
    }

    @Test
    public void buyingAPackageAsksForLoginFirst() {
        ChainPackageDetail a = open(ChainPackageDetail.class, packageIntent(0));
        // With no login stored, buying starts LoginActivity first.
        click(a, R.id.tv_buy);
        // once logged in, the purchase goes on with this package
        LoginActivity l = open(LoginActivity.class, next(a, LoginActivity.class));
        type(l, R.id.et_account, "13800000001");
        type(l, R.id.et_password, "123456");
        click(l, R.id.tv_login);
        waitFor(l::isFinishing);
        // After login finishes, the package screen itself starts OrderActivity, so the intent is
        // read from a, not from the login screen.
        Intent o = next(a, OrderActivity.class);
        // Order extras are the package id, its name, the price as a decimal string,
        // product_type_tc "2" and the store id.
        assertEquals(Arrays.asList("8", "双人烤肉套餐", "128.0", "2", "4"), Arrays.asList(o.getStringExtra("id"),
                o.getStringExtra("name"), o.getStringExtra("price"), o.getStringExtra("product_type_tc"), o.getStringExtra("STORE_ID")));
    }

    @Test
    public void companyPageTabs() {
        CompanyActivity a = open(CompanyActivity.class);
        assertEquals("公司介绍", text(a, R.id.title_txt));
        // The chain list fragment is reached through its static mFragment field.
        XRecyclerView chains = ChainListFragment.mFragment.getView().findViewById(R.id.xrcv);
        waitFor(() -> titles(chains).size() == 4);
        settle(); // the company info
        click(row(chains, 0));
        Intent h = next(a, BaseHtmlActivity.class);
        // On the company page a chain row opens an HTML page with that chain's content instead of
        // the store detail.
        assertTrue(h.getStringExtra("content").startsWith("<h3>百家安"));

        click(a, R.id.tv_gsry);
        XRecyclerView honors = CompanyHonorFragment.mFragment.getView().findViewById(R.id.xrcv);
        // Four honours plus the extra last adapter row that titles also skips.
        waitFor(() -> honors.getAdapter().getItemCount() == 4 + 1);
        // Switching tabs hides the chain list fragment rather than removing it, so the later tab
        // tap can show it again.
        assertTrue(ChainListFragment.mFragment.isHidden());

        click(a, R.id.tv_gsjj);
        WebView w = a.findViewById(R.id.base_webview);
        // The introduction tab puts the company text into the WebView through loadDataWithBaseURL.
        assertEquals("<p>百家安餐饮以新鲜食材和亲民价格服务每一位顾客。</p>", shadowOf(w).getLastLoadDataWithBaseURL().data);

        click(a, R.id.tv_cyls);
        assertFalse(ChainListFragment.mFragment.isHidden());
    }

    @Test
    public void productIntroductionsByType() {
        // This screen is opened as the logged-in customer.
        loggedIn("1");
        ProductDescrbActivity a = open(ProductDescrbActivity.class);
        XRecyclerView x = a.findViewById(R.id.xrcv);
        waitFor(() -> titles(x).equals(Arrays.asList("招牌菜品1", "招牌菜品2", "招牌菜品3")));
        // The second tab reloads the list with another product type.
        click(a, R.id.rb_travel);
        waitFor(() -> titles(x).equals(Arrays.asList("特色饮品1", "特色饮品2", "特色饮品3")));
        click(row(x, 0).findViewById(R.id.ll_item));
        Intent h = next(a, BaseHtmlActivity.class);
        assertEquals("<h3>产品介绍4</h3>", h.getStringExtra("content"));
        // The buy area of the same row opens OrderActivity with that product's name and price.
        click(row(x, 0).findViewById(R.id.ll_buy));
        Intent o = next(a, OrderActivity.class);
        assertEquals("特色饮品1", o.getStringExtra("name"));
        assertEquals("38", o.getStringExtra("price"));
        // Submitting creates a payment on the server, and the dialog then reports it as unpaid.
        click(open(OrderActivity.class, o), R.id.tv_submit);
        waitFor(() -> dialogText().contains("未支付"));
        // The server records the amount with two decimals, while the intent's price was "38".
        assertEquals("38.00", server.payments.values().iterator().next().amount);
    }

    @Test
    public void shopTabShowsTwoColumnProductGrid() {
        MainActivity m = open(MainActivity.class);
        // The second child of the bottom tab bar is the shop tab.
        click(((ViewGroup) m.findViewById(R.id.tab)).getChildAt(1));
        XRecyclerView x = ShopFragment.mFragment.getView().findViewById(R.id.xrcv);
        waitFor(() -> titles(x).size() == 6);
        assertEquals("百家安秘制辣酱", titles(x).get(0));
        assertEquals("东北木耳礼盒", titles(x).get(5));
        // Rows 1 and 2 share a top and row 2 sits to the right, while row 3 starts lower: the grid
        // has two columns.
        View r1 = row(x, 1), r2 = row(x, 2), r3 = row(x, 3);
        assertEquals(r1.getTop(), r2.getTop());
        assertTrue(r2.getLeft() > r1.getLeft());
        assertTrue(r3.getTop() > r1.getTop());
        click(r2);
        Intent i = next(m, ProductDetailActivity.class);
        // The tapped product's id is passed as a string extra.
        assertEquals("18", i.getStringExtra("product_id"));
    }

    @Test
    public void productDetailShowsProductAndBuysAfterLogin() {
        ProductDetailActivity a = open(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("product_id", "17"));
        // tv_name stays empty until the detail reply arrives.
        waitFor(() -> !text(a, R.id.tv_name).isEmpty());
        assertEquals("百家安秘制辣酱", text(a, R.id.tv_name));
        // The price is shown with a currency sign and two decimals.
        assertEquals("￥29.90", text(a, R.id.tv_price));
        assertEquals("1人购买", text(a, R.id.tv_buynum));
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.ll_iv)).getChildCount());
        // With no login stored, buying starts only LoginActivity.
        click(a, R.id.tv_buy);
        next(a, LoginActivity.class);
        // Login values in preferences are enough, and the next buy goes on to the order.
        loggedIn("1");
        click(a, R.id.tv_buy);
        Intent o = next(a, OrderActivity.class);
        // Shop products order with type "shop" and STORE_ID "0", and the product id goes in id.
        assertEquals(Arrays.asList("shop", "百家安秘制辣酱", "29.90", "0", "17"), Arrays.asList(o.getStringExtra("type"),
                o.getStringExtra("name"), o.getStringExtra("price"), o.getStringExtra("STORE_ID"), o.getStringExtra("id")));
        // a product whose detail never came: buy opens nothing
        ProductDetailActivity gone = open(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("product_id", "999"));
        // settle gives the request for id 999 time to finish before the tap.
        settle();
        click(gone, R.id.tv_buy);
        assertNull(started(gone));
    }

    @Test
    public void kitchenListOpensKitchen() {
        // Tapping the kitchen row passes a Kitchen parcel with id "31".
        assertEquals("31", ((Kitchen) kitchenIntent().getParcelableExtra("item")).getId());
    }

    @Test
    public void kitchenDetailShowsHeaderAndMenu() {
        KitchenDetailActivity a = open(KitchenDetailActivity.class, kitchenIntent());
        XRecyclerView x = a.findViewById(R.id.xrcv);
        // Three menu rows below the kitchen header row.
        waitFor(() -> titles(x).size() == 3);
        View h = row(x, 0);
        assertEquals("百家安中央厨房", text(h, R.id.tv_title));
        assertEquals("统一配送，干净卫生", text(h, R.id.tv_content));
        assertEquals("024-66660001", text(h, R.id.tv_tel));
        assertEquals("营业时间:09:00-21:00", text(h, R.id.tv_time));
        assertEquals(Arrays.asList("红烧肉", "宫保鸡丁", "地三鲜"), titles(x));
        // The cost is shown as the amount followed by "/份".
        assertEquals("16/份", text(row(x, 2), R.id.tv_cost));
    }

    /** Store 4's row of the list screen is clicked: the intent it starts. */
    private Intent chainIntent() {
        ChainListActivity a = open(ChainListActivity.class);
        XRecyclerView x = a.findViewById(R.id.xrcv);
        waitFor(() -> titles(x).size() == 4);
        // The row is chosen by title, so the test does not depend on the order in which the server
        // returns stores.
        click(row(x, titles(x).indexOf("百家安烤肉(中街店)")));
        return next(a, ChainDetailActivity.class);
    }

    /** Package row k of store 4's detail is clicked: the intent it starts. */
    private Intent packageIntent(int k) {
        ChainDetailActivity a = open(ChainDetailActivity.class, chainIntent());
        XRecyclerView x = a.findViewById(R.id.xrcv);
        waitFor(() -> titles(x).size() == 3);
        // k + 1 skips the header row at position 0.
        click(row(x, k + 1));
        return next(a, ChainPackageDetail.class);
    }

    private Intent kitchenIntent() {
        KitchenListActivity a = open(KitchenListActivity.class);
        XRecyclerView x = a.findViewById(R.id.xrcv);
        // Two kitchens are listed, and the screen title is checked while it is open.
        waitFor(() -> titles(x).size() == 2);
        assertEquals("私厨", text(a, R.id.title_txt));
        click(row(x, titles(x).indexOf("百家安中央厨房")));
        return next(a, KitchenDetailActivity.class);
    }


    /** The intent the screen started, which must open c. */
    private Intent next(Activity a, Class<?> c) {
        // started removes the intent it returns, so a second call for the same click gets the next
        // intent or null.
        Intent i = started(a);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private void click(View v) {
        // Unlike the base click, this takes any view, such as one inside a list row.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out tall enough for all its rows, and returns the row at adapter position i. */
    private View row(RecyclerView x, int i) {
        // At 1080 × 20000 px the list is taller than any list here, so a holder is bound for every
        // position; findViewHolderForAdapterPosition returns null for a row that is not laid out.
        lay(x, 20000);
        return x.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The tv_title texts of the data rows (the last adapter row is the load-more row). */
    private List<String> titles(XRecyclerView x) {
        List<String> l = new ArrayList<>();
        // Starts after the header rows and stops before the last adapter row; each call lays the
        // list out again through row.
        for (int i = x.getHeadersCount(); i < x.getAdapter().getItemCount() - 1; i++) l.add(text(row(x, i), R.id.tv_title));
        return l;
    }

    /** Taps row k of the popup's list, as a finger does. */
    private void tap(PopupWindow p, int k) {
        // Touches go to the popup's own list, not to the activity's list.
        RecyclerView rv = p.getContentView().findViewById(R.id.view_rcv);
        View v = row(rv, k);
        // The centre of the row in the list's coordinates, valid because row has just laid the
        // list out.
        float cx = v.getLeft() + v.getWidth() / 2f, cy = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same point, so the list gets a real touch
        // sequence rather than a performClick.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, cx, cy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void lay(View v, int height) {
        // Measures at exactly 1080 wide and the given height, then lays out at the origin so child
        // positions are set.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    private int starRes(ViewGroup stars, int k) {
        // Reads which drawable resource the star's ImageView was created from, which tells filled
        // stars from empty ones.
        return shadowOf(((ImageView) stars.getChildAt(k).findViewById(R.id.iv)).getDrawable()).getCreatedFromResId();
    }
}
