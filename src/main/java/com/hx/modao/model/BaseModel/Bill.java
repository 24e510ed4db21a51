/*
 * Paid order record that implements Parcelable so it can be passed between screens as one object.
 * Money and time are held as strings, so callers parse them before any arithmetic or comparison.
 */
package com.hx.modao.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 账单（店铺已支付的订单）
 */
public class Bill implements Parcelable {

    private String package_name;
    private String package_img;
    /**
     * Kept as text, so it must be parsed before amounts are added or compared.
     */
    private String real_pay_money;
    /**
     * Kept as text exactly as set, because no parsing or formatting happens in this class.
     */
    private String create_order_time;
    private String receive_name;
    private String receive_phone;
    private String detailed_info;

    /**
     * Reads the fields in exactly writeToParcel's order. Changing one side without the other swaps
     * values between fields.
     */
    protected Bill(Parcel in) {
        package_name = in.readString();
        package_img = in.readString();
        real_pay_money = in.readString();
        create_order_time = in.readString();
        receive_name = in.readString();
        receive_phone = in.readString();
        detailed_info = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel, so it must stay
     * public static final with this exact name.
     */
    public static final Creator<Bill> CREATOR = new Creator<Bill>() {
        @Override
        public Bill createFromParcel(Parcel in) {
            return new Bill(in);
        }

        @Override
        public Bill[] newArray(int size) {
            return new Bill[size];
        }
    };

    public String getPackage_name() {
        return package_name;
    }

    public String getPackage_img() {
        return package_img;
    }

    public String getReal_pay_money() {
        return real_pay_money;
    }

    public String getCreate_order_time() {
        return create_order_time;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getReceive_phone() {
        return receive_phone;
    }

    public String getDetailed_info() {
        return detailed_info;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Every field is a String written in constructor order, and a null field comes back as
        // null.
        parcel.writeString(package_name);
        parcel.writeString(package_img);
        parcel.writeString(real_pay_money);
        parcel.writeString(create_order_time);
        parcel.writeString(receive_name);
        parcel.writeString(receive_phone);
        parcel.writeString(detailed_info);
    }
}
