/*
 * Describes a store package being edited: text fields plus a list of image strings and a list of
 * VarietyListBean dish entries, passed between Android components as a Parcelable. writeToParcel
 * writes seven strings, then the image list, then the dish list; the protected Parcel constructor,
 * used by CREATOR, reads them back in that same order.
 */
package com.hx.modao.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 店铺套餐（商家编辑用）
 */
public class ShopMenu implements Parcelable {

    private String id;
    private String package_name;
    private String package_describe;
    private String package_price;
    private String original_price;
    private String link_phone;
    private String store_address;
    private ArrayList<String> imgList;
    private ArrayList<VarietyListBean> varietyList;

    /**
     * Each read must line up with its matching write: createStringArrayList pairs with
     * writeStringList, and createTypedArrayList with writeTypedList, using VarietyListBean.CREATOR
     * to rebuild each dish.
     */
    protected ShopMenu(Parcel in) {
        id = in.readString();
        package_name = in.readString();
        package_describe = in.readString();
        package_price = in.readString();
        original_price = in.readString();
        link_phone = in.readString();
        store_address = in.readString();
        imgList = in.createStringArrayList();
        varietyList = in.createTypedArrayList(VarietyListBean.CREATOR);
    }

    public static final Creator<ShopMenu> CREATOR = new Creator<ShopMenu>() {
        @Override
        public ShopMenu createFromParcel(Parcel in) {
            return new ShopMenu(in);
        }

        @Override
        public ShopMenu[] newArray(int size) {
            return new ShopMenu[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPackage_describe() {
        return package_describe;
    }

    public String getPackage_price() {
        return package_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public String getStore_address() {
        return store_address;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<String> getImgList() {
        return imgList;
    }

    public ArrayList<VarietyListBean> getVarietyList() {
        return varietyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(package_name);
        parcel.writeString(package_describe);
        parcel.writeString(package_price);
        parcel.writeString(original_price);
        parcel.writeString(link_phone);
        parcel.writeString(store_address);
        parcel.writeStringList(imgList);
        // A null list is written as a marker and read back as null, not as an empty list.
        parcel.writeTypedList(varietyList);
    }
}
