/*
 * Holds one store's details and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the twelve fields in the same fixed order, and
 * CREATOR is the entry point Android uses to rebuild an instance. The only constructor reads from
 * a Parcel, so outside this package and its subclasses an instance comes from
 * CREATOR.createFromParcel. The getters and setters are plain field access with no checks.
 */
package com.hx.modao.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 连锁店和单店信息
 */

public class Chain implements Parcelable {

    private String business_hours;
    private String chain_store_adress;
    private String chain_store_describe;
    private String chain_store_img;
    private String chain_store_name;
    private String chain_store_phone;
    private String chain_store_type;
    private String consumption_per_person;
    private String coordinate;
    /**
     * The only int field. It sits in the tenth slot, after coordinate, on both the write and the
     * read side. Moving it on only one side would shift every later value.
     */
    private int distance;
    private String html_code;
    private String id;

    /**
     * A Parcel carries no field names, so this must read exactly what writeToParcel wrote: nine
     * strings, one int, then two strings. A new field must go into the same slot in both methods.
     */
    protected Chain(Parcel in) {
        business_hours = in.readString();
        chain_store_adress = in.readString();
        chain_store_describe = in.readString();
        chain_store_img = in.readString();
        chain_store_name = in.readString();
        chain_store_phone = in.readString();
        chain_store_type = in.readString();
        consumption_per_person = in.readString();
        coordinate = in.readString();
        distance = in.readInt();
        html_code = in.readString();
        id = in.readString();
    }

    /**
     * Required by Parcelable. newArray returns an array of nulls of the requested size, which
     * typed-array unparceling then fills.
     */
    public static final Creator<Chain> CREATOR = new Creator<Chain>() {
        @Override
        public Chain createFromParcel(Parcel in) {
            return new Chain(in);
        }

        @Override
        public Chain[] newArray(int size) {
            return new Chain[size];
        }
    };

    public String getBusiness_hours() {
        return business_hours;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public String getChain_store_adress() {
        return chain_store_adress;
    }

    public void setChain_store_adress(String chain_store_adress) {
        this.chain_store_adress = chain_store_adress;
    }

    public String getChain_store_describe() {
        return chain_store_describe;
    }

    public void setChain_store_describe(String chain_store_describe) {
        this.chain_store_describe = chain_store_describe;
    }

    public String getChain_store_img() {
        return chain_store_img;
    }

    public void setChain_store_img(String chain_store_img) {
        this.chain_store_img = chain_store_img;
    }

    public String getChain_store_name() {
        return chain_store_name;
    }

    public void setChain_store_name(String chain_store_name) {
        this.chain_store_name = chain_store_name;
    }

    public String getChain_store_phone() {
        return chain_store_phone;
    }

    public void setChain_store_phone(String chain_store_phone) {
        this.chain_store_phone = chain_store_phone;
    }

    public String getChain_store_type() {
        return chain_store_type;
    }

    public void setChain_store_type(String chain_store_type) {
        this.chain_store_type = chain_store_type;
    }

    public String getConsumption_per_person() {
        return consumption_per_person;
    }

    public void setConsumption_per_person(String consumption_per_person) {
        this.consumption_per_person = consumption_per_person;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getHtml_code() {
        return html_code;
    }

    public void setHtml_code(String html_code) {
        this.html_code = html_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, since no field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(business_hours);
        parcel.writeString(chain_store_adress);
        parcel.writeString(chain_store_describe);
        parcel.writeString(chain_store_img);
        parcel.writeString(chain_store_name);
        parcel.writeString(chain_store_phone);
        parcel.writeString(chain_store_type);
        parcel.writeString(consumption_per_person);
        parcel.writeString(coordinate);
        parcel.writeInt(distance);
        parcel.writeString(html_code);
        parcel.writeString(id);
    }
}
