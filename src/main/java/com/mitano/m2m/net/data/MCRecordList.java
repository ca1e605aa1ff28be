/*
 * Carries one record, with its timestamps kept as strings, integer ids and codes, and money
 * amounts, and moves it between Android components as a Parcel. writeToParcel writes the fields in
 * a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence, so the two lists must always change together. The getters and setters read and
 * replace single fields with no checking, and toString prints all twenty fields as one line of
 * text.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Reference fields start as null, except source_type_str, and primitive fields start at zero, so a
 * record built with the no-argument constructor holds those values until its setters are called.
 */
public class MCRecordList implements Parcelable {

    private String activated_at;
    private String created_at;
    private String exchange_deadline_at;
    private String expired_at;
    private int id;
    private String member_card_no;
    private String refund_at;
    private String source_no;
    private int status;
    private String used_at;
    private int user_id;
    private int source_type;
    /**
     * Starts as "--" only for objects made with the no-argument constructor. The Parcel
     * constructor overwrites it with whatever was written, and that can be null if a caller set it
     * to null before writing.
     */
    private String source_type_str = "--";
    private double use_rmb;
    private int member_card_type;
    private String order_name;
    private String order_price;
    /**
     * Boxed Double so that a missing refund can be null, unlike use_rmb, which always holds a
     * number. The parcel code adds a marker byte so that this null survives the round trip.
     */
    private Double refund_rmb;
    private int pay_type;
    private String paid_at;

    public MCRecordList() {
    }

    /**
     * Reads slots strictly in the order writeToParcel wrote them. A Parcel carries no field names,
     * so reading one slot out of order shifts every later value; for example, swapping the reads
     * of id and status puts each value into the other field.
     */
    protected MCRecordList(Parcel in) {
        activated_at = in.readString();
        created_at = in.readString();
        exchange_deadline_at = in.readString();
        expired_at = in.readString();
        id = in.readInt();
        member_card_no = in.readString();
        refund_at = in.readString();
        source_no = in.readString();
        status = in.readInt();
        used_at = in.readString();
        user_id = in.readInt();
        source_type = in.readInt();
        source_type_str = in.readString();
        use_rmb = in.readDouble();
        member_card_type = in.readInt();
        order_name = in.readString();
        order_price = in.readString();
        // A marker byte of 0 means refund_rmb was null and no double follows; 1 means a double
        // follows. For refund_rmb = 12.5 the stream holds byte 1 and then 12.5. For null it holds
        // only byte 0, so the next read goes straight to pay_type.
        if (in.readByte() == 0) {
            refund_rmb = null;
        } else {
            refund_rmb = in.readDouble();
        }
        pay_type = in.readInt();
        paid_at = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel, for example when a record
     * is passed in an Intent extra or a Bundle.
     */
    public static final Creator<MCRecordList> CREATOR = new Creator<MCRecordList>() {
        @Override
        public MCRecordList createFromParcel(Parcel in) {
            return new MCRecordList(in);
        }

        @Override
        public MCRecordList[] newArray(int size) {
            return new MCRecordList[size];
        }
    };

    public String getActivated_at() {
        return activated_at;
    }

    public void setActivated_at(String activated_at) {
        this.activated_at = activated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getExchange_deadline_at() {
        return exchange_deadline_at;
    }

    public void setExchange_deadline_at(String exchange_deadline_at) {
        this.exchange_deadline_at = exchange_deadline_at;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMember_card_no() {
        return member_card_no;
    }

    public void setMember_card_no(String member_card_no) {
        this.member_card_no = member_card_no;
    }

    public String getRefund_at() {
        return refund_at;
    }

    public void setRefund_at(String refund_at) {
        this.refund_at = refund_at;
    }

    public String getSource_no() {
        return source_no;
    }

    public void setSource_no(String source_no) {
        this.source_no = source_no;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUsed_at() {
        return used_at;
    }

    public void setUsed_at(String used_at) {
        this.used_at = used_at;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public String getSource_type_str() {
        return source_type_str;
    }

    public void setSource_type_str(String source_type_str) {
        this.source_type_str = source_type_str;
    }

    public double getUse_rmb() {
        return use_rmb;
    }

    public void setUse_rmb(double use_rmb) {
        this.use_rmb = use_rmb;
    }

    public int getMember_card_type() {
        return member_card_type;
    }

    public void setMember_card_type(int member_card_type) {
        this.member_card_type = member_card_type;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    /**
     * May return null. Assigning the result to a primitive double unboxes it and throws
     * NullPointerException in that case.
     */
    public Double getRefund_rmb() {
        return refund_rmb;
    }

    public void setRefund_rmb(Double refund_rmb) {
        this.refund_rmb = refund_rmb;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public void setPaid_at(String paid_at) {
        this.paid_at = paid_at;
    }

    @Override
    public String toString() {
        return "MCRecordList{" +
                "activated_at='" + activated_at + '\'' +
                ", created_at='" + created_at + '\'' +
                ", exchange_deadline_at='" + exchange_deadline_at + '\'' +
                ", expired_at='" + expired_at + '\'' +
                ", id=" + id +
                ", member_card_no='" + member_card_no + '\'' +
                ", refund_at='" + refund_at + '\'' +
                ", source_no='" + source_no + '\'' +
                ", status=" + status +
                ", used_at='" + used_at + '\'' +
                ", user_id=" + user_id +
                ", source_type=" + source_type +
                ", source_type_str='" + source_type_str + '\'' +
                ", use_rmb=" + use_rmb +
                ", member_card_type=" + member_card_type +
                ", order_name='" + order_name + '\'' +
                ", order_price='" + order_price + '\'' +
                ", refund_rmb=" + refund_rmb +
                ", pay_type=" + pay_type +
                ", paid_at='" + paid_at + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(activated_at);
        dest.writeString(created_at);
        dest.writeString(exchange_deadline_at);
        dest.writeString(expired_at);
        dest.writeInt(id);
        dest.writeString(member_card_no);
        dest.writeString(refund_at);
        dest.writeString(source_no);
        dest.writeInt(status);
        dest.writeString(used_at);
        dest.writeInt(user_id);
        dest.writeInt(source_type);
        dest.writeString(source_type_str);
        dest.writeDouble(use_rmb);
        dest.writeInt(member_card_type);
        dest.writeString(order_name);
        dest.writeString(order_price);
        // Writes the presence byte before the value so that the reader can tell null apart from
        // any real amount, including 0.0.
        if (refund_rmb == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(refund_rmb);
        }
        dest.writeInt(pay_type);
        dest.writeString(paid_at);
    }
}
