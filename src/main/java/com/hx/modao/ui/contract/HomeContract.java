package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.HttpModel.BannerList;
import com.hx.modao.model.HttpModel.HomeInfoList;

public interface HomeContract {
    interface View extends BaseView {
        void onBannerSucc(BannerList bannerList);

        void onScrollNewsSucc(HomeInfoList list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestBanner();

        /**
         * The type is passed in as a String, and onScrollNewsSucc takes a HomeInfoList.
         */
        public abstract void requestList(String type);
    }
}
