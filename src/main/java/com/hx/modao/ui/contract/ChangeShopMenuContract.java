/*
 * Declares edits to an existing menu entry: changeMenu posts a ShopMenuAddPost, delete removes an
 * entry by String id, and uploadFoodMenu sends images for an id.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.BaseModel.ShopImgBean;
import com.hx.modao.model.PostModel.ShopMenuAddPost;

import java.util.ArrayList;

public interface ChangeShopMenuContract {
    interface View extends BaseView {
        /**
         * Unlike deleteSucc and addImgsSucc, this callback hands back a String id, which has the
         * same type as uploadFoodMenu's id parameter.
         */
        void changeSucc(String id);
        void deleteSucc();
        void addImgsSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void changeMenu(ShopMenuAddPost addPost);

        public abstract void delete(String id);

        public abstract void uploadFoodMenu(ArrayList<ShopImgBean> mBeanArrayList,String id);
    }
}
