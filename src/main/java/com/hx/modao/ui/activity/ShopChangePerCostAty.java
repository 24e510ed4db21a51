/*
 * Changes a store's per-person spending. initView reads the StoreBean from the "item" extra and
 * initData creates the presenter. save trims the input and rejects an empty value. Otherwise it
 * sends a ShopInfoPost with the new amount and the store's other fields from item. The amount is
 * sent as the text typed, with no numeric check here, and success is reported through T.showShort
 * while the page stays open.
 */
package com.hx.modao.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.BaseModel.StoreBean;
import com.hx.modao.model.PostModel.ShopInfoPost;
import com.hx.modao.ui.contract.ShopChangeInfoContract;
import com.hx.modao.ui.presenter.ShopChangeInfoPresenter;
import com.hx.modao.util.T;

/**
 * 编辑门店信息
 */
public class ShopChangePerCostAty extends BaseActivity<ShopChangeInfoPresenter> implements ShopChangeInfoContract.View {


    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.et_newphone)
    EditText etNewphone;
    String oldPhone;
    StoreBean item;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_shop_percost;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("更改人均消费");
        if (getIntent().hasExtra("item")) {
            // Only kept; unlike the address and phone pages, the current amount is not shown.
            item = getIntent().getParcelableExtra("item");
        }


    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new ShopChangeInfoPresenter();
    }

    @OnClick({R.id.tv_save})
    public void save() {
        // etNewphone is the input for the amount on this page.
        String newCost = etNewphone.getText().toString().trim();
        // For example "  " trims to "" and only shows the prompt, while "68" passes and is sent
        // unchanged as the string "68".
        if (TextUtils.isEmpty(newCost)) {
            T.showShort(mContext, "请输入人均消费价格");
        } else {
            ShopInfoPost model = new ShopInfoPost();
            model.setConsumption_per_person(newCost);
            if (item != null) {
                model.setChain_store_name(item.getChain_store_name());
                model.setChain_store_adress(item.getChain_store_adress());
                // Appending "" keeps the phone a String; a null phone becomes the text "null".
                model.setChain_store_phone(item.getChain_store_phone() + "");
                model.setStore_id(item.getId());
            }
            // Sent even without item, in which case only the amount is set on the post.
            mPresenter.changeInfo(model);
        }
    }

    @Override
    protected void onNetErrorClick() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onChangeSucc() {
        T.showShort(mContext, "修改人均消费成功");
    }
}
