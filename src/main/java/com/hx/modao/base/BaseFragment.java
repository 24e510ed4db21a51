/*
 * Base for fragments that pair with a presenter. The root view is inflated and bound in
 * onCreateView, and subclasses set up their views and data through initView and initData. The
 * presenter is detached in onDestroy, not onDestroyView, so its requests last as long as the
 * fragment instance.
 */
package com.hx.modao.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hx.modao.R;

import butterknife.ButterKnife;

/**
 * Fragment base. onCreateView inflates getLayoutId, binds the views, finds the title
 * (R.id.title_txt), runs initView then initData, and then hands the fragment to mPresenter
 * (mView) and starts it. Results of showActivityForResult come back to this fragment.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements View.OnClickListener {
    protected P mPresenter;
    protected Context mContext;
    protected TextView mTvTitle;
    /**
     * Root of the inflated layout. Subclasses find their views in it, because getView is still
     * null while initView and initData run.
     */
    protected View mRootView;

    public abstract int getLayoutId();

    protected abstract void onNetErrorClick();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        // The hosting activity, used as the context for dialogs and layout managers.
        mContext = getActivity();
        mTvTitle = (TextView) mRootView.findViewById(R.id.title_txt);
        initView();
        initData();
        // The presenter is attached after initView and initData, so anything those calls ask of it
        // runs before mView is set. Each time the view is recreated, this runs again and onStart
        // is called again.
        if (mPresenter != null) {
            mPresenter.mView = this;
            mPresenter.onStart();
        }
        return mRootView;
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onDestroy() {
        // Runs only when the fragment itself is destroyed, not each time its view goes away.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Empty, so subclasses that register this fragment as a click listener must override it.
     */
    @Override
    public void onClick(View v) {
    }

    public void showActivity(Context context, Intent intent) {
        startActivity(intent);
    }

    public void showActivityForResult(Context context, Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * Its "重试" button calls onNetErrorClick.
     */
    protected void showNetErr() {
        // Each call opens a new dialog that is not tracked, so repeated failures stack dialogs.
        new AlertDialog.Builder(mContext).setMessage("网络连接失败").setNegativeButton("取消", null)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onNetErrorClick();
                    }
                }).show();
    }
}
