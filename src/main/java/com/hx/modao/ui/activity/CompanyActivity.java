/*
 * Shows a company page with a header image and a container, id fl, that switches among a chain
 * list, a company honor list and an HTML description. initView creates the presenter, starts
 * loading the company info and shows the chain list first. Each tab click reuses its fragment or
 * creates it on first use. When the presenter reports success, getInfoSucc stores the description
 * text for the HTML tab and loads the header image.
 */
package com.hx.modao.ui.activity;

import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.base.BaseHtmlFragment;
import com.hx.modao.model.HttpModel.AboutComp;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.contract.CompanyContract;
import com.hx.modao.ui.fragment.ChainListFragment;
import com.hx.modao.ui.fragment.CompanyHonorFragment;
import com.hx.modao.ui.presenter.CompanyPresenter;

public class CompanyActivity extends BaseActivity<CompanyPresenter> implements CompanyContract.View {
    @Bind(R.id.iv)
    ImageView iv;

    ChainListFragment chainListFragment;
    CompanyHonorFragment companyHonorFragment;
    /**
     * Each fragment is created at most once and kept for later tab switches.
     */
    BaseHtmlFragment baseHtmlFragment;
    /**
     * Description text set by getInfoSucc; it is null until that callback runs.
     */
    String txt;


    @Override
    public int getLayoutId() {
        return R.layout.activity_company;
    }

    @Override
    public void initView() {
        super.initView();
        //在使用mvp模式的时候，一定要进行mPresenter实例化，否则mPresenter为null
        mPresenter = new CompanyPresenter();
        //然后才能调用相应的方法，加载数据
        mPresenter.getCompInfo();

        chainListFragment = ChainListFragment.newInstance();
        showOrHideFragment(R.id.fl, chainListFragment);
    }

    @OnClick(R.id.tv_cyls)
    public void chain() {
        if (chainListFragment == null) {
            chainListFragment = ChainListFragment.newInstance();
        }
        showOrHideFragment(R.id.fl, chainListFragment);
    }

    @OnClick(R.id.tv_gsry)
    public void companyHonor() {
        if (companyHonorFragment == null) {
            companyHonorFragment = CompanyHonorFragment.newInstance();
        }
        showOrHideFragment(R.id.fl, companyHonorFragment);
    }

    @OnClick(R.id.tv_gsjj)
    public void companyDescr() {
        if (baseHtmlFragment == null) {
            // txt is read only here, at first creation. A click before getInfoSucc builds the
            // fragment with null, and later text never reaches the cached fragment.
            baseHtmlFragment = BaseHtmlFragment.newInstance(txt);
        }
        showOrHideFragment(R.id.fl, baseHtmlFragment);
    }

    @Override
    protected void onNetErrorClick() {

    }


    @Override
    public void getInfoSucc(AboutComp response) {
        txt = response.getCompanyInfo().getCompany_describe();
        // The returned image path is relative, so it is appended to ApiFactory.HOST to form the
        // full URL.
        String url = ApiFactory.HOST + response.getCompanyInfo().getCompany_img_url();
        // If loading fails, Glide shows bg_me_top in the header instead.
        Glide.with(mContext).load(url).error(R.drawable.bg_me_top).into(iv);
    }


    @Override
    public void onNetError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showMsg(String msg) {

    }

}
