/*
 * Base for screens that pair with a presenter. Each subclass supplies a layout and a net-error
 * retry. This class implements the BaseView callbacks as dialogs that the presenter can drive.
 * Request outcomes come back through onStateSuccess, onStateFail and onStateNetError, which close
 * the loading dialog and show or close the net-error dialog. At most one loading dialog and one
 * net-error dialog are tracked, because each show first closes the previous one. onDestroy
 * detaches the presenter before closing both dialogs, so its tracked requests are unsubscribed
 * first.
 */
package com.hx.modao.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hx.modao.R;
import com.hx.modao.util.T;

import butterknife.ButterKnife;

/**
 * Screen base. onCreate sets the layout (none when getLayoutId is 0), binds the views, finds the
 * title (R.id.title_txt) and the back button (R.id.iv_back), runs initView then initData, and
 * finally hands the screen to mPresenter (mView) and starts it.
 */
public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity implements FormatInterface, BaseView, View.OnClickListener {
    /**
     * Set by the subclass before initData returns, so that onCreate can attach it. Left null, the
     * screen runs without a presenter and onDestroy skips detaching.
     */
    protected P mPresenter;
    protected Context mContext;
    protected TextView mTvTitle;
    protected ImageView mIvRight;
    /**
     * The open loading dialog, or null. showProgressDialog replaces it and hideLoading clears it,
     * so a second show does not leave an earlier dialog on screen without a reference.
     */
    protected Dialog mSweetLoadingDialog;
    /**
     * The open net-error dialog, or null. It is kept so that repeated network failures show one
     * dialog instead of a stack.
     */
    private Dialog mNetErrDialog;
    /**
     * The fragment last shown by showOrHideFragment, which gets hidden when another is shown. It
     * is null until the first call.
     */
    private Fragment mCurrentFragment;

    /**
     * Return 0 for a screen with no layout. setContentView is then skipped and mTvTitle stays
     * null.
     */
    public abstract int getLayoutId();

    /**
     * Called by the retry button of the net-error dialog.
     */
    protected abstract void onNetErrorClick();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding must come after setContentView so that the annotated views exist.
        ButterKnife.bind(this);
        mContext = this;
        // Null when the layout has no R.id.title_txt, so subclasses that set a title need that id.
        mTvTitle = (TextView) findViewById(R.id.title_txt);
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        // The presenter is attached only after initView and initData. A presenter created there
        // gets mView before onStart, but any call into it from initData runs while mView is still
        // null.
        initView();
        initData();
        if (mPresenter != null) {
            mPresenter.mView = this;
            mPresenter.onStart();
        }
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Dialogs are closed before super.onDestroy so that none outlives the window it belongs
        // to.
        hideLoading();
        hideNetErr();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here, so subclasses that register other views must call
        // super to keep back working.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The context argument is unused; the intent always starts from this activity.
     */
    public void showActivity(Context context, Intent intent) {
        startActivity(intent);
    }

    public void showActivityForResult(Context context, Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the fragment in the container and hides the one shown before. A fragment is added
     * the first time and only shown again afterwards.
     */
    public void showOrHideFragment(int containerId, Fragment fragment) {
        // Showing the current fragment again does nothing, so no empty transaction is committed.
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // isAdded keeps a fragment from being added to the container a second time.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        // The commit runs at once and is allowed after state save, so the fragment manager already
        // matches mCurrentFragment when this call returns.
        transaction.commitNowAllowingStateLoss();
        mCurrentFragment = fragment;
    }

    /**
     * Fragments ask for permissions through their activity, so the result is passed on to them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every attached fragment receives every result, so each one must check requestCode
        // itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void phone(String tel) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission. The
        // user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    /**
     * Opens a map app on "geo:" + arg, for example "22.54,114.07?q=name".
     */
    public void mMap(String arg) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + arg)));
        } catch (ActivityNotFoundException e) {
            // startActivity throws when no app handles geo URIs, and this toast replaces the
            // crash.
            T.showShort(mContext, "没有可用的地图应用");
        }
    }

    @Override
    public void showProgressDialog(String msg) {
        // The earlier dialog is closed first so its reference is not lost while it is still
        // showing.
        hideLoading();
        mSweetLoadingDialog = ProgressDialog.show(this, null, msg);
    }

    @Override
    public void hideLoading() {
        if (mSweetLoadingDialog != null) {
            mSweetLoadingDialog.dismiss();
            mSweetLoadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("加载中...");
    }

    @Override
    public void showErrorDialog(String msg) {
        // Each call builds a new dialog that is not tracked, so several error dialogs can stack.
        new AlertDialog.Builder(this).setTitle("错误").setMessage(msg).setPositiveButton("确定", null).show();
    }

    @Override
    public void showSuccDialog(String msg) {
        new AlertDialog.Builder(this).setTitle("成功").setMessage(msg).setPositiveButton("确定", null).show();
    }

    /**
     * Its "重试" button calls onNetErrorClick.
     */
    @Override
    public void showNetErr() {
        // Closing the old dialog first keeps a single retry dialog on screen.
        hideNetErr();
        mNetErrDialog = new AlertDialog.Builder(this).setMessage("网络连接失败").setNegativeButton("取消", null)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onNetErrorClick();
                    }
                }).show();
    }

    @Override
    public void hideNetErr() {
        if (mNetErrDialog != null) {
            mNetErrDialog.dismiss();
            mNetErrDialog = null;
        }
    }

    @Override
    public void showNoData() {
    }

    @Override
    public void hideNoData() {
    }

    @Override
    public void onStateFail() {
        // A failed request closes only the loading dialog and leaves any net-error dialog as it
        // is.
        hideLoading();
    }

    @Override
    public void onStateSuccess() {
        hideLoading();
        // Success also closes a net-error dialog left over from an earlier failed attempt.
        hideNetErr();
    }

    @Override
    public void onStateNetError() {
        hideLoading();
        showNetErr();
    }

    @Override
    public void showMsg(String msg) {
        // Messages are shown in the error dialog, titled 错误.
        showErrorDialog(msg);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNetError() {
    }
}
