/*
 * Holds one kitchen's listing data (name, address, introduction, phone, hours, cover image,
 * coordinate, featured items and distance) and makes it Parcelable. writeToParcel and the Parcel
 * constructor handle the eleven fields in the same fixed order, and CREATOR rebuilds instances
 * from that stream. The only constructor reads from a Parcel, so outside this package and its
 * subclasses an instance comes from CREATOR.createFromParcel. The getters and setters do no
 * checks. coordinate is an opaque String that nothing here parses.
 */
package com.hx.modao.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class Kitchen implements Parcelable {

    private String business_hours;
    private String coordinate;
    private String cover_img;
    /**
     * The only int field, in the fourth slot after cover_img on both sides. If it were read as a
     * string in another slot, every later value would shift.
     */
    private int distance;
    private String feature_food;
    private String feature_meal;
    private String id;
    private String kitchen_address;
    private String kitchen_introduction;
    private String kitchen_name;
    private String link_phone;

    /**
     * Must mirror writeToParcel exactly: three strings, one int, then seven strings.
     */
    protected Kitchen(Parcel in) {
        business_hours = in.readString();
        coordinate = in.readString();
        cover_img = in.readString();
        distance = in.readInt();
        feature_food = in.readString();
        feature_meal = in.readString();
        id = in.readString();
        kitchen_address = in.readString();
        kitchen_introduction = in.readString();
        kitchen_name = in.readString();
        link_phone = in.readString();
    }

    /**
     * Required by Parcelable. newArray returns an array of nulls of the given size.
     */
    public static final Creator<Kitchen> CREATOR = new Creator<Kitchen>() {
        @Override
        public Kitchen createFromParcel(Parcel in) {
            return new Kitchen(in);
        }

        @Override
        public Kitchen[] newArray(int size) {
            return new Kitchen[size];
        }
    };

    public String getBusiness_hours() {
        return business_hours;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getFeature_food() {
        return feature_food;
    }

    public void setFeature_food(String feature_food) {
        this.feature_food = feature_food;
    }

    public String getFeature_meal() {
        return feature_meal;
    }

    public void setFeature_meal(String feature_meal) {
        this.feature_meal = feature_meal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKitchen_address() {
        return kitchen_address;
    }

    public void setKitchen_address(String kitchen_address) {
        this.kitchen_address = kitchen_address;
    }

    public String getKitchen_introduction() {
        return kitchen_introduction;
    }

    public void setKitchen_introduction(String kitchen_introduction) {
        this.kitchen_introduction = kitchen_introduction;
    }

    public String getKitchen_name() {
        return kitchen_name;
    }

    public void setKitchen_name(String kitchen_name) {
        this.kitchen_name = kitchen_name;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The flags argument is ignored, since every field is a plain String or int.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(business_hours);
        parcel.writeString(coordinate);
        parcel.writeString(cover_img);
        parcel.writeInt(distance);
        parcel.writeString(feature_food);
        parcel.writeString(feature_meal);
        parcel.writeString(id);
        parcel.writeString(kitchen_address);
        parcel.writeString(kitchen_introduction);
        parcel.writeString(kitchen_name);
        parcel.writeString(link_phone);
    }
}
