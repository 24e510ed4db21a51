/*
 * Delivery address that implements Parcelable so it can be passed between screens in an Intent or
 * Bundle. The parcel constructor reads the fields back in the same order that writeToParcel writes
 * them.
 */
package com.hx.modao.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址
 */
public class AddressItem implements Parcelable {

    private String id;
    private String receive_name;
    private String receive_phone;
    private String receive_area;
    private String detailed_info;
    private String postcode;
    private String isCommed;

    /**
     * Reads the fields in exactly writeToParcel's order. Changing one side without the other swaps
     * values between fields.
     */
    protected AddressItem(Parcel in) {
        id = in.readString();
        receive_name = in.readString();
        receive_phone = in.readString();
        receive_area = in.readString();
        detailed_info = in.readString();
        postcode = in.readString();
        isCommed = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel, so it must stay
     * public static final with this exact name.
     */
    public static final Creator<AddressItem> CREATOR = new Creator<AddressItem>() {
        @Override
        public AddressItem createFromParcel(Parcel in) {
            return new AddressItem(in);
        }

        @Override
        public AddressItem[] newArray(int size) {
            return new AddressItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getReceive_phone() {
        return receive_phone;
    }

    public String getReceive_area() {
        return receive_area;
    }

    public String getDetailed_info() {
        return detailed_info;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getIsCommed() {
        return isCommed;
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
        parcel.writeString(id);
        parcel.writeString(receive_name);
        parcel.writeString(receive_phone);
        parcel.writeString(receive_area);
        parcel.writeString(detailed_info);
        parcel.writeString(postcode);
        parcel.writeString(isCommed);
    }
}
