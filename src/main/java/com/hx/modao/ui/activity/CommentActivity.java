/*
 * Posts a star rating and a text review for one package. The package id comes from the ID extra
 * and the user id from the id preference. comment builds a CommentPost, shows a progress dialog
 * and calls the presenter, which answers through onSucc, showMsg and onComplete. onComplete
 * dismisses the dialog, and onSucc closes the screen.
 */
package com.hx.modao.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.PostModel.CommentPost;
import com.hx.modao.ui.contract.CommentContract;
import com.hx.modao.ui.presenter.CommentPresenter;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View {


    @Bind(R.id.et_input)
    EditText etInput;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    /**
     * Last rating sent, as a whole number of stars.
     */
    int mStarCount = 0;
    String id;
    public static final String ID = "id";

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("添加评论");
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new CommentPresenter();
        id = getIntent().getStringExtra(ID);
    }


    @Override
    protected void onNetErrorClick() {

    }

    @Override
    public void onSucc() {
        T.showShort(mContext, "评价成功");
        finish();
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
        showErrorDialog(msg);
    }

    @OnClick(R.id.tv_comment)
    public void comment() {
        String comment = etInput.getText().toString().trim();
        String userId = PreferencesUtils.getPreferences(mContext, "id");
        // Empty or blank text stops here with an error dialog and no request. The rating is not
        // checked, so zero stars can be sent.
        if (TextUtils.isEmpty(comment)) {
            showErrorDialog("评论不能为空");
        } else {
            // The cast drops any fraction: a rating of 3.5 is sent as 3.
            mStarCount = (int) ratingBar.getRating();
            CommentPost model = new CommentPost();
            model.setUser_id(userId);
            model.setEvaluate_describe(comment);
            model.setEvaluate_star_count(mStarCount + "");
            model.setPackage_id(id);
            showProgressDialog("操作中");
            mPresenter.publicComment(model);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
