/*
 * Plain data holder for a company profile: name, short introduction, longer description, image URL
 * and id, each a String with a getter and setter and no logic or validation.
 */
package com.hx.modao.model.BaseModel;

/**
 * 企业信息Bean
 */


public class CompanyInfoBean {

    /**
     * Every field starts as null until a setter or a data binder fills it.
     */
    private String brief_introduction;
    private String company_describe;
    private String company_img_url;
    private String company_name;
    private String id;

    public String getBrief_introduction() {
        return brief_introduction;
    }

    public void setBrief_introduction(String brief_introduction) {
        this.brief_introduction = brief_introduction;
    }

    public String getCompany_describe() {
        return company_describe;
    }

    public void setCompany_describe(String company_describe) {
        this.company_describe = company_describe;
    }

    public String getCompany_img_url() {
        return company_img_url;
    }

    public void setCompany_img_url(String company_img_url) {
        this.company_img_url = company_img_url;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
