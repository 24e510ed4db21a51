/*
 * Shows one product's detail screen. initView registers with EventBus and asks the presenter for
 * the product whose id came in the PRODUCT_ID intent extra. detailSucc then keeps the first
 * returned item in info and fills the banner, the text views and a vertical column of full-width
 * images. Buying opens the login screen when no account id is stored, and otherwise opens the
 * order screen. A LoginEvent retries the purchase and a HomeEvent closes the screen. The EventBus
 * registration in initView is paired with the unregister in onDestroy.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.TransitionEffect;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.BaseModel.BannerItem;
import com.hx.modao.model.HttpModel.ProductDetail;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.contract.ProductDetailContract;
import com.hx.modao.ui.event.HomeEvent;
import com.hx.modao.ui.event.LoginEvent;
import com.hx.modao.ui.presenter.ProductDetailPresenter;
import com.hx.modao.util.PreferencesUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailContract.View {

    public static final String PRODUCT_ID = "product_id";
    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_descr)
    TextView tvDescr;
    @Bind(R.id.ll_iv)
    LinearLayout llIv;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.tv_buynum)
    TextView tvNum;
    /**
     * Stays null until detailSucc runs, so buy ignores taps made before the detail has loaded.
     */
    ProductDetail.Item info;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initView() {
        super.initView();
        // Without this registration neither @Subscribe handler below would receive events.
        EventBus.getDefault().register(this);
        mTvTitle.setText("产品详情");
        mPresenter = new ProductDetailPresenter();
        // If the extra is missing, getStringExtra returns null and that null is passed to the
        // presenter.
        mPresenter.requestDetail(getIntent().getStringExtra(PRODUCT_ID));
    }

    @OnClick(R.id.tv_buy)
    public void buy() {
        // An empty or absent account_id means not logged in, so the login screen opens instead of
        // the order screen. Until the detail has arrived there is nothing to order.
        String account_id = PreferencesUtils.getPreferences(mContext, "account_id");
        if (TextUtils.isEmpty(account_id)) {
            showActivity(mContext, new Intent(mContext, LoginActivity.class));
        } else if (info != null) {
            Intent intent = new Intent(mContext, OrderActivity.class);
            intent.putExtra("type", "shop");
            intent.putExtra("name", info.product_name);
            intent.putExtra("price", info.product_price);
            intent.putExtra("STORE_ID", "0");
            intent.putExtra("id", info.id);
            showActivity(mContext, intent);
        }
    }
    /**
     * Runs buy again after a login. If an account id is now stored, the order screen opens instead
     * of the login screen.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        buy();
    }

    @Override
    public void detailSucc(ProductDetail response) {
        // Only the first item is used. An empty list makes get(0) throw.
        info = response.getInfo_List().list.get(0);
        setBanner(info.banner_list);
        tvName.setText(info.product_name);
        tvPrice.setText("￥" + info.product_price);
        tvDescr.setText(info.product_describe);
        // The sales volume is shown followed by a fixed purchase-count suffix.
        tvNum.setText(info.sales_volume + "人购买");
        setImage(info.img_list);
    }

    private void setImage(ArrayList<BannerItem> img_list) {
        // A null or empty list leaves any earlier images in place. Otherwise the old views are
        // removed first, so a repeated response does not stack duplicate images.
        if (img_list != null && img_list.size() != 0) {
            llIv.removeAllViews();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            for (int i = 0; i < img_list.size(); i++) {
                View view = View.inflate(mContext, R.layout.view_product_detail, null);
                ImageView imgview = (ImageView) view.findViewById(R.id.iv);
                // Width and height are both the screen width, so each image is a square across the
                // screen. For example, a 1080 px wide screen gives 1080×1080.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dm.widthPixels,dm.widthPixels);
                imgview.setLayoutParams(lp);
                // The image URLs are relative paths and are prefixed with ApiFactory.HOST.
                setGlide(ApiFactory.HOST + img_list.get(i).getImg_url(), imgview);
                llIv.addView(view);
            }
        }
    }

    private void setGlide(String url, ImageView imageview) {
        // thumbnail(0.1f) first shows a copy at 10% of the size while the full image loads.
        Glide.with(ProductDetailActivity.this).load(url).thumbnail(0.1f).into(imageview);
    }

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
    protected void onNetErrorClick() {
    }

    private void setBanner(ArrayList<BannerItem> list) {
        // A null or empty list returns early and leaves the banner's adapter and data unchanged.
        if (list == null || list.size() == 0) {
            return;
        }
        banner.setTransitionEffect(TransitionEffect.Cube);
        banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                if (model != null) {
                    BannerItem item = (BannerItem) model;
                    // If the load fails, the gray color resource is shown in the item instead.
                    Glide.with(mContext).load(ApiFactory.HOST + item.getImg_url())
                            .error(R.color.gray_2).into((ImageView) view);
                }
            }
        });
        // The adapter must be set before the data, because the banner fills each page through it.
        banner.setData(list, null);
    }

    @Subscribe
    public void onEvent(HomeEvent homeEvent) {
        // A HomeEvent closes this screen.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity and its views.
        EventBus.getDefault().unregister(this);
    }
}
