/*
 * Shows a paged list of sign-in page articles and lets the user sign in from a footer button. Each
 * reload splits the server list by the isTop flag: up to three pinned items ("1") become image
 * tiles in the header, and unpinned items ("0") fill the list. Later pages add only unpinned
 * items. The footer with the sign-in button stays hidden until a short or empty page shows that no
 * more data is coming. Clicking a tile or a row opens BaseHtmlActivity with that item's HTML. The
 * sign-in call goes through SignPresenter, which answers through signInSucc or alreadySign.
 */
package com.hx.modao.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hx.modao.R;
import com.hx.modao.base.BaseHtmlActivity;
import com.hx.modao.base.BaseListFragment;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.SignInItem;
import com.hx.modao.model.HttpModel.SignInInfoList;
import com.hx.modao.model.PostModel.HomeListPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.contract.SignInContract;
import com.hx.modao.ui.presenter.SignPresenter;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;
import com.hx.modao.view.viewholder.SignInVH;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/*
* 签到界面
* */
public class SignInFragment extends BaseListFragment<SignPresenter, SignInItem, SignInInfoList> implements SignInContract.View {

    /**
     * Static reference to the instance most recently built by newInstance; it is replaced on every
     * call.
     */
    public static SignInFragment mFragment;
    LinearLayout mLLHeader;
    View view;
    String mUserId;
    View mFooterview;
    TextView mTvSignIn;

    public static SignInFragment newInstance() {
        mFragment = new SignInFragment();
        return mFragment;
    }

    @Override
    public void initView() {
        super.initView();
        mPresenter = new SignPresenter();
        mUserId = PreferencesUtils.getPreferences(mContext, "id");

        // The header is inflated once per initView and added to the RecyclerView; dealHeaderView
        // later fills its inner LinearLayout.
        view = View.inflate(mContext, R.layout.item_signin_header, null);
        mLLHeader = (LinearLayout) view.findViewById(R.id.ll);
        mXRcv.addHeaderView(view);

        // The footer starts as GONE; onReloadSuccess and onNextPageSuccess make it visible when
        // the list has reached its end.
        mFooterview = View.inflate(mContext, R.layout.view_footerview_signin, null);
        mTvSignIn = (TextView) mFooterview.findViewById(R.id.tv_signin);
        mTvSignIn.setOnClickListener(this);
        mFooterview.setVisibility(View.GONE);
        mXRcv.addFootView(mFooterview);


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder<SignInItem>> getViewHolder() {
        return SignInVH.class;
    }

    @Override
    public Observable<SignInInfoList> getObservble() {
        HomeListPost model = new HomeListPost();
        int num = 0;
        // Turns the 1-based page into an item offset with 10 items per page. For example, page 1
        // gives offset 0 and page 3 gives offset 20.
        if (mPage != 1) {
            num = (mPage - 1) * 10;
        }
        model.setPageNum(num + "");
        model.setCurrentNum("10");
        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        return ApiFactory.getXynSingleton().getSignInfoList(body);
    }

    @Override
    public void onReloadSuccess(SignInInfoList response) {
        // The header is rebuilt from the full response before pinned items are filtered out of the
        // list data.
        dealHeaderView(response);
        // Fewer than 10 items means the first page is also the last one, so the sign-in footer is
        // shown at once. For example, 7 items show it. The count includes pinned items, which
        // never reach the list.
        if (response.getInfo_List().getList() != null && response.getInfo_List().getList().size() < 10) {
            mFooterview.setVisibility(View.VISIBLE);
        }
        dealData(dealIsNotTopData(response));

    }

    @Override
    public void onItemClickEvent(View view, SignInItem item, int position, ArrayList<SignInItem> list) {
        // Position 0 is skipped and the other positions shift down by one to match the list index,
        // in line with the header view added in initView. Positions past the end of the list, such
        // as the footer, do nothing.
        if (position >= 1) {
            int i = position - 1;
            if (i < list.size()) {
                Intent intent = new Intent(mContext, BaseHtmlActivity.class);
                intent.putExtra("content", list.get(i).getHtml_code());
                showActivity(mContext, intent);
            }
        }


    }

    @Override
    public void onNextPageSuccess(SignInInfoList response) {
        // A null or empty page ends loading and shows the footer. Otherwise only unpinned items
        // are appended, so pinned items on later pages are dropped and the header is not updated.
        if (response.getInfo_List().getList() == null || response.getInfo_List().getList().size() == 0){
            mXRcv.loadMoreComplete();
            mFooterview.setVisibility(View.VISIBLE);
        }else {
            dealNextPage(dealIsNotTopData(response));
        }
    }

    private void dealHeaderView(SignInInfoList response) {
        // Removes the old tiles first so that a reload does not add a second set to the header.
        mLLHeader.removeAllViews();
        final ArrayList<SignInItem> list = new ArrayList<SignInItem>();
        ArrayList<SignInItem> resList = response.getInfo_List().getList();
        if (resList == null) {
            return;
        }
        for (int i = 0; i < resList.size(); i++) {
            if (resList.get(i).getIsTop().equals("1")) {
                list.add(resList.get(i));
            }
        }
        // Caps the header at three tiles. For example, 5 pinned items give 3 tiles and 2 pinned
        // items give 2.
        int headerCount = list.size() > 3 ? 3 : list.size();
        for (int i = 0; i < headerCount; i++) {
            // Each click listener captures its own index copy and the final pinned list, so every
            // tile opens the item it shows.
            final int finalI = i;
            View imgItem = View.inflate(mContext, R.layout.view_header_imgview, null);
            ImageView iv = (ImageView) imgItem.findViewById(R.id.iv);
            TextView tv = (TextView) imgItem.findViewById(R.id.tv_title);
            // The image URL is the API host plus the item's relative path. If loading fails, the
            // gray color is shown in its place.
            Glide.with(mContext).load(ApiFactory.HOST + list.get(i).getNews_img_url()).error(R.color.gray_4).into(iv);
            tv.setText(list.get(i).getNews_title());

            imgItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, BaseHtmlActivity.class);
                    intent.putExtra("content", list.get(finalI).getHtml_code());
                    showActivity(mContext, intent);
                }
            });

            mLLHeader.addView(imgItem);
        }
    }

    /**
     * Keeps only items whose isTop is exactly "0", in server order. Items with any other value
     * appear neither here nor in the header. A null server list gives an empty list.
     */
    private ArrayList<SignInItem> dealIsNotTopData(SignInInfoList response) {
        ArrayList<SignInItem> list = new ArrayList<>();
        ArrayList<SignInItem> resList = response.getInfo_List().getList();
        if (resList == null) {
            return list;
        }
        for (int i = 0; i < resList.size(); i++) {
            if (resList.get(i).getIsTop().equals("0")) {
                list.add(resList.get(i));
            }
        }
        return list;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void showMsg(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick runs first. Then only the footer's sign-in text starts the request.
        switch (view.getId()) {
            case R.id.tv_signin:
                mPresenter.toSignIn();
                break;
        }
    }

    @Override
    public void signInSucc() {
        T.showShort(mContext, "签到成功");
        // Saves the current date as a formatted string under "sign_time" after a successful
        // sign-in.
        PreferencesUtils.setPreferences(mContext, "sign_time", CommonFunction.DateToStr(new Date()));
    }

    @Override
    public void alreadySign() {
        T.showShort(mContext, "已签到");
    }
}
