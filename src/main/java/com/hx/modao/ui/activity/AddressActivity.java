/*
 * Plugs address loading into BaseListActivity: getObservble supplies the request, onReloadSuccess
 * hands the answer's address_list to dealData, and the next-page hook stays empty because paging
 * is off. Both child screens return through onActivityResult, which reloads the list.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hx.modao.R;
import com.hx.modao.base.BaseListActivity;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.AddressItem;
import com.hx.modao.model.HttpModel.AddressList;
import com.hx.modao.model.PostModel.AddrListPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.view.viewholder.AddressItemVH;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Lists the user's delivery addresses in one request (load more is off). "添加" opens
 * AddAddressActivity and a row opens UpdateAddressActivity; the list reloads when either returns.
 */
public class AddressActivity extends BaseListActivity<BasePresenter, AddressItem, AddressList> {

    TextView mTvRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("收货地址");
        mTvRight = (TextView) findViewById(R.id.iv_title_right);
        mTvRight.setText("添加");
        // Passing this sends the tap to onClick below, which runs super.onClick before checking
        // the id.
        mTvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_title_right) {
            // Adding and editing share request code 10040, so the single check in onActivityResult
            // covers both.
            showActivityForResult(mContext, new Intent(mContext, AddAddressActivity.class), 10040);
        }
    }

    @Override
    public void onItemClickEvent(View view, AddressItem item, int position) {
        super.onItemClickEvent(view, item, position);
        Intent intent = new Intent(mContext, UpdateAddressActivity.class);
        intent.putExtra("item", item);
        showActivityForResult(mContext, intent, 10040);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so backing out of either screen also triggers a reload.
        if (requestCode == 10040) {
            reloadData();
        }
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder<AddressItem>> getViewHolder() {
        return AddressItemVH.class;
    }

    @Override
    public Observable<AddressList> getObservble() {
        AddrListPost model = new AddrListPost();
        // Both paging values go as strings; since setLoadMoreEnable returns false, no later page
        // is requested, and only what this one call returns is listed.
        model.setPageNum("0");
        model.setCurrentNum("1000");
        model.setUser_id(PreferencesUtils.getPreferences(mContext, "id"));
        // Gson turns the model's fields into JSON keys, and the body is posted as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(model));
        return ApiFactory.getXynSingleton().getAddrList(body);
    }

    @Override
    public void onReloadSuccess(AddressList response) {
        dealData(response.getAddress_list());
    }

    @Override
    public Boolean setLoadMoreEnable() {
        return false;
    }

    @Override
    public void onNextPageSuccess(AddressList response) {

    }
}
