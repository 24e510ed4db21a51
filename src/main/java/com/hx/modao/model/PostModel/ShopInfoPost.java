/*
 * Request body for editing store details, filled through setters.
 */
package com.hx.modao.model.PostModel;

/**
 * 修改店铺信息
 */
public class ShopInfoPost {

    /**
     * Every field is optional here; any field not set stays null.
     */
    private String store_id;
    private String chain_store_name;
    private String chain_store_adress;
    private String chain_store_phone;
    /**
     * A string; no numeric check is done on the amount.
     */
    private String consumption_per_person;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setChain_store_name(String chain_store_name) {
        this.chain_store_name = chain_store_name;
    }

    public void setChain_store_adress(String chain_store_adress) {
        this.chain_store_adress = chain_store_adress;
    }

    public void setChain_store_phone(String chain_store_phone) {
        this.chain_store_phone = chain_store_phone;
    }

    public void setConsumption_per_person(String consumption_per_person) {
        this.consumption_per_person = consumption_per_person;
    }
}
