/*
 * Holds one takeaway order row (package, quantity, payment, status, receiver) as strings and lets
 * it pass between Android components as a Parcelable. writeToParcel puts the eleven fields into a
 * Parcel in a fixed sequence, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence. The class has no setters and no other constructor, so its
 * fields are set only by that constructor or by reflection.
 */
package com.hx.modao.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的外卖订单
 */
public class OrderListItem implements Parcelable {

    private String order_id;
    private String package_name;
    private String package_img;
    private String buy_count;
    private String real_pay_money;
    private String create_order_time;
    private String order_status;
    private String receive_name;
    private String receive_phone;
    private String detailed_info;
    private String other;

    /**
     * Reads fields strictly in the order writeToParcel writes them; Parcel data has no field
     * names, so adding, removing or reordering a field on one side but not the other shifts every
     * later value into the wrong field.
     */
    protected OrderListItem(Parcel in) {
        order_id = in.readString();
        package_name = in.readString();
        package_img = in.readString();
        buy_count = in.readString();
        real_pay_money = in.readString();
        create_order_time = in.readString();
        order_status = in.readString();
        receive_name = in.readString();
        receive_phone = in.readString();
        detailed_info = in.readString();
        other = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<OrderListItem> CREATOR = new Creator<OrderListItem>() {
        @Override
        public OrderListItem createFromParcel(Parcel in) {
            return new OrderListItem(in);
        }

        @Override
        public OrderListItem[] newArray(int size) {
            return new OrderListItem[size];
        }
    };

    public String getOrder_id() {
        return order_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPackage_img() {
        return package_img;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getReal_pay_money() {
        return real_pay_money;
    }

    public String getCreate_order_time() {
        return create_order_time;
    }

    public String getOrder_status() {
        return order_status;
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

    public String getOther() {
        return other;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(order_id);
        parcel.writeString(package_name);
        parcel.writeString(package_img);
        parcel.writeString(buy_count);
        parcel.writeString(real_pay_money);
        parcel.writeString(create_order_time);
        parcel.writeString(order_status);
        parcel.writeString(receive_name);
        parcel.writeString(receive_phone);
        parcel.writeString(detailed_info);
        parcel.writeString(other);
    }
}
