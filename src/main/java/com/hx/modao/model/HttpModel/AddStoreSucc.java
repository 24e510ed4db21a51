/*
 * BaseResult subclass that adds the package_id of the added package.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.network.BaseResult;

/**
 * 添加套餐
 */
public class AddStoreSucc extends BaseResult {

    private String package_id;

    public String getPackage_id() {
        return package_id;
    }
}
