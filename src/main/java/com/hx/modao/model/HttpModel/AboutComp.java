/*
 * Response type that adds a single company-information object to the fields inherited from
 * BaseResult; the getter returns null until the field is set.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.CompanyInfoBean;
import com.hx.modao.network.BaseResult;

public class AboutComp extends BaseResult {

    private CompanyInfoBean companyInfo;

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfoBean companyInfo) {
        this.companyInfo = companyInfo;
    }
}
