/*
 * Shows the signed-in user's settings page, where dealInfo fills nickname, phone and avatar from
 * stored preferences and each row opens another screen. The nickname and phone screens are started
 * with request code 10000, and onActivityResult re-runs dealInfo for that code so the page shows
 * what those screens stored. Picking a photo shows it at once, encodes it to Base64 and hands it
 * to SetupPresenter for upload. uploadSucc and onComplete then report the result and close the
 * loading dialog. Logging out resets preferences, starts LoginActivity and finishes this page.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.contract.SetUpContract;
import com.hx.modao.ui.presenter.SetupPresenter;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;
import com.hx.modao.view.widget.GlideCircleTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 设置
 */
public class SetupActivity extends BaseActivity<SetupPresenter> implements SetUpContract.View {


    @Bind(R.id.iv_person)
    CircleImageView mIvPerson;


    @Bind(R.id.tv_nickname)
    TextView mTvNickName;

    @Bind(R.id.tv_phone)
    TextView mTvPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("设置");
        // mPresenter must be assigned before any click reaches setUpPhoto, which calls
        // mPresenter.uploadFile.
        mPresenter = new SetupPresenter();
        // Fills the page right after setup, so the bound views must already be set at this point.
        dealInfo();

    }

    @OnClick(R.id.ll_nc)
    public void changeNickName() {
        // onActivityResult checks for request code 10000 before refreshing, and changeTel uses the
        // same code, so a return from either screen triggers dealInfo.
        showActivityForResult(mContext,new Intent(mContext, ChangeNickNameActivity.class),10000);
    }

    @OnClick(R.id.ll_tel)
    public void changeTel() {
        showActivityForResult(mContext,new Intent(mContext, ChangeTelActivity.class),10000);
    }

    @OnClick(R.id.ll_pwd)
    public void changePwd() {
        showActivity(mContext,new Intent(mContext, ChangePwdActivity.class));
    }

    @OnClick(R.id.ll_address)
    public void toAddress() {
        showActivity(mContext,new Intent(mContext, AddressActivity.class));
    }

    @OnClick(R.id.ll_aboutcom)
    public void aboutCompany() {
        showActivity(mContext,new Intent(mContext, AboutCompany.class));
    }

    @OnClick(R.id.tv_logout)
    public void logOut() {
        // Preferences are reset first, then LoginActivity is started and this page is finished so
        // it is not left behind the login screen.
        PreferencesUtils.reset(mContext);
        showActivity(mContext, new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a return by back navigation also refreshes the page from
        // preferences.
        if(requestCode==10000){
            dealInfo();
        }
    }

    public void dealInfo(){
        mTvNickName.setText(PreferencesUtils.getPreferences(mContext,"nickname"));
        mTvPhone.setText(PreferencesUtils.getPreferences(mContext,"account_id"));
        // The URL is ApiFactory.HOST followed by the stored USER_IMG value; a load that fails
        // shows img_person instead.
        String imgurl= ApiFactory.HOST+PreferencesUtils.getPreferences(mContext, "USER_IMG");
        // Clearing Glide's memory cache and skipping both caches below forces a fresh download, so
        // a new avatar stored under the same URL replaces the old picture.
        Glide.get(mContext).clearMemory();
        Glide.with(mContext)
                .load(imgurl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//设置禁用自定义缓存策略，所有的图片都不缓存
                .error(R.drawable.img_person)
                .into(mIvPerson);
    }

    @OnClick(R.id.rl_choosephoto)
    public void setUpPhoto(){
        // openGallerySingle lets the user pick one image, and the callback receives it as the
        // first element of resultList.
        GalleryFinal.openGallerySingle(10000, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // The picked file is shown at once, cropped round by GlideCircleTransform, before
                // the upload has finished.
                Glide.with(mContext)
                        .load(resultList.get(0).getPhotoPath())
                        .transform(new GlideCircleTransform(mContext))
                        .crossFade()
                        .into(mIvPerson);
                // The whole file is read and encoded to Base64 on the callback's thread before
                // uploadFile is called.
                String img64= CommonFunction.imgToBase64(resultList.get(0).getPhotoPath());
                mPresenter.uploadFile(img64);
                // The progress dialog opens after the upload call; onComplete below dismisses
                // mSweetLoadingDialog when it is set.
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
    public void showMsg(String msg) {

    }

    @Override
    public void uploadSucc() {
        T.showShort(mContext, "头像上传成功");
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onComplete() {
        // Guarded so that onComplete does nothing when no loading dialog is held.
        if (mSweetLoadingDialog != null) {
            mSweetLoadingDialog.dismiss();
        }
    }
}
