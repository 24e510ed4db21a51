/*
 * Paged review list request for the package named by package_id.
 */
package com.hx.modao.model.PostModel;

/**
 * 套餐评价
 */
public class PackageEvaluPost extends BaseListPost {

    private String package_id;

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }
}
