/*
 * Lets the user replace a store's address. initData reads the StoreBean passed as the "item" extra
 * and shows its current address in tvOldphone, and etNewphone takes the new one. save trims the
 * input, rejects an empty value and otherwise sends a ShopInfoPost to ShopChangeInfoPresenter. The
 * post carries the new address together with the store's other fields copied from item, and
 * onChangeSucc reports success.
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
public class ShopChangeAddresAty extends BaseActivity<ShopChangeInfoPresenter> implements ShopChangeInfoContract.View {


    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_oldphone)
    TextView tvOldphone;
    @Bind(R.id.et_newphone)
    EditText etNewphone;
    String oldPhone;
    /**
     * Set only when the intent carries "item"; otherwise it stays null and the post holds the new
     * address alone.
     */
    StoreBean item;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_shop_address;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("更改本店地址");

    }

    @Override
    public void initData() {
        super.initData();
        // mPresenter is assigned here, and save depends on it being set.
        mPresenter = new ShopChangeInfoPresenter();
        if (getIntent().hasExtra("item")) {
            item = getIntent().getParcelableExtra("item");
            tvOldphone.setText(item.getChain_store_adress());
        }

    }

    @OnClick({R.id.tv_save})
    public void save() {
        // Trimming makes input of only spaces count as empty in checkAddress.
        String newAddress = etNewphone.getText().toString().trim();
        checkAddress(newAddress);
    }

    private void checkAddress(String newAddress) {
        // TextUtils.isEmpty is true for "" and for null, so "  " trimmed to "" shows the prompt
        // and sends no request.
        if (TextUtils.isEmpty(newAddress)) {
            T.showShort(mContext, "请输入最新地址");
        }
        else {
            ShopInfoPost model = new ShopInfoPost();
            model.setChain_store_adress(newAddress);
            if (item != null) {
                model.setChain_store_name(item.getChain_store_name());
                // Appending "" turns these values into Strings for the post; a null value becomes
                // the text "null".
                model.setChain_store_phone(item.getChain_store_phone() + "");
                model.setConsumption_per_person(item.getConsumption_per_person() + "");
                model.setStore_id(item.getId());
            }
            // Called even when item is null, in which case only the address is set on the post.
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

    /**
     * The page stays open after success, whereas ShopChangeNameAty calls finish.
     */
    @Override
    public void onChangeSucc() {
        T.showShort(mContext, "修改地址成功");
    }
}
