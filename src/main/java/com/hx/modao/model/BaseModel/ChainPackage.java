/*
 * Holds one set-meal package (id, name, description, image and price) plus two nested lists, and
 * makes the whole object Parcelable. writeToParcel and the Parcel constructor mirror each other
 * field by field. The two lists are written with writeTypedList and rebuilt through the element
 * types' CREATOR objects, so VarietyListBean and SimpleBill must be Parcelable too. A public
 * no-argument constructor allows building an instance through the setters.
 */
package com.hx.modao.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 连锁店套餐字段
 */

public class ChainPackage implements Parcelable {
    private String id;
    private String package_describe;
    private String package_img_url;
    private String package_name;
    /**
     * The only float field, written with writeFloat and read with readFloat in the fifth slot.
     */
    private float package_price;
    private ArrayList<VarietyListBean> variety_list;
    private ArrayList<SimpleBill> img_list;

    public ArrayList<SimpleBill> getImg_list() {
        return img_list;
    }

    public void setImg_list(ArrayList<SimpleBill> img_list) {
        this.img_list = img_list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackage_describe() {
        return package_describe;
    }

    public void setPackage_describe(String package_describe) {
        this.package_describe = package_describe;
    }

    public String getPackage_img_url() {
        return package_img_url;
    }

    public void setPackage_img_url(String package_img_url) {
        this.package_img_url = package_img_url;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public float getPackage_price() {
        return package_price;
    }

    public void setPackage_price(float package_price) {
        this.package_price = package_price;
    }

    public ArrayList<VarietyListBean> getVariety_list() {
        return variety_list;
    }

    public void setVariety_list(ArrayList<VarietyListBean> variety_list) {
        this.variety_list = variety_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.package_describe);
        dest.writeString(this.package_img_url);
        dest.writeString(this.package_name);
        dest.writeFloat(this.package_price);
        // A null list is written as a null marker, and createTypedArrayList on the read side turns
        // it back into null rather than an empty list.
        dest.writeTypedList(this.variety_list);
        dest.writeTypedList(this.img_list);
    }

    public ChainPackage() {
    }

    /**
     * Reads in the same order writeToParcel writes: four strings, a float, then variety_list
     * before img_list. Swapping the two lists would hand each CREATOR the other type's data.
     */
    protected ChainPackage(Parcel in) {
        this.id = in.readString();
        this.package_describe = in.readString();
        this.package_img_url = in.readString();
        this.package_name = in.readString();
        this.package_price = in.readFloat();
        this.variety_list = in.createTypedArrayList(VarietyListBean.CREATOR);
        this.img_list = in.createTypedArrayList(SimpleBill.CREATOR);
    }

    public static final Parcelable.Creator<ChainPackage> CREATOR = new Parcelable.Creator<ChainPackage>() {
        @Override
        public ChainPackage createFromParcel(Parcel source) {
            return new ChainPackage(source);
        }

        @Override
        public ChainPackage[] newArray(int size) {
            return new ChainPackage[size];
        }
    };
}
