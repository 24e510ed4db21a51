/*
 * Response type that extends BaseResult with one list of address items; the getter hands back the
 * stored list itself, so callers that change it change this object's contents.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.AddressItem;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class AddressList extends BaseResult {

    private ArrayList<AddressItem> address_list;

    public ArrayList<AddressItem> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(ArrayList<AddressItem> address_list) {
        this.address_list = address_list;
    }
}
