/*
 * Declares a two-step menu flow: addMenu posts a ShopMenuAddPost and addSucc returns a String id.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.BaseModel.ShopImgBean;
import com.hx.modao.model.PostModel.ShopMenuAddPost;

import java.util.ArrayList;

public interface AddShopMenuContract {
    interface View extends BaseView {
        void addSucc(String id);

        void addImgsSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void addMenu(ShopMenuAddPost addPost);

        /**
         * Takes the image list together with a String id of the same type that addSucc reports;
         * completion is signalled by addImgsSucc.
         */
        public abstract void uploadFoodMenu(ArrayList<ShopImgBean> mBeanArrayList, String id);
    }
}
