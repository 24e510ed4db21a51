/*
 * Write-only request body for saving a receiving address: every field has a setter and none has a
 * getter.
 */
package com.hx.modao.model.PostModel;

/**
 * 添加、修改收货地址
 */
public class AddressPost {

    /**
     * Stays null when setAddress_id is never called; nothing here requires it.
     */
    private String address_id;
    private String user_id;
    private String receive_name;
    private String receive_phone;
    private String receive_area;
    private String detailed_info;
    /**
     * Kept as a string, so leading zeros in a postcode survive.
     */
    private String postcode;
    /**
     * A string flag; this class does not check its value.
     */
    private String isCommed;

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public void setReceive_phone(String receive_phone) {
        this.receive_phone = receive_phone;
    }

    public void setReceive_area(String receive_area) {
        this.receive_area = receive_area;
    }

    public void setDetailed_info(String detailed_info) {
        this.detailed_info = detailed_info;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setIsCommed(String isCommed) {
        this.isCommed = isCommed;
    }
}
