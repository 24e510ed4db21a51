/*
 * Response type that adds one StoreBean to BaseResult; since StoreBean is Parcelable, the store
 * returned by getStore can be passed on through a Parcel.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.StoreBean;
import com.hx.modao.network.BaseResult;

public class ShopInfo extends BaseResult {

    private StoreBean store;

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }


}
