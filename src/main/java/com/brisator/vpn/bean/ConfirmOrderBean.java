/*
 * Holds order confirmation fields and moves them between Android components through a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * lets the platform rebuild instances from a Parcel.
 */
package com.brisator.vpn.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmOrderBean implements Parcelable {

    public int status;
    public String order_no;
    public String currency_code;
    public String sku_name;
    public String order_price;
    public int is_subscribe;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order status, order_no, currency_code, sku_name, order_price,
        // is_subscribe; the Parcel constructor reads them back in exactly this sequence.
        dest.writeInt(this.status);
        dest.writeString(this.order_no);
        dest.writeString(this.currency_code);
        dest.writeString(this.sku_name);
        dest.writeString(this.order_price);
        dest.writeInt(this.is_subscribe);
    }

    public ConfirmOrderBean() {
    }

    /**
     * Reads must mirror writeToParcel field by field; inserting a field in only one of the two
     * shifts every later value, for example is_subscribe would be read from the wrong slot.
     */
    public ConfirmOrderBean(Parcel in) {
        this.status = in.readInt();
        this.order_no = in.readString();
        this.currency_code = in.readString();
        this.sku_name = in.readString();
        this.order_price = in.readString();
        this.is_subscribe = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * Android needs this static CREATOR to unmarshal instances; createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ConfirmOrderBean> CREATOR = new Creator<ConfirmOrderBean>() {
        @Override
        public ConfirmOrderBean createFromParcel(Parcel source) {
            return new ConfirmOrderBean(source);
        }

        @Override
        public ConfirmOrderBean[] newArray(int size) {
            return new ConfirmOrderBean[size];
        }
    };
}
