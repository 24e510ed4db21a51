/*
 * Shows the order screen, where a radio group swaps between a shop order list fragment and a
 * takeout order fragment inside the fl container.
 */
package com.hx.modao.ui.activity;

import android.widget.RadioGroup;

import butterknife.Bind;

import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.ui.fragment.ShopOrderListFragment;
import com.hx.modao.ui.fragment.TakeOutOrderFragment;

public class OrderListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rg_category)
    RadioGroup rgCategory;


    ShopOrderListFragment shopOrderListFragment;
    TakeOutOrderFragment takeOutOrderFragment;



    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("订单");
        rgCategory.setOnCheckedChangeListener(this);

        // The shop list is created and shown at start, so the container is not empty before any
        // radio change.
        shopOrderListFragment = ShopOrderListFragment.newInstance();
        showOrHideFragment(R.id.fl, shopOrderListFragment);
    }

    @Override
    protected void onNetErrorClick() {

    }


    /**
     * Each fragment is created on its first selection and kept in its field, so switching back
     * reuses the same instance instead of building a new one. Other ids do nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_product:
                if (shopOrderListFragment == null) {
                    shopOrderListFragment = ShopOrderListFragment.newInstance();
                }
                showOrHideFragment(R.id.fl, shopOrderListFragment);
                break;
            case R.id.rb_travel:
                if (takeOutOrderFragment == null) {
                    takeOutOrderFragment = TakeOutOrderFragment.newInstance();
                }
                showOrHideFragment(R.id.fl, takeOutOrderFragment);
                break;
        }
    }
}
