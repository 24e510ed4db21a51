/*
 * One dish inside a package, with name, price and unit strings, made Parcelable so ShopMenu can
 * carry a list of them. ShopMenu's createTypedArrayList calls this class's CREATOR, which builds
 * each entry from the Parcel.
 */
package com.hx.modao.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 套餐里的菜
 */
public class VarietyListBean implements Parcelable {

    private String variety_name;
    private String variety_price;
    private String variety_unit;

    /**
     * Reads name, price, then unit, in the order writeToParcel writes them; changing one order
     * without the other mixes the fields up.
     */
    protected VarietyListBean(Parcel in) {
        variety_name = in.readString();
        variety_price = in.readString();
        variety_unit = in.readString();
    }

    public static final Creator<VarietyListBean> CREATOR = new Creator<VarietyListBean>() {
        @Override
        public VarietyListBean createFromParcel(Parcel in) {
            return new VarietyListBean(in);
        }

        @Override
        public VarietyListBean[] newArray(int size) {
            return new VarietyListBean[size];
        }
    };

    public String getVariety_name() {
        return variety_name;
    }

    public String getVariety_price() {
        return variety_price;
    }

    public String getVariety_unit() {
        return variety_unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(variety_name);
        parcel.writeString(variety_price);
        parcel.writeString(variety_unit);
    }
}
