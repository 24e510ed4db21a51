/*
 * Response type whose rechargeList field holds a RechargeListBean, which holds a List of ListBean
 * entries; each entry has an id, a quota_count string and an integer give_count. Unlike the other
 * list wrappers in this package, both nested classes are static, so they can be created without an
 * enclosing instance.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.network.BaseResult;

import java.util.List;

public class RechargeList extends BaseResult {

    private RechargeListBean rechargeList;

    public RechargeListBean getRechargeList() {
        return rechargeList;
    }

    public void setRechargeList(RechargeListBean rechargeList) {
        this.rechargeList = rechargeList;
    }

    /**
     * Static nested class, so new RechargeList.RechargeListBean() works on its own. The list is
     * typed as List rather than ArrayList, so any List implementation can be stored.
     */
    public static class RechargeListBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list; give_count defaults to 0 and the string fields to null when not
         * set.
         */
        public static class ListBean {

            private int give_count;
            private String id;
            private String quota_count;

            public int getGive_count() {
                return give_count;
            }

            public void setGive_count(int give_count) {
                this.give_count = give_count;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getQuota_count() {
                return quota_count;
            }

            public void setQuota_count(String quota_count) {
                this.quota_count = quota_count;
            }
        }
    }
}
