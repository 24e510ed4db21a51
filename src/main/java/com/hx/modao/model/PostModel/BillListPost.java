/*
 * Paged bill query for one store_id between startDate and endDate.
 */
package com.hx.modao.model.PostModel;

/**
 * 账单，日期为 yyyy-MM-dd
 */
public class BillListPost extends BaseListPost {

    private String store_id;
    /**
     * Dates are plain strings; nothing here checks their format or that start comes before end.
     */
    private String startDate;
    private String endDate;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
