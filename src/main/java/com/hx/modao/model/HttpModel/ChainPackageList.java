/*
 * Response type carrying package entries two levels down: package_list holds a PackageList, and
 * its list field holds the ChainPackage items. Callers must check both levels for null before
 * iterating.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.ChainPackage;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

public class ChainPackageList extends BaseResult {

    private PackageList package_list;

    public PackageList getPackage_list() {
        return package_list;
    }

    public void setPackage_list(PackageList package_list) {
        this.package_list = package_list;
    }

    /**
     * Being an inner rather than a static class, PackageList can only be instantiated with an
     * existing ChainPackageList as its outer instance.
     */
    public class PackageList {
        private ArrayList<ChainPackage> list;

        public ArrayList<ChainPackage> getList() {
            return list;
        }

        public void setList(ArrayList<ChainPackage> list) {
            this.list = list;
        }

    }
}
