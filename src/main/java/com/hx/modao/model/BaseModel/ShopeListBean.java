/*
 * Holds one order record for a store package and makes it Parcelable. The record covers buy count,
 * ticket count, prices, order status, order time, recipient name and phone, and store and package
 * ids and names. All seventeen fields are Strings. writeToParcel and the Parcel constructor
 * process them in identical order, and CREATOR rebuilds instances from that stream. Because every
 * slot is a String, a mismatched order would not fail. It would silently move values between
 * fields, for example putting an order status into order_id.
 */
package com.hx.modao.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的店铺( 店 - 我的商家 )
 */

public class ShopeListBean implements Parcelable {

    /**
     * Counts and money amounts are stored as Strings, so callers must parse them before comparing
     * or adding. A field missing from the source stays null, and a null survives a parcel round
     * trip as null.
     */
    private String buy_count;
    private String create_order_time;
    private String detailed_info;
    private String meal_ticket_count;
    private String order_id;
    private String order_status;
    private String original_price;
    private String package_id;
    private String package_img;
    private String package_name;
    private String real_pay_money;
    private String receive_name;
    private String receive_phone;
    private String store_id;
    private String store_name;
    private String unit_price;
    /**
     * Last in both parcel sequences. A new field is safest appended after it, in the same position
     * in both writeToParcel and the Parcel constructor.
     */
    private String other;

    /**
     * The only constructor. It reads seventeen strings in the exact order writeToParcel writes
     * them, starting with buy_count and ending with other.
     */
    protected ShopeListBean(Parcel in) {
        buy_count = in.readString();
        create_order_time = in.readString();
        detailed_info = in.readString();
        meal_ticket_count = in.readString();
        order_id = in.readString();
        order_status = in.readString();
        original_price = in.readString();
        package_id = in.readString();
        package_img = in.readString();
        package_name = in.readString();
        real_pay_money = in.readString();
        receive_name = in.readString();
        receive_phone = in.readString();
        store_id = in.readString();
        store_name = in.readString();
        unit_price = in.readString();
        other = in.readString();
    }

    /**
     * Required by Parcelable. Android uses it to rebuild instances, and newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<ShopeListBean> CREATOR = new Creator<ShopeListBean>() {
        @Override
        public ShopeListBean createFromParcel(Parcel in) {
            return new ShopeListBean(in);
        }

        @Override
        public ShopeListBean[] newArray(int size) {
            return new ShopeListBean[size];
        }
    };

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getCreate_order_time() {
        return create_order_time;
    }

    public void setCreate_order_time(String create_order_time) {
        this.create_order_time = create_order_time;
    }

    public String getDetailed_info() {
        return detailed_info;
    }

    public void setDetailed_info(String detailed_info) {
        this.detailed_info = detailed_info;
    }

    public String getMeal_ticket_count() {
        return meal_ticket_count;
    }

    public void setMeal_ticket_count(String meal_ticket_count) {
        this.meal_ticket_count = meal_ticket_count;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getPackage_img() {
        return package_img;
    }

    public void setPackage_img(String package_img) {
        this.package_img = package_img;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getReal_pay_money() {
        return real_pay_money;
    }

    public void setReal_pay_money(String real_pay_money) {
        this.real_pay_money = real_pay_money;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getReceive_phone() {
        return receive_phone;
    }

    public void setReceive_phone(String receive_phone) {
        this.receive_phone = receive_phone;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The flags argument is ignored, since each field is a plain String. The sequence here is the
     * layout that the Parcel constructor must read back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(buy_count);
        parcel.writeString(create_order_time);
        parcel.writeString(detailed_info);
        parcel.writeString(meal_ticket_count);
        parcel.writeString(order_id);
        parcel.writeString(order_status);
        parcel.writeString(original_price);
        parcel.writeString(package_id);
        parcel.writeString(package_img);
        parcel.writeString(package_name);
        parcel.writeString(real_pay_money);
        parcel.writeString(receive_name);
        parcel.writeString(receive_phone);
        parcel.writeString(store_id);
        parcel.writeString(store_name);
        parcel.writeString(unit_price);
        parcel.writeString(other);
    }
}
