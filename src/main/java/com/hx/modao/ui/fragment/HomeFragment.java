/*
 * Builds the home screen: a list of info items under a header with four shortcut tiles, a banner
 * carousel and a flipping news strip, and a title that shows the current address. HomePresenter is
 * asked for the banner and for list "1", and its results come back through onBannerSucc,
 * onScrollNewsSucc and onComplete; the paged info request itself is built in getObservble.
 * Location starts in initView. If fine-location permission is held, it registers mListener on the
 * app's shared LocationService and starts it; otherwise it asks for permission and starts from
 * onRequestPermissionsResult. The listener saves latitude and longitude to preferences, which
 * ChainListFragment reads, and onStop unregisters and stops the service.
 */
package com.hx.modao.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hx.modao.AppController;
import com.hx.modao.R;
import com.hx.modao.base.BaseHtmlActivity;
import com.hx.modao.base.BaseListFragment;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.base.BaseWebActivity;
import com.hx.modao.model.BaseModel.BannerItem;
import com.hx.modao.model.BaseModel.InfoItem;
import com.hx.modao.model.HttpModel.BannerList;
import com.hx.modao.model.HttpModel.HomeInfoList;
import com.hx.modao.model.PostModel.HomeListPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.activity.ChainListActivity;
import com.hx.modao.ui.activity.CompanyActivity;
import com.hx.modao.ui.activity.KitchenListActivity;
import com.hx.modao.ui.activity.ProductDescrbActivity;
import com.hx.modao.ui.activity.ProductDetailActivity;
import com.hx.modao.ui.contract.HomeContract;
import com.hx.modao.ui.presenter.HomePresenter;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.baidu.LocationService;
import com.hx.modao.util.location.Activity01;
import com.hx.modao.view.viewholder.HomeItemVH;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class HomeFragment extends BaseListFragment<HomePresenter, InfoItem, HomeInfoList> implements HomeContract.View, OnGetPoiSearchResultListener {

    /**
     * Holds the last instance created; each newInstance call replaces it, and onDestroy clears it.
     */
    public static HomeFragment mFragment;

    /**
     * Set by HomeFragment$$ViewBinder from R.id.swr and set to null again in its unbind.
     */
    @Bind(R.id.swr)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * These header widgets are looked up in initView from the separately inflated header view, so
     * they stay null until initView has run.
     */
    LinearLayout mLLls;
    LinearLayout mLLcp;
    LinearLayout mLLgs;
    LinearLayout mLLsc;
    RollPagerView mRollViewPager;
    ViewFlipper mScrollNews;

    public static HomeFragment newInstance() {
        mFragment = new HomeFragment();
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        super.initView();
        // Location setup begins here, on view creation: either a permission prompt or an immediate
        // start, as chosen in initLocation.
        initLocation();
        mTvTitle.setOnClickListener(this);
        // The header is inflated without a parent and added to mXRcv, so it scrolls with the info
        // list and takes position 0 ahead of the items (see onItemClickEvent).
        View view = View.inflate(mContext, R.layout.item_home_header, null);
        mLLls = (LinearLayout) view.findViewById(R.id.ll_cy);
        mLLcp = (LinearLayout) view.findViewById(R.id.ll_cp);
        mLLgs = (LinearLayout) view.findViewById(R.id.ll_gs);
        mLLsc = (LinearLayout) view.findViewById(R.id.ll_sc);
        mLLls.setOnClickListener(this);
        mLLcp.setOnClickListener(this);
        mLLgs.setOnClickListener(this);
        mLLsc.setOnClickListener(this);
        mRollViewPager = (RollPagerView) view.findViewById(R.id.roll_view_pager);
        mScrollNews = (ViewFlipper) view.findViewById(R.id.viewflipper);
        // Each time the flipper advances, the next news line slides in from the left and the
        // current one leaves to the right.
        mScrollNews.setInAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left));
        mScrollNews.setOutAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.slide_out_right));
        mXRcv.addHeaderView(view);
        // A pull re-requests both the banner and list "1"; onComplete then turns the spinner off.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.requestBanner();
                mPresenter.requestList("1");
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is created before the first requests go out; the refresh listener from
        // initView reads this same field when a pull happens.
        mPresenter = new HomePresenter();
        mPresenter.requestBanner();
        mPresenter.requestList("1");
    }

    @Override
    public void onItemClickEvent(View view, InfoItem item, int position, ArrayList<InfoItem> list) {
        // The header takes position 0, so taps are shifted down by one: position 1 opens list
        // index 0, and a tap reported at position 0 is ignored.
        if (position >= 1) {
            position = position - 1;
            Intent intent = new Intent(mContext, BaseHtmlActivity.class);
            intent.putExtra("content", list.get(position).getHtml_str());
            intent.putExtra("title", list.get(position).getInfo_title());
            showActivity(mContext, intent);
        }
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Boolean setRefreshEnable() {
        // Returns false; on this screen the pull gesture is wired to mSwipeRefreshLayout in
        // initView instead.
        return false;
    }

    @Override
    public Class<? extends BaseViewHolder<InfoItem>> getViewHolder() {
        return HomeItemVH.class;
    }

    @Override
    public Observable<HomeInfoList> getObservble() {
        HomeListPost model = new HomeListPost();
        // Pages here are five items long: mPage 1 sends offset "0", and mPage 3 sends (3-1)*5 =
        // "10".
        model.setPageNum(mPage != 1 ? (mPage - 1) * 5 + "" : 0 + "");
        model.setCurrentNum("5");
        model.setInfo_type("1");
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return ApiFactory.getXynSingleton().getInfoList(body);
    }

    @Override
    public void onReloadSuccess(HomeInfoList response) {
        dealData(response.getInfo_List().getList());
    }

    @Override
    public void onNextPageSuccess(HomeInfoList response) {
        // A null or empty page stops paging through noMoreLoading; otherwise the items are
        // appended.
        if (response.getInfo_List().getList() != null && response.getInfo_List().getList().size() > 0) {
            dealNextPage(response.getInfo_List().getList());
        } else {
            mXRcv.noMoreLoading();
        }
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first, and then only the four header tiles and the title are handled;
        // any other id does nothing here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_cy:
                showActivity(mContext, new Intent(mContext, ChainListActivity.class));
                break;
            case R.id.ll_cp:
                showActivity(mContext, new Intent(mContext, ProductDescrbActivity.class));
                break;
            case R.id.ll_gs:
                showActivity(mContext, new Intent(mContext, CompanyActivity.class));
                break;
            case R.id.ll_sc:
                showActivity(mContext, new Intent(mContext, KitchenListActivity.class));
                break;
            case R.id.title_txt:
                // Request code 10020 is the value onActivityResult matches to take the chosen
                // place name.
                showActivityForResult(mContext, new Intent(mContext, Activity01.class), 10020);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked, not resultCode, so any Intent
        // returned with that code replaces the title with its "name" extra.
        if (requestCode == 10020 && null != data){
           mTvTitle.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void onNetErrorClick() {
        // Tapping the error view reloads through the base list.
        reloadData();
    }

    @Override
    public void onBannerSucc(BannerList response) {
        // Each banner response rebuilds the whole carousel from its list.
        setBanner(response.getBanner_List().getList());
    }

    @Override
    public void onScrollNewsSucc(HomeInfoList response) {
        setScrollNews(response);
    }

    @Override
    public void onNetError() {
    }

    /**
     * Installs a new adapter on every call, so a refresh replaces every banner page; the adapter
     * keeps this list by reference. The pages rotate every 2000 ms with a 500 ms transition.
     */
    private void setBanner(final ArrayList<BannerItem> list) {
        //设置播放时间间隔
        mRollViewPager.setPlayDelay(2000);
        //设置动画时长
        mRollViewPager.setAnimationDurtion(500);
        //设置适配器
        mRollViewPager.setAdapter(new TestNormalAdapter(list));
        //设置圆点指示器颜色
        mRollViewPager.setHintView(new ColorPointHintView(mContext, Color.GRAY, Color.WHITE));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        Logger.d("poiResult is " + poiResult.getAllPoi());
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        Logger.d("PoiDetailResult is " + poiDetailResult.getAddress());
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        Logger.d("PoiIndoorResult is " + poiIndoorResult.getmArrayPoiInfo());
    }

    private PoiSearch mPoiSearch =null;


    private void setScrollNews(HomeInfoList response) {
        final ArrayList<InfoItem> list = response.getInfo_List().getList();
        // Old lines are removed first so that a repeat response, for example after a pull, does
        // not add a second copy of the news.
        mScrollNews.removeAllViews();
        // One flipper child is made per item; an empty list leaves the flipper with no children.
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(mContext, R.layout.layout_scrollnews, null);
            TextView textView = (TextView) view.findViewById(R.id.tv);
            // An effectively final copy of the loop index lets each click listener open its own
            // item's HTML and title.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BaseHtmlActivity.class);
                    intent.putExtra("content", list.get(finalI).getHtml_str());
                    intent.putExtra("title", list.get(finalI).getInfo_title());
                    showActivity(mContext, intent);
                }
            });
            textView.setText(list.get(i).getInfo_content());
            mScrollNews.addView(view);
        }

        // Flipping starts only after every child has been added.
        mScrollNews.startFlipping();
    }

    @Override
    public void onComplete() {
        // Ends the swipe spinner whenever the presenter reports completion, whether the requests
        // came from a pull or from initData.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
    }

    /**
     * Banner pages are built on demand from the given list, and getCount follows its size.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {

        ArrayList<BannerItem> list;

        public TestNormalAdapter(ArrayList<BannerItem> list) {
            this.list = list;
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            ImageView view = new ImageView(container.getContext());
            final BannerItem item = list.get(position);
            // The image URL is ApiFactory.HOST with the item's relative img_url appended;
            // thumbnail(0.4f) shows a copy at 0.4 of the target size while the full image loads.
            Glide.with(mContext)
                    .load(ApiFactory.HOST + item.getImg_url())
                    .thumbnail(0.4f)
                    .into(view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // img_type chooses where a tap goes: "1" opens ProductDetailActivity with
                    // key_word as product_id, "2" opens key_word as a URL in BaseWebActivity, and
                    // "3" shows key_word as HTML in BaseHtmlActivity. Any other value does
                    // nothing.
                    BannerItem item = list.get(position);
                    if (item.getImg_type().equals("1")) {
                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        intent.putExtra("product_id", item.getKey_word());
                        showActivity(mContext, intent);
                    } else if (item.getImg_type().equals("2")) {
                        Intent intent = new Intent(mContext, BaseWebActivity.class);
                        intent.putExtra("url", item.getKey_word());
                        showActivity(mContext, intent);
                    } else if (item.getImg_type().equals("3")) {
                        Intent intent = new Intent(mContext, BaseHtmlActivity.class);
                        intent.putExtra("content", item.getKey_word());
                        showActivity(mContext, intent);
                    }
                }
            });
            return view;
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    public void getLatitudeByCity(){
    }

    /**
     * Stays null until permission is held or granted; onStop relies on that to skip stopping a
     * service that never started.
     */
    public LocationService locationService;

    /**
     * 定位SDK监听函数
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override

        public void onReceiveLocation(BDLocation location) {
            // Null results and server-error fixes are dropped, so the stored coordinates keep
            // their last good values. Good fixes are saved as strings under the latitude and
            // lontitude keys that ChainListFragment reads.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                PreferencesUtils.setPreferences(mContext, "latitude", location.getLatitude() + "");
                PreferencesUtils.setPreferences(mContext, "lontitude", location.getLongitude() + "");
                // An empty city shows the not-found text; otherwise city, district and street are
                // joined with no separators.
                if (TextUtils.isEmpty(location.getCity())){
                    mTvTitle.setText("未获取到");
                }else {
                    mTvTitle.setText(location.getCity() + location.getDistrict() + location.getStreet());
                }
            }
        }

    };

    /**
     * There are two start paths. With fine-location permission already held, this method
     * configures and starts the service at once. Without it, the request below comes back to
     * onRequestPermissionsResult, which does the start instead.
     */
    private void initLocation() {

        if (ContextCompat.checkSelfPermission(mContext,
                "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {
            // Android 12 and later want the coarse permission asked for with the fine one.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, MY_PERMISSIONS_REQUEST_LOCATION);

        } else {
            // The LocationService instance is taken from AppController, so the application owns
            // it; this fragment only registers and unregisters mListener on it.
            locationService = ((AppController) getActivity().getApplication()).locationService;
            //获取locationservice实例，建议应用中只初始化1个location实例，然后使用，可以参考其他示例的activity，都是通过此种方式获取locationservice实例的
            locationService.registerListener(mListener);
            //注册监听
            LocationClientOption mOption = new LocationClientOption();
            // High-accuracy mode with bd09ll coordinates, so the saved latitude and longitude are
            // in that coordinate type.
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            // A scan span of 0 asks the SDK for a single fix instead of periodic updates; address,
            // location description and POI list are requested so that city, district and street
            // can fill the title.
            mOption.setScanSpan(0);
            mOption.setIsNeedAddress(true);
            mOption.setOpenGps(true);
            mOption.setLocationNotify(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setIsNeedLocationPoiList(true);
            mOption.setIgnoreKillProcess(false);
            mOption.SetIgnoreCacheException(false);
            mOption.setEnableSimulateGps(false);
            locationService.setLocationOption(mOption);
            //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；

            locationService.start();// 定位SDK

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets go of the instance that newInstance kept.
        if (mFragment == this) {
            mFragment = null;
        }
    }

    @Override
    public void onStop() {
        // The null check covers the case where permission was never granted; unregistering before
        // stopping keeps mListener from getting further callbacks.
        if (locationService != null) {
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
        super.onStop();
    }

    /**
     * A final field with a constant initializer, so it can serve as the case label in
     * onRequestPermissionsResult.
     */
    public final int MY_PERMISSIONS_REQUEST_LOCATION = 1000;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationService = ((AppController) getActivity().getApplication()).locationService;
                    //获取locationservice实例，建议应用中只初始化1个location实例，然后使用，可以参考其他示例的activity，都是通过此种方式获取locationservice实例的
                    locationService.registerListener(mListener);
                    //注册监听
                    int type = getActivity().getIntent().getIntExtra("from", 0);
                    if (type == 0) {
                        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
                    } else if (type == 1) {
                        locationService.setLocationOption(locationService.getOption());
                    }
                    locationService.start();// 定位SDK
                }
            }
        }
    }
}
