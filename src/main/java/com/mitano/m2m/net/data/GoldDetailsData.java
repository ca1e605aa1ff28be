/*
 * Holds the full detail of one goods item and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in exactly that order, so the two lists must change together. stock and spec_info are
 * not written, so a rebuilt copy has 0 and null for them.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

public class GoldDetailsData implements Parcelable {

    public int goods_id;
    public String goods_name;
    public int unit_price;//单位价格 单位为 金币
    public float unit_price_rmb;//单位价格 单位为 人民币
    public int price;
    public double price_rmb; //价格 单位为 人民币
    public int left_stock;
    public int rule;
    public String label;//标签
    public String start_at;
    public String end_at;
    public Integer day_count;
    public String details;
    public String show_img;
    public int status;
    public String division;
    public float discount_ratio;//折扣比例
    public String specs;//规格
    public int type;
    public int member;
    public int member_discount;    //会员折扣比例
    public int min_discount_gold; //适用优惠最低金币数
    public String gift_no;
    public String video_introduction; //商品视频介绍
    public String goods_platform;//商品平台
    public boolean is_account;
    public String recharge_account;//充值号码
    public double rebate = 0.0;

    public String cover_img;
    public int stock;
    public int user_id;
    public SpecificationData spec_info;

    /**
     * Leaves every field at its Java default for callers to assign; rebate starts at 0.0 from its
     * initializer.
     */
    public GoldDetailsData() {
    }

    /**
     * Reads values in the sequence writeToParcel wrote them. A parcel carries no field names, so
     * reading out of order silently takes another field's bytes. Note that unit_price_rmb is read
     * after division, not next to unit_price.
     */
    protected GoldDetailsData(Parcel in) {
        goods_id = in.readInt();
        goods_name = in.readString();
        unit_price = in.readInt();
        price = in.readInt();
        left_stock = in.readInt();
        rule = in.readInt();
        label = in.readString();
        start_at = in.readString();
        end_at = in.readString();
        // A leading byte of 0 marks a null day_count with no int after it; any other byte means an
        // int follows.
        if (in.readByte() == 0) {
            day_count = null;
        } else {
            day_count = in.readInt();
        }
        details = in.readString();
        show_img = in.readString();
        status = in.readInt();
        division = in.readString();
        unit_price_rmb = in.readFloat();
        price_rmb = in.readDouble();
        specs = in.readString();
        type = in.readInt();
        member = in.readInt();
        member_discount = in.readInt();
        min_discount_gold = in.readInt();
        discount_ratio = in.readFloat();
        gift_no = in.readString();
        video_introduction = in.readString();
        goods_platform = in.readString();
        // The boolean travels as one byte, and any nonzero value reads back as true.
        is_account = in.readByte() != 0;
        recharge_account = in.readString();
        rebate = in.readDouble();
        cover_img = in.readString();
        user_id = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to build instances from a parcel and to allocate
     * typed arrays.
     */
    public static final Creator<GoldDetailsData> CREATOR = new Creator<GoldDetailsData>() {
        @Override
        public GoldDetailsData createFromParcel(Parcel in) {
            return new GoldDetailsData(in);
        }

        @Override
        public GoldDetailsData[] newArray(int size) {
            return new GoldDetailsData[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goods_id);
        dest.writeString(goods_name);
        dest.writeInt(unit_price);
        dest.writeInt(price);
        dest.writeInt(left_stock);
        dest.writeInt(rule);
        dest.writeString(label);
        dest.writeString(start_at);
        dest.writeString(end_at);
        // Integer may be null, so a presence byte comes first: either 1 followed by the int, or 0
        // alone. This matches the read in the constructor.
        if (day_count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(day_count);
        }
        dest.writeString(details);
        dest.writeString(show_img);
        dest.writeInt(status);
        dest.writeString(division);
        dest.writeFloat(unit_price_rmb);
        dest.writeDouble(price_rmb);
        dest.writeString(specs);
        dest.writeInt(type);
        dest.writeInt(member);
        dest.writeInt(member_discount);
        dest.writeInt(min_discount_gold);
        dest.writeFloat(discount_ratio);
        dest.writeString(gift_no);
        dest.writeString(video_introduction);
        dest.writeString(goods_platform);
        // Written as byte 1 for true and 0 for false; the constructor restores it with a nonzero
        // test.
        dest.writeByte((byte) (is_account ? 1 : 0));
        dest.writeString(recharge_account);
        dest.writeDouble(rebate);
        dest.writeString(cover_img);
        dest.writeInt(user_id);
    }
}
