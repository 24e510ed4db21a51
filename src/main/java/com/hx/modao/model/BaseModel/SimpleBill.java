/*
 * Parcelable wrapper around a single package image string. writeToParcel writes it and the
 * protected constructor, reached through CREATOR, reads it back; any added field must be written
 * and read in the same position.
 */
package com.hx.modao.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 套餐图片
 */
public class SimpleBill implements Parcelable {

    private String package_img;

    protected SimpleBill(Parcel in) {
        package_img = in.readString();
    }

    public static final Creator<SimpleBill> CREATOR = new Creator<SimpleBill>() {
        @Override
        public SimpleBill createFromParcel(Parcel in) {
            return new SimpleBill(in);
        }

        @Override
        public SimpleBill[] newArray(int size) {
            return new SimpleBill[size];
        }
    };

    public String getPackage_img() {
        return package_img;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(package_img);
    }
}
