/*
 * Paging fields shared by the list requests that extend this class; both are strings and stay null
 * until set.
 */
package com.hx.modao.model.PostModel;

/**
 * 分页：pageNum 为起始条数，currentNum 为条数
 */
public class BaseListPost {

    private String pageNum;
    private String currentNum;

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setCurrentNum(String currentNum) {
        this.currentNum = currentNum;
    }
}
