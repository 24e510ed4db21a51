/*
 * Lists the store's menu entries in a list screen whose base class drives the loading:
 * getObservble builds the request, onReloadSuccess feeds the returned list to dealData, and paging
 * is switched off. The store id comes from preferences in initView and is read again by every
 * request. Tapping an entry opens the edit screen under result code 10002, and its return triggers
 * reloadData. The title-bar "添加" button opens the add screen without a result code.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.hx.modao.R;
import com.hx.modao.base.BaseListActivity;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.ShopMenu;
import com.hx.modao.model.HttpModel.ShopMenuList;
import com.hx.modao.model.PostModel.StoreIdPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.view.viewholder.ShopMenuVH;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ShopMenuActivity extends BaseListActivity<BasePresenter, ShopMenu, ShopMenuList> {

    @Bind(R.id.iv_title_right)
    TextView mTvRight;
    /**
     * Null until initView reads "shop_id" from preferences; getObservble sends whatever value it
     * holds.
     */
    String storeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_menulist;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("菜单");
        mTvRight.setText("添加");
        mTvRight.setOnClickListener(this);
        storeId = PreferencesUtils.getPreferences(mContext, "shop_id");
    }

    @Override
    public void onItemClickEvent(View view, ShopMenu item, int position) {
        super.onItemClickEvent(view, item, position);
        Intent intent = new Intent(mContext, ChangeShopMenuActivity.class);
        intent.putExtra("item", item);
        // The image list and the dish varieties travel as separate extras beside the item itself.
        intent.putStringArrayListExtra("item_img", item.getImgList());
        intent.putParcelableArrayListExtra("item_dish_list", item.getVarietyList());
        showActivityForResult(mContext, intent, 10002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen's code reloads; returning from the add screen, which is started
        // without a result code, does not refresh the list.
        if (requestCode == 10002) {
            reloadData();
        }
    }


    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder<ShopMenu>> getViewHolder() {
        return ShopMenuVH.class;
    }

    @Override
    public Observable<ShopMenuList> getObservble() {
        StoreIdPost model = new StoreIdPost(storeId);
        Gson gson = new Gson();
        String route = gson.toJson(model);
        // StoreIdPost is serialized by Gson and posted as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return ApiFactory.getXynSingleton().getShopMenuList(body);
    }

    @Override
    public void onReloadSuccess(ShopMenuList response) {
        dealData(response.getMenu_list().getList());
    }

    @Override
    public Boolean setLoadMoreEnable() {
        return false;
    }

    @Override
    public void onNextPageSuccess(ShopMenuList response) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_title_right) {
            showActivity(mContext, new Intent(mContext, AddShopMenuActivity.class));
        }
    }
}
