/*
 * Renames a store. initView creates the presenter, reads the StoreBean from the "item" extra and
 * shows its current name. save trims the new name and shows an error dialog when it is empty.
 * Otherwise it sends a ShopInfoPost with the new name and the other store fields copied from item.
 * On success it calls T.showShort and finishes, returning to the screen it came from.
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
public class ShopChangeNameAty extends BaseActivity<ShopChangeInfoPresenter> implements ShopChangeInfoContract.View {


    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_newname)
    EditText etNewname;
    StoreBean item;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_shop_name;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("修改店铺名称");
        // Presenter and item are both set here in initView, which is where save later finds them.
        mPresenter = new ShopChangeInfoPresenter();
        if(getIntent().hasExtra("item")){
            item=getIntent().getParcelableExtra("item");
            tvName.setText(item.getChain_store_name());
        }
    }

    @OnClick(R.id.tv_save)
    public void save() {
        String mNewName = etNewname.getText().toString().trim();
        if (TextUtils.isEmpty(mNewName)) {
            // An empty name goes to showErrorDialog here, where the other store edit pages use
            // T.showShort.
            showErrorDialog("请输入新店名");
        } else {
            ShopInfoPost model=new ShopInfoPost();
            model.setChain_store_name(mNewName);
            if(item!=null){
                model.setChain_store_adress(item.getChain_store_adress());
                // getChain_store_phone is passed straight through; ShopChangeTelActivity assigns
                // it to a String, so no conversion is needed.
                model.setChain_store_phone(item.getChain_store_phone());
                // Per-person spending is turned into a String by appending "".
                model.setConsumption_per_person(item.getConsumption_per_person()+"");
                model.setStore_id(item.getId());
            }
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
        T.showShort(mContext, "修改昵称成功");
        // finish closes the page after a successful change.
        finish();
    }
}
