/*
 * Declares a presenter whose addAddress and updateAddress both take an AddressPost, and a view
 * whose addSucc callback carries no data, so either call can end in the same view callback.
 */
package com.hx.modao.ui.contract;

import com.hx.modao.base.BasePresenter;
import com.hx.modao.base.BaseView;
import com.hx.modao.model.PostModel.AddressPost;

public interface AddAddressContract {
    interface View extends BaseView {
        void addSucc();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void addAddress(AddressPost addressPost);

        public abstract void updateAddress(AddressPost addressPost);
    }
}
