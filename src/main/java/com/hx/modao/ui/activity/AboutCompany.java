/*
 * Shows a company profile. initData creates the presenter, shows the loading state and asks the
 * presenter for the details. The presenter answers through the contract's View methods: loadSuss
 * fills the image and two texts, onComplete switches the page to its success state, and showMsg
 * shows an error dialog.
 */
package com.hx.modao.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.HttpModel.AboutComp;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.contract.AboutComContract;
import com.hx.modao.ui.presenter.AboutComPresenter;

public class AboutCompany extends BaseActivity<AboutComPresenter> implements AboutComContract.View {

    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv_descr)
    TextView tvDescr;
    @Bind(R.id.tv_intro)
    TextView tvIntro;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_company;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter=new AboutComPresenter();
        showLoading();
        mPresenter.getDetail();
    }



    @Override
    protected void onNetErrorClick() {

    }

    @Override
    public void loadSuss(final AboutComp response) {
        // The image path in the response is relative, so ApiFactory.HOST is put in front of it; a
        // gray color is shown if the image fails to load.
        Glide.with(mContext).load(ApiFactory.HOST + response.getCompanyInfo().getCompany_img_url()).error(R.color.gray_4).into(iv);
        // Two full-width spaces go before each text to indent its first line.
        tvDescr.setText("　　"+response.getCompanyInfo().getCompany_describe());
        tvIntro.setText("　　"+response.getCompanyInfo().getBrief_introduction());

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onComplete() {
       onStateSuccess();
    }

    @Override
    public void showMsg(String msg) {
         showErrorDialog(msg);
    }
}
