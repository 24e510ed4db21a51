/*
 * Holds a user's account profile as plain mutable fields (phone, head image, nickname, a
 * registration password value and time, two integer amounts, store id and user type), read and
 * written only through matching getters and setters. Nothing is validated or derived; string
 * fields start null and the two int fields start at 0 until set.
 */
package com.hx.modao.model.BaseModel;

public class UserInfo {
    private String binding_phone ;
    private int fortunella_venosa ;
    private String head_img ;
    private String id ;
    private String nick_name ;
    private String reg_pwd ;
    private String register_time ;
    private int silver_piece ;
    private String store_id ;
    private String user_type ;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    /**
     * The only constructor takes no arguments and sets nothing, so a new instance holds only
     * default values; code that builds one fills it in through the setters.
     */
    public UserInfo(){

    }

    public String getBinding_phone() {
        return binding_phone;
    }

    public void setBinding_phone(String binding_phone) {
        this.binding_phone = binding_phone;
    }

    public int getFortunella_venosa() {
        return fortunella_venosa;
    }

    public void setFortunella_venosa(int fortunella_venosa) {
        this.fortunella_venosa = fortunella_venosa;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getReg_pwd() {
        return reg_pwd;
    }

    public void setReg_pwd(String reg_pwd) {
        this.reg_pwd = reg_pwd;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public int getSilver_piece() {
        return silver_piece;
    }

    public void setSilver_piece(int silver_piece) {
        this.silver_piece = silver_piece;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
