/*
 * Holds one prize entry as public fields and makes it Parcelable. All twenty fields are written by
 * writeToParcel and read back by the Parcel constructor in the same order, so a round trip
 * restores every one of them. CREATOR is how Android reaches that constructor.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPrizeData implements Parcelable {
    public int id;
    public int goods_id;
    public String goods_name;
    public String goods_no;
    public int goods_price;
    public String cover_img;
    public String coupon_no;
    public String create_at;
    public String start_at;
    public String end_at;
    public String redeem_at;
    public String source;
    public int status;
    public int count;
    public int type;
    public String code;
    public String division;
    public String iccid;
    public int redeem_status;
    /**
     * A double, unlike the int goods_price, so it can hold fractional amounts; it is the last
     * value in the parcel.
     */
    public double use_rmb;

    public UserPrizeData() {

    }

    /**
     * Reads strictly in write order, so ints, strings and the final double line up one for one
     * with writeToParcel. For example, goods_price is the fifth value and an int in both.
     */
    protected UserPrizeData(Parcel in) {
        this.id = in.readInt();
        this.goods_id = in.readInt();
        this.goods_name = in.readString();
        this.goods_no = in.readString();
        this.goods_price = in.readInt();
        this.cover_img = in.readString();
        this.coupon_no = in.readString();
        this.create_at = in.readString();
        this.start_at = in.readString();
        this.end_at = in.readString();
        this.redeem_at = in.readString();
        this.source = in.readString();
        this.status = in.readInt();
        this.count = in.readInt();
        this.type = in.readInt();
        this.code = in.readString();
        this.division = in.readString();
        this.iccid = in.readString();
        this.redeem_status = in.readInt();
        this.use_rmb = in.readDouble();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.goods_id);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_no);
        dest.writeInt(this.goods_price);
        dest.writeString(this.cover_img);
        dest.writeString(this.coupon_no);
        dest.writeString(this.create_at);
        dest.writeString(this.start_at);
        dest.writeString(this.end_at);
        dest.writeString(this.redeem_at);
        dest.writeString(this.source);
        dest.writeInt(this.status);
        dest.writeInt(this.count);
        dest.writeInt(this.type);
        dest.writeString(this.code);
        dest.writeString(this.division);
        dest.writeString(this.iccid);
        dest.writeInt(this.redeem_status);
        dest.writeDouble(this.use_rmb);
    }

    /**
     * Android looks this field up by name when unparcelling; newArray sizes typed arrays when an
     * array of prizes is parcelled.
     */
    public static final Creator<UserPrizeData> CREATOR = new Creator<UserPrizeData>() {
        @Override
        public UserPrizeData createFromParcel(Parcel source) {
            return new UserPrizeData(source);
        }

        @Override
        public UserPrizeData[] newArray(int size) {
            return new UserPrizeData[size];
        }
    };
}
