/*
 * Shows one package sold by a chain store: its picture, name and price, the items it contains, the
 * store's address, phone and hours, and customers' evaluations of the package. initData reads the
 * store, the package and its item list from the launching Intent and fills the views from them. It
 * also asks PackageEvaluPresenter for evaluations, which come back through evalutSucc and are
 * drawn into llPl. Taps on the phone and map icons go through onClick, and the buy button goes
 * through buy(). While the screen is registered with EventBus, between initView and onDestroy,
 * each LoginEvent calls buy() again.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.BaseModel.Chain;
import com.hx.modao.model.BaseModel.ChainPackage;
import com.hx.modao.model.BaseModel.Evaluate;
import com.hx.modao.model.BaseModel.VarietyListBean;
import com.hx.modao.model.HttpModel.PackageEvalutList;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.contract.ChainEvalutContract;
import com.hx.modao.ui.event.LoginEvent;
import com.hx.modao.ui.presenter.PackageEvaluPresenter;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChainPackageDetail extends BaseActivity<PackageEvaluPresenter> implements ChainEvalutContract.View {
    @Bind(R.id.news_item_iv_img)
    ImageView newsItemIvImg;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_cost)
    TextView tvCost;
    @Bind(R.id.ll_contain)
    LinearLayout llContain;
    @Bind(R.id.tv_ctitle)
    TextView tvCtitle;
    @Bind(R.id.tv_carea)
    TextView tvCarea;
    @Bind(R.id.tv_ctel)
    TextView tvCtel;
    @Bind(R.id.ll_pl)
    LinearLayout llPl;
    @Bind(R.id.tv_nopl)
    TextView tvNopl;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.iv_map)
    ImageView ivMap;
    @Bind(R.id.iv_mtel)
    ImageView ivMtel;

    /**
     * Intent extra keys read in initData: ITEM holds the Chain store, PRODUCT_ITEM the
     * ChainPackage and PRODUCT_ITEM_LIST the VarietyListBean rows listed under the package.
     */
    public static final String ITEM = "item";
    public static final String PRODUCT_ITEM = "product_item";
    public static final String PRODUCT_ITEM_LIST = "product_item_list";

    /**
     * Both are set from the Intent in initData and read later by buy(), onClick and the image
     * click handler, so those paths depend on initData having run first.
     */
    Chain item;
    ChainPackage productItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_package_detail;
    }

    @Override
    public void initView() {
        super.initView();
        // This registration is undone in onDestroy; while it holds, each LoginEvent posted reaches
        // onEvent.
        EventBus.getDefault().register(this);
        mTvTitle.setText("套餐详情");

        // Both icons route to this activity's onClick, which picks the action by view id.
        ivMtel.setOnClickListener(this);
        ivMap.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class sees every click first; ids other than the two icons fall through the
        // switch with no action here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_mtel:
                // Hands phone() the number as currently shown in tvCtel, which initData filled
                // from the store's phone.
                phone(tvCtel.getText().toString());
                break;
            case R.id.iv_map:
                // Passes the store coordinate followed by a "?q=" query holding the store name,
                // e.g. coordinate "30.1,120.2" and name "A" give "30.1,120.2?q=A".
                mMap(item.getCoordinate() + "?q=" + item.getChain_store_name());
                break;
        }

    }

    @OnClick(R.id.tv_buy)
    public void buy() {
        // TextUtils.isEmpty treats null and "" alike, so a missing account_id counts as logged
        // out.
        String account = PreferencesUtils.getPreferences(mContext, "account_id");
        if (TextUtils.isEmpty(account)) {
            // Only the login screen opens here; the purchase resumes when onEvent calls buy()
            // again.
            showActivity(mContext, new Intent(mContext, LoginActivity.class));
        } else {
            // The order screen gets the package id, name and price, the fixed product_type_tc
            // value "2", and the store id under STORE_ID. The price is turned into a String by
            // concatenation.
            Intent intent = new Intent(mContext, OrderActivity.class);
            intent.putExtra("id", productItem.getId());
            intent.putExtra("name", productItem.getPackage_name());
            intent.putExtra("price", productItem.getPackage_price() + "");
            intent.putExtra("product_type_tc", "2");
            intent.putExtra("STORE_ID", item.getId());
            showActivity(mContext, intent);
        }
    }


    /**
     * The login opened by buy() posts a LoginEvent; buy() runs again and, now logged in, goes on
     * to the order with this package.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        buy();
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is created here, before requestEvalut below uses it.
        mPresenter = new PackageEvaluPresenter();
        item = getIntent().getParcelableExtra(ITEM);
        productItem = getIntent().getParcelableExtra(PRODUCT_ITEM);
        Logger.d("图片数量"+productItem.getImg_list().size());
        ArrayList<VarietyListBean> productItemList = getIntent().getParcelableArrayListExtra(PRODUCT_ITEM_LIST);
        // Starts loading evaluations for this package id; the reply is rendered by evalutSucc.
        mPresenter.requestEvalut(productItem.getId());

        // The package image path is joined onto ApiFactory.HOST; if loading fails, the view shows
        // the gray_4 colour instead.
        Glide.with(mContext).load(ApiFactory.HOST + productItem.getPackage_img_url()).error(R.color.gray_4).into(newsItemIvImg);
        newsItemIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the full URL of every gallery image in img_list order and opens the pager
                // at the first one; with an empty list only a short toast is shown.
                if(productItem.getImg_list().size()>0){
                    ArrayList<String> urls = new ArrayList<String>();
                    for (int i = 0; i < productItem.getImg_list().size(); i++) {
                        urls.add(ApiFactory.HOST+productItem.getImg_list().get(i).getPackage_img());
                    }
                    Intent intent = new Intent(ChainPackageDetail.this, ImagePagerActivity.class);
                    intent.putExtra("image_urls", urls);
                    intent.putExtra("image_index", 0);
                    startActivity(intent);
                }else{
                    T.showShort(ChainPackageDetail.this,"没有更多图片");
                }

            }
        });

        tvTitle.setText(productItem.getPackage_name());
        tvCost.setText(productItem.getPackage_price() + "");

        // Each VarietyListBean becomes one inflated row appended to llContain, e.g. price 12 and
        // unit "kg" show as "12/kg".
        for (int i = 0; i < productItemList.size(); i++) {
            View mItemView = View.inflate(mContext, R.layout.view_chain_package_item, null);
            TextView mTvName = (TextView) mItemView.findViewById(R.id.tv_name);
            TextView mTvDesc = (TextView) mItemView.findViewById(R.id.tv_descr);
            VarietyListBean beanItem = productItemList.get(i);
            mTvName.setText(beanItem.getVariety_name());
            mTvDesc.setText(beanItem.getVariety_price() + "/" + beanItem.getVariety_unit());

            llContain.addView(mItemView);
        }

        tvCtitle.setText(item.getChain_store_name());
        tvCarea.setText(item.getChain_store_adress());
        tvCtel.setText(item.getChain_store_phone());
        tvTime.setText("营业时间:" + item.getBusiness_hours());
    }

    @Override
    protected void onNetErrorClick() {

    }


    @Override
    public void evalutSucc(PackageEvalutList list) {
        // Cleared first so that a repeated response replaces the earlier rows instead of adding to
        // them.
        llPl.removeAllViews();
        // The checks short-circuit left to right: a null response, a null list or an empty list
        // each show tvNopl and add no rows.
        if (list == null || list.getEvaluate_list().getList() == null || list.getEvaluate_list().getList().size() <= 0) {
            tvNopl.setVisibility(View.VISIBLE);
        } else {
            tvNopl.setVisibility(View.GONE);
            ArrayList<Evaluate> mList = list.getEvaluate_list().getList();
            for (int i = 0; i < mList.size(); i++) {
                // This local item is the Evaluate being drawn; inside the loop it hides the store
                // field of the same name.
                Evaluate item = mList.get(i);

                View view = View.inflate(mContext, R.layout.view_package_evalute, null);
                TextView mTvName = (TextView) view.findViewById(R.id.tv_name);
                TextView mTvDate = (TextView) view.findViewById(R.id.tv_date);
                TextView mTvContent = (TextView) view.findViewById(R.id.tv_content);
                LinearLayout mLLStar = (LinearLayout) view.findViewById(R.id.ll_star);

                mTvName.setText(item.getMember_name());
                mTvDate.setText("" + item.getEvaluate_time());
                mTvContent.setText(item.getEvaluate_describe());
                int mStarNum = item.getEvaluate_star_count();

                // five stars, the first mStarNum filled
                for (int j = 0; j < 5; j++) {
                    View starView = View.inflate(mContext, R.layout.view_star, null);
                    ImageView mIv = (ImageView) starView.findViewById(R.id.iv);
                    // E.g. a count of 3 fills j = 0, 1, 2 and leaves j = 3, 4 empty; a count of 0
                    // or below gives five empty stars, and 5 or more gives five filled ones.
                    if (j < mStarNum) {
                        mIv.setImageResource(R.drawable.img_star);
                    } else {
                        mIv.setImageResource(R.drawable.img_star_u);
                    }
                    mLLStar.addView(starView);
                }
                llPl.addView(view);
            }
        }
    }

    /**
     * Left empty, so network errors, completion and presenter messages cause no visible change on
     * this screen.
     */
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
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initView, so a LoginEvent posted after this activity is
        // destroyed no longer calls buy() on it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields keep their default null until this bind call assigns them.
        ButterKnife.bind(this);
    }
}
