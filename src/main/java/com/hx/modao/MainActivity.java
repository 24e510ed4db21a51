/*
 * Hosts a four-tab bottom bar and shows one fragment at a time in the R.id.fl container, creating
 * each tab's fragment on first selection and reusing it afterwards. initView subscribes to
 * EventBus, builds the tab strip and shows the home fragment, and onSelected then routes tab
 * indexes 0 to 3 to their fragments. The fourth tab reads the stored "account_id" first and, when
 * it is empty, puts the selection back and opens the login screen. Login success and cancel events
 * from the bus move the selection to the fourth or the first tab.
 */
package com.hx.modao;

import android.content.Intent;
import android.text.TextUtils;

import com.hx.modao.base.BaseActivity;
import com.hx.modao.ui.activity.LoginActivity;
import com.hx.modao.ui.event.LoginCancelEvent;
import com.hx.modao.ui.event.LoginSuccEvent;
import com.hx.modao.ui.fragment.HomeFragment;
import com.hx.modao.ui.fragment.MeFragment;
import com.hx.modao.ui.fragment.ShopFragment;
import com.hx.modao.ui.fragment.SignInFragment;
import com.hx.modao.util.PreferencesUtils;
import com.orhanobut.logger.Logger;

import me.majiajie.pagerbottomtabstrip.Controller;
import me.majiajie.pagerbottomtabstrip.PagerBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements OnTabItemSelectListener {
    private Controller controler;
    /**
     * Index of the last tab whose fragment was actually shown. The fourth tab only updates it when
     * a user is logged in, so it can restore the highlight after a refused tap.
     */
    int prePosition;
    /**
     * The tab fragments stay null until their tab is first picked, then the same instance is
     * reused. homeFragment is created in initView.
     */
    HomeFragment homeFragment; //百家安
    ShopFragment shopFragment; //商城
    SignInFragment signInFragment; //签到
    MeFragment meFragment; //我的

    public MainActivity() {
        this.prePosition = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNetErrorClick() {
    }

    @Override
    public void initView() {
        super.initView();
        // Registered so the login success and cancel events below reach this screen, until onDestroy.
        EventBus.getDefault().register(this);
        // Must run before anything calls controler; both event handlers and the login check in
        // onSelected use it.
        initTabLayout();
        homeFragment= HomeFragment.newInstance();
        showOrHideFragment(R.id.fl,homeFragment);
    }


    private void initTabLayout() {
        PagerBottomTabLayout bottomTabLayout = (PagerBottomTabLayout) this.findViewById(R.id.tab);
        // The order of the addTabItem calls fixes the indexes handled in onSelected: 0 home, 1
        // shop, 2 sign-in, 3 me.
        this.controler = bottomTabLayout.builder().addTabItem(R.drawable.img_tab_home, "百家安").addTabItem(R.drawable.img_tab_shop, "商城").addTabItem(R.drawable
                .img_tab_sign, "签到").addTabItem(R.drawable.img_tab_me, "我的").build();
        this.controler.addTabItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    //点击tab的回调
    @Override
    public void onSelected(int index, Object tag) {
        switch(index) {
            case 0:  //回调第一个tab 百家安
                prePosition=index;
                if(homeFragment==null){
                    homeFragment=HomeFragment.newInstance();
                }
                showOrHideFragment(R.id.fl,homeFragment);
                return;
            case 1:  //回调第二个tab 商城
                prePosition=index;
                if(shopFragment==null){
                    shopFragment=ShopFragment.newInstance();
                }
                showOrHideFragment(R.id.fl,shopFragment);
                return;
            case 2:  //回调第三个tab 签到
                prePosition=index;
                if(signInFragment==null){
                    signInFragment=SignInFragment.newInstance();
                }
                showOrHideFragment(R.id.fl,signInFragment);
                return;
            case 3:  //回调第四个tab 我的，未登录时跳转登录页
                Logger.d("mainactivity - mefragment");
                // An empty or missing account id counts as logged out. Example: the user is on tab
                // 2 and taps tab 3, so the strip returns to tab 2 and LoginActivity opens with
                // extra "login" set to "s".
                if(TextUtils.isEmpty(PreferencesUtils.getPreferences(mContext, "account_id"))){
                    controler.setSelect(prePosition);
                    Intent loginIntent = new Intent(mContext, LoginActivity.class);
                    loginIntent.putExtra("login","s");
                    showActivity(mContext,loginIntent);
                }else{
                    prePosition=index;
                    if(meFragment==null){
                        meFragment=MeFragment.newInstance();
                    }
                    showOrHideFragment(R.id.fl,meFragment);
                }
                break;
            default:
                break;
        }

    }

    //对控件重复点击的处理
    @Override
    public void onRepeatClick(int index, Object tag) {

    }




    /**
     * After a successful login the fourth tab is selected. The null check covers an event arriving
     * before initTabLayout has run.
     */
    @Subscribe
    public void onEvent(LoginSuccEvent event) {
        if(this.controler != null) {
            this.controler.setSelect(3);
        }

    }

    /**
     * A cancelled login goes back to the first tab (index 0), not to prePosition.
     */
    @Subscribe
    public void onEvent(LoginCancelEvent event) {
        if(this.controler != null) {
            this.controler.setSelect(0);
        }

    }
}
