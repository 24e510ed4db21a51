/*
 * Changes a store's landline number. initView reads the StoreBean from the "item" extra, keeps its
 * phone in oldPhone and shows it, and initData creates the presenter and shows oldPhone again.
 * save trims the input, and checkPhoneStyle rejects an empty value or one equal to oldPhone.
 * Otherwise it sends a ShopInfoPost with the new number and the store's other fields copied from
 * item. Success is reported through T.showShort and the page stays open.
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
public class ShopChangeTelActivity extends BaseActivity<ShopChangeInfoPresenter> implements ShopChangeInfoContract.View {


    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_oldphone)
    TextView tvOldphone;
    @Bind(R.id.et_newphone)
    EditText etNewphone;
    /**
     * The current number, used both for display and for the equality check in checkPhoneStyle; it
     * stays null when no item was passed.
     */
    String oldPhone;
    StoreBean item;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_shop_tel;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("更改店内固话");
        if (getIntent().hasExtra("item")) {
            item = getIntent().getParcelableExtra("item");
            oldPhone = item.getChain_store_phone();
            tvOldphone.setText(item.getChain_store_phone());
        }

    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new ShopChangeInfoPresenter();
        // Sets the old-number text from oldPhone, so when no item was passed it receives null.
        tvOldphone.setText(oldPhone);
    }

    @OnClick({R.id.tv_save})
    public void save() {
        String newTel = etNewphone.getText().toString().trim();
        checkPhoneStyle(newTel);
    }

    /**
     * Checks only two things, that the input is non-empty and that it differs from oldPhone; the
     * number's format is not checked.
     */
    private void checkPhoneStyle(String newTel) {
        if (TextUtils.isEmpty(newTel)) {
            T.showShort(mContext, "请输入新的店内固话");
        } else if (newTel.equals(oldPhone)) {
            T.showShort(mContext, "新的固话不能和原始相同");

        } else {
            ShopInfoPost model = new ShopInfoPost();
            model.setChain_store_phone(newTel);
            if (item != null) {
                model.setChain_store_name(item.getChain_store_name());
                model.setChain_store_adress(item.getChain_store_adress());
                // Per-person spending is converted to a String by appending "".
                model.setConsumption_per_person(item.getConsumption_per_person() + "");
                model.setStore_id(item.getId());
            }
            // Sent even when item is null, with only the new phone set on the post.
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
        T.showShort(mContext, "修改固话成功");
    }
}
