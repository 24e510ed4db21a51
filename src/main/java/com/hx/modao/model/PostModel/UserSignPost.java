/*
 * Collects the registration fields through setters only; with no getters, the values are read by
 * field-based serialization such as Gson, where each field name becomes its JSON key.
 */
package com.hx.modao.model.PostModel;

/**
 * 注册
 */
public class UserSignPost {

    private String phone_code;
    private String parent_id;
    private String binding_phone;
    private String reg_pwd;

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setBinding_phone(String binding_phone) {
        this.binding_phone = binding_phone;
    }

    public void setReg_pwd(String reg_pwd) {
        this.reg_pwd = reg_pwd;
    }
}
