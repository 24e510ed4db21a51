/*
 * Shows the account page and switches between a customer layout and a shop-owner layout based on
 * the user_type preference. On every onStart, type "1" shows ll1 and fills the balance counters
 * and avatar from stored preferences. Type "2" shows ll2 and asks MePresenter for shop info, whose
 * reply arrives in requestSucc and loads the shop image. The two settings screens are started with
 * request code 10010, so returning from either one re-reads the preferences. The presenter is
 * created in initView, before onStart uses it.
 */
package com.hx.modao.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hx.modao.R;
import com.hx.modao.base.BaseFragment;
import com.hx.modao.model.HttpModel.ShopInfo;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.activity.BillListActivity;
import com.hx.modao.ui.activity.OrderListActivity;
import com.hx.modao.ui.activity.RechargeActivity;
import com.hx.modao.ui.activity.SetupActivity;
import com.hx.modao.ui.activity.ShopMenuActivity;
import com.hx.modao.ui.activity.ShopOrderListActivity;
import com.hx.modao.ui.activity.ShoperSetupActivity;
import com.hx.modao.ui.activity.WithDrawActivity;
import com.hx.modao.ui.contract.MeContract;
import com.hx.modao.ui.presenter.MePresenter;
import com.hx.modao.util.PreferencesUtils;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment extends BaseFragment<MePresenter> implements MeContract.View {


    /**
     * Holds the most recent instance made by newInstance; each call replaces it.
     */
    public static MeFragment mFragment;

    @Bind(R.id.tv_venosa)
    TextView tvVenosa;
    @Bind(R.id.tv_silver)
    TextView tvSilver;
    @Bind(R.id.iv_pserson)
    CircleImageView mIvPerson;
    @Bind(R.id.ll_1)
    LinearLayout ll1;
    @Bind(R.id.ll_2)
    LinearLayout ll2;
    /**
     * Read fresh in each onStart. setMeData also branches on it, so it must be set before
     * setMeData runs.
     */
    String mUserType;

    public static MeFragment newInstance() {
        mFragment = new MeFragment();

        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        super.initView();
        // onStart calls requestShopInfo on this presenter for shop users, so it has to exist by
        // then.
        mPresenter = new MePresenter();
    }

    @Override
    public void onStart() {
        super.onStart();

        mUserType = PreferencesUtils.getPreferences(mContext, "user_type");
        Logger.d("musertype is "+mUserType);
        // Only "1" and "2" change the layout. Any other value leaves ll1 and ll2 as the layout
        // declares them and loads nothing.
        if (mUserType.equals("1")) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            setMeData();
        } else if (mUserType.equals("2")) {
            // The shop avatar is not set here; it is loaded when the reply reaches requestSucc.
            mPresenter.requestShopInfo();
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Counts are shown with unit suffixes; for example, a stored fortunella_venosa of 5 becomes
     * "5个". onStart calls this only for type "1", but onActivityResult calls it for either type,
     * which is why the "2" branch reading shop_img is reachable.
     */
    private void setMeData() {
        mTvTitle.setText("我的");
        int mVenosaNum = PreferencesUtils.getIntPreferences(mContext, "fortunella_venosa");
        int mSilverNum = PreferencesUtils.getIntPreferences(mContext, "silver_piece");
        tvVenosa.setText(mVenosaNum + "个");
        tvSilver.setText(mSilverNum + "颗");
        if (mUserType.equals("1")) {
            String imgurl = PreferencesUtils.getPreferences(mContext, "USER_IMG");
            String url = ApiFactory.HOST + "/" + imgurl;
            Logger.d("usl is " + url);
            // Clearing Glide's memory cache and loading with memory and disk caching turned off
            // forces a fresh download even when the URL is unchanged. This lets an avatar changed
            // on a settings screen appear straight away.
            Glide.get(mContext).clearMemory();
            Glide.with(mContext).
                    load(url).
                    skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    error(R.drawable.img_person).
                    into(mIvPerson);
        } else if (mUserType.equals("2")) {
            String imgurl = PreferencesUtils.getPreferences(mContext, "shop_img");
            String url = ApiFactory.HOST + "/" + imgurl;
            Logger.d("usl is " + url);
            Glide.get(mContext).clearMemory();
            Glide.with(mContext).
                    load(url).
                    skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    error(R.drawable.img_person).
                    into(mIvPerson);
        }
    }

    @OnClick(R.id.ll_cz)
    public void recharge() {
        showActivity(mContext, new Intent(mContext, RechargeActivity.class));
    }


    @OnClick(R.id.ll_tx)
    public void withdraw() {
        showActivity(mContext, new Intent(mContext, WithDrawActivity.class));
    }

    @OnClick(R.id.ll_dd)
    public void orderForm() {
        showActivity(mContext, new Intent(mContext, OrderListActivity.class));
    }


    @OnClick(R.id.ll_sz)
    public void setting() {
        // Request code 10010 is shared with shopSett. onActivityResult checks only the code, not
        // resultCode, so returning from either screen refreshes the data even when nothing was
        // saved.
        showActivityForResult(mContext, new Intent(mContext, SetupActivity.class), 10010);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10010) {
            setMeData();
        }
    }

    /**
     * The network-state callbacks from the contract are empty, so a failed requestShopInfo shows
     * nothing on this screen.
     */
    @Override
    public void onNetError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment holds no references to the destroyed views.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.ll_sjsz)
    public void shopSett() {
        showActivityForResult(mContext, new Intent(mContext, ShoperSetupActivity.class), 10010);
    }

    @OnClick(R.id.ll_sjcd)
    public void shopMenu() {
        showActivity(mContext, new Intent(mContext, ShopMenuActivity.class));
    }

    @OnClick(R.id.ll_sjdd)
    public void shopOrderList() {
        showActivity(mContext, new Intent(mContext, ShopOrderListActivity.class));
    }

    @OnClick(R.id.ll_sjzb)
    public void billList() {
        showActivity(mContext, new Intent(mContext, BillListActivity.class));
    }

    /**
     * Builds the image URL as host, then "/", then the store's image path. It loads that URL with
     * caching turned off, the same way setMeData does.
     */
    @Override
    public void requestSucc(ShopInfo info) {
        String imgurl = info.getStore().getChain_store_img();
        String url = ApiFactory.HOST + "/" + imgurl;
        Logger.d("usl is " + url);
        Glide.get(mContext).clearMemory();
        Glide.with(mContext).
                load(url).
                skipMemoryCache(true).
                diskCacheStrategy(DiskCacheStrategy.NONE).
                error(R.drawable.img_person).
                into(mIvPerson);
    }
}
