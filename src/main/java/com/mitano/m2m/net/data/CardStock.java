/*
 * Holds one entry of coupon fields and lets Android parcel it. The Parcel constructor reads
 * fifteen fields in the same order writeToParcel writes them, and CREATOR rebuilds instances from
 * that stream.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CardStock implements Parcelable {

    public String activity_explain;
    public int activity_id;
    public long amount;
    public int coupon_id;
    public String coupon_name;
    public String coupon_no;
    public int coupon_user_id;
    public int discount_type;
    public String end_time;
    public int full_amount;
    public int percentage_discount;
    public String start_time;
    public int use_status;
    public int user_id;
    /**
     * isChooseDiscount is never parcelled, so a copy rebuilt from a Parcel always starts with it
     * false.
     */
    public boolean isChooseDiscount;//是否选中此卡
    public int coupon_type;

    /**
     * Leaves every number at 0, every string null and isChooseDiscount false, so callers can fill
     * fields one by one.
     */
    public CardStock() {
    }

    /**
     * Order matters here: amount is the only long, read between activity_id and coupon_id, and
     * coupon_type comes last. Any mismatch with writeToParcel misreads every field after it.
     */
    protected CardStock(Parcel in) {
        activity_explain = in.readString();
        activity_id = in.readInt();
        amount = in.readLong();
        coupon_id = in.readInt();
        coupon_name = in.readString();
        coupon_no = in.readString();
        coupon_user_id = in.readInt();
        discount_type = in.readInt();
        end_time = in.readString();
        full_amount = in.readInt();
        percentage_discount = in.readInt();
        start_time = in.readString();
        use_status = in.readInt();
        user_id = in.readInt();
        coupon_type = in.readInt();
    }

    /**
     * Framework hook: createFromParcel calls the Parcel constructor, and newArray gives an array
     * of nulls.
     */
    public static final Creator<CardStock> CREATOR = new Creator<CardStock>() {
        @Override
        public CardStock createFromParcel(Parcel in) {
            return new CardStock(in);
        }

        @Override
        public CardStock[] newArray(int size) {
            return new CardStock[size];
        }
    };

    /**
     * coupon_type does not appear in the text.
     */
    @Override
    public String toString() {
        return "CardStock{" +
                "activity_explain=" + activity_explain +
                ", activity_id='" + activity_id + '\'' +
                ", amount=" + amount +
                ", coupon_id=" + coupon_id +
                ", coupon_name=" + coupon_name +
                ", coupon_no=" + coupon_no +
                ", coupon_user_id=" + coupon_user_id +
                ", discount_type=" + discount_type +
                ", end_time=" + end_time +
                ", full_amount=" + full_amount +
                ", percentage_discount=" + percentage_discount +
                ", start_time=" + start_time +
                ", use_status=" + use_status +
                ", user_id=" + user_id +
                ", isChooseDiscount=" + isChooseDiscount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activity_explain);
        dest.writeInt(activity_id);
        dest.writeLong(amount);
        dest.writeInt(coupon_id);
        dest.writeString(coupon_name);
        dest.writeString(coupon_no);
        dest.writeInt(coupon_user_id);
        dest.writeInt(discount_type);
        dest.writeString(end_time);
        dest.writeInt(full_amount);
        dest.writeInt(percentage_discount);
        dest.writeString(start_time);
        dest.writeInt(use_status);
        dest.writeInt(user_id);
        dest.writeInt(coupon_type);
    }
}
