/*
 * Lists product descriptions in a paged recycler, five per page, filtered by a product type that a
 * radio group switches between "1" and "2". getObservble supplies the request for each page as a
 * JSON body, and onReloadSuccess and onNextPageSuccess pass the returned list on. The adapter
 * reports two kinds of clicks. One opens OrderActivity with the product's id, name and price, and
 * the other opens BaseHtmlActivity with the product's HTML.
 */
package com.hx.modao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hx.modao.R;
import com.hx.modao.base.BaseHtmlActivity;
import com.hx.modao.base.BaseListActivity;
import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.ProductDesc;
import com.hx.modao.model.HttpModel.ProductDescList;
import com.hx.modao.model.PostModel.ProductDescrPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.adapter.IBaseAdapter;
import com.hx.modao.view.viewholder.ProductDescVH;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ProductDescrbActivity extends BaseListActivity<BasePresenter, ProductDesc, ProductDescList> implements IBaseAdapter.ClickListener<ProductDesc>, RadioGroup.OnCheckedChangeListener{

    @Bind(R.id.rg_category)
    RadioGroup rgCategory;

    /**
     * The product type sent with every request. "1" matches the initial state, and the value
     * changes only in onCheckedChanged.
     */
    String mType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_descr;
    }
    @Override
    public void onItemClickEvent(View v, ProductDesc model, int pos) {
        super.onItemClickEvent(v, model, pos);

    }


    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("产品介绍");

        rgCategory.setOnCheckedChangeListener(this);
    }


    @Override
    public void setAdapter() {
        mAdapter = new IBaseAdapter<>(mArrayList, this);
        mAdapter.setViewHolder(getViewHolder());
        ((IBaseAdapter) mAdapter).setListener(this);
        mXRcv.setAdapter(mAdapter);
    }


    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder<ProductDesc>> getViewHolder() {
        return ProductDescVH.class;
    }

    @Override
    public Observable<ProductDescList> getObservble() {
        ProductDescrPost model = new ProductDescrPost();

        // The offset is (mPage - 1) * 5, and page 1 gives 0. So page 3 asks for items from offset
        // 10 with a count of 5.
        int num = 0;
        if (mPage != 1) {
            num = (mPage - 1) * 5;
        }


        model.setPageNum("" + num);
        model.setCurrentNum("5");
        model.setProduct_type(mType);

        Gson gson = new Gson();
        String route = gson.toJson(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);

        return ApiFactory.getXynSingleton().getProductDescr(body);
    }

    @Override
    public void onReloadSuccess(ProductDescList response) {
        // A reload hands the list straight to dealData, without the empty check that next-page
        // results get.
        dealData(response.getInfo_List().getList());
    }

    @Override
    public void onNextPageSuccess(ProductDescList response) {
        ArrayList<ProductDesc> list = response.getInfo_List().getList();
        // A null or empty next page tells the recycler that nothing more can be loaded.
        if (list != null && list.size() > 0) {
            dealNextPage(list);
        } else {
            mXRcv.noMoreLoading();
        }

    }

    @Override
    public void iClick(int i, ProductDesc model) {
        Intent intent = new Intent(mContext, OrderActivity.class);
        intent.putExtra("id", model.getId());
        intent.putExtra("name", model.getProduct_name());
        // The price is turned into a string before it is put in the intent.
        intent.putExtra("price", "" + model.getProduct_price());

        showActivity(mContext, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void iItemClick(int i, ProductDesc productDesc) {
        Intent intent = new Intent(mContext, BaseHtmlActivity.class);
        intent.putExtra("content", productDesc.getHtml_code());

        showActivity(mContext, intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any checked id, including one outside the two cases, shows the loading view and reloads
        // with the current type.
        switch (i) {
            case R.id.rb_product:
                mType = "1";
                break;
            case R.id.rb_travel:
                mType = "2";
                break;
        }


        showLoading();
        reloadData();
    }
}
