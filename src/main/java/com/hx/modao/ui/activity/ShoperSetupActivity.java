/*
 * Shows and edits the shop's profile. initView asks ShoperSetupPresenter for the shop info, whose
 * reply arrives in requestSucc and fills item and the text rows, and it loads the avatar from the
 * stored "shop_img" path. Each edit row opens its own screen with item attached, under result code
 * 10000. Picking a photo shows it at once, uploads it as Base64 and keeps a progress dialog open
 * until onComplete. Logout resets preferences, stops push and goes to the login screen.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.BaseModel.StoreBean;
import com.hx.modao.model.HttpModel.ShopInfo;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.contract.ShoperSetUpContract;
import com.hx.modao.ui.presenter.ShoperSetupPresenter;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.view.widget.GlideCircleTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShoperSetupActivity extends BaseActivity<ShoperSetupPresenter> implements ShoperSetUpContract.View {
    public static final String ITEM = "item";
    @Bind(R.id.iv_person)
    CircleImageView ivPerson;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_personcost)
    TextView tvPersoncost;
    /**
     * Null until the first requestSucc; until then the edit rows start their screens without the
     * item extra.
     */
    StoreBean item;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shoper_setup;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("设置");
        mPresenter = new ShoperSetupPresenter();
        // The reply comes back through requestSucc, which fills the text rows.
        mPresenter.requestShopInfo();
        dealInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screens post every field of item, so it is fetched again before the next edit.
        if (requestCode == 10000) {
            mPresenter.requestShopInfo();
        }
    }

    public void dealInfo() {
        // The stored image path is appended to ApiFactory.HOST to form the URL.
        String imgurl = ApiFactory.HOST + PreferencesUtils.getPreferences(mContext, "shop_img");
        // Clearing Glide's memory cache and skipping both memory and disk caching loads the avatar
        // fresh from the URL each time, so a changed picture at the same path is shown.
        Glide.get(mContext).clearMemory();
        Glide.with(mContext).load(imgurl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.img_person).into(ivPerson);
    }

    @OnClick(R.id.rl_choosephoto)
    public void setUpPhoto() {
        GalleryFinal.openGallerySingle(10000, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

                // The pick is single, so the first entry is the chosen photo; it is shown locally
                // before any upload reply.
                Glide.with(mContext).load(resultList.get(0).getPhotoPath()).transform(new GlideCircleTransform(mContext)).crossFade().into(ivPerson);
                // The photo file is sent as a Base64 string built from its path.
                String imgBase64 = CommonFunction.imgToBase64(resultList.get(0).getPhotoPath());
                mPresenter.uploadFile(imgBase64);

                // The dialog opened here is dismissed in onComplete.
                showProgressDialog("上传中");
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    @Override
    protected void onNetErrorClick() {

    }

    @Override
    public void uploadSucc() {
        // Only a toast is shown; the avatar already displays the picked image.
        com.hx.modao.util.T.showShort(mContext, "头像上传成功");
    }

    @Override
    public void requestSucc(ShopInfo info) {
        item = info.getStore();
        tvName.setText(item.getChain_store_name());
        tvPhone.setText(item.getChain_store_phone());
        tvArea.setText(item.getChain_store_adress());
        // Concatenating "" hands setText a String, whatever type the getter returns.
        tvPersoncost.setText(item.getConsumption_per_person() + "");
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onComplete() {
        if (mSweetLoadingDialog != null) {
            mSweetLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @OnClick(R.id.ll_name)
    public void changeName() {
        Intent mIntent = new Intent(mContext, ShopChangeNameAty.class);
        if (item != null)
            mIntent.putExtra("item", item);
        // All edit screens share code 10000; onActivityResult fetches the shop info again.
        showActivityForResult(mContext, mIntent, 10000);
    }

    @OnClick(R.id.ll_tel)
    public void changeTel() {
        Intent mIntent = new Intent(mContext, ShopChangeTelActivity.class);
        if (item != null)
            mIntent.putExtra("item", item);
        showActivityForResult(mContext, mIntent, 10000);
    }

    @OnClick(R.id.ll_address)
    public void changeAddress() {
        Intent mIntent = new Intent(mContext, ShopChangeAddresAty.class);
        if (item != null)
            mIntent.putExtra("item", item);
        showActivityForResult(mContext, mIntent, 10000);
    }

    @OnClick(R.id.ll_personcost)
    public void changePerCost() {

        Intent mIntent = new Intent(mContext, ShopChangePerCostAty.class);
        if (item != null)
            mIntent.putExtra("item", item);
        showActivityForResult(mContext, mIntent, 10000);
    }

    @OnClick(R.id.ll_aboutcom)
    public void aboutCompany() {
        showActivity(mContext, new Intent(mContext, AboutCompany.class));
    }

    @OnClick(R.id.tv_logout)
    public void logOut() {
        // Preferences are reset before the login screen opens. This screen then finishes, so back
        // navigation does not return to it.
        PreferencesUtils.reset(mContext);
        showActivity(mContext, new Intent(mContext, LoginActivity.class));
        //设置不可被推送
        JPushInterface.stopPush(mContext);
        finish();
    }
}
