/*
 * Declares a presenter that requests a product by its String id, and a view whose detailSucc
 * receives the ProductDetail.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.HttpModel.ProductDetail;

public interface ProductDetailContract {
    interface View extends BaseView {
        void detailSucc(ProductDetail detail);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestDetail(String productId);
    }
}
