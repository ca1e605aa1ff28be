/*
 * Holds one record as public fields: string identifiers and timestamps, int and boolean status
 * flags, lists of CardPlans and Order entries, and a Usage summary. UsageData hands a settable
 * view type to the multi-item adapter library through getItemType. UsageData and its nested types
 * also offer clone() copies built on Object.clone. Plans is the one nested type with a real parcel
 * layout, and it also orders itself by expiry time. PlanCellInfo parcels to nothing and rides
 * inside Plans as a nested Parcelable.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UsageData implements MultiItemEntity, Cloneable {
    public int auth_status;
    public int canActivated;
    public List<CardPlans> card_plans;
    public String created_at;
    public String current_time;
    public boolean fenli;
    public String iccid;
    public int id;
    public String id_no;
    public String imei;
    public boolean is_disabled;
    public String msisdn;
    public boolean need_auth;
    public int operator;
    public List<Order> orders;
    public List<Integer> pidList;
    public String realname;
    public int source;
    public int status;
    public String updated_at;
    public Usage usage;
    /**
     * Private, unlike most fields here, so callers reach it only through the accessor pair below;
     * toString does not print it.
     */
    private int display_recharge_data_field;
    /**
     * View type reported by getItemType; stays 0 until setType is called, so by default every
     * record shares one view type.
     */
    private int type = 0;
    public int is_watch;
    public int is_white;
    public int is_qiyu;
    public String mobile;

    public int getDisplay_recharge_data_field() {
        return display_recharge_data_field;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Lets the code that fills an adapter tag records with different view types; for example,
     * setType(1) makes getItemType return 1, so the adapter can pick a different layout for that
     * entry.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setDisplay_recharge_data_field(int display_recharge_data_field) {
        this.display_recharge_data_field = display_recharge_data_field;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field as is, so the copy shares the same card_plans, orders,
        // pidList and usage objects with the original. Changing an element of card_plans through
        // the copy changes it in the original too; only reassigning a field on the copy leaves the
        // original untouched.
        UsageData u = (UsageData) super.clone();
        return u;
    }

    public static class CardPlans implements Cloneable {
        public int call_time;
        public double data;
        public int day;
        public String expired_at;
        public double month_data;
        public String name;
        public int priority;
        public int rating_id;
        public String remark;
        public int type;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            // Shallow copy, like UsageData.clone; protected, so only code in this package or a
            // subclass can call it.
            CardPlans usage = (CardPlans) super.clone();
            return usage;
        }

        @Override
        public String toString() {
            return "CardPlans{" +
                    "call_time=" + call_time +
                    ", data=" + data +
                    ", day=" + day +
                    ", expired_at='" + expired_at + '\'' +
                    ", month_data=" + month_data +
                    ", name='" + name + '\'' +
                    ", rating_id=" + rating_id +
                    ", remark='" + remark + '\'' +
                    ", type=" + type +
                    ", priority=" + priority +
                    '}';
        }
    }

    public static class Order implements Cloneable {
        public String created_at;
        public double data;
        public String expired_at;
        public int id;
        public int day;
        public String describe;
        public double month_data;
        public String name;
        public String no;
        public String paid_at;
        public int rating_id;
        public String remark;
        public int status;
        public int refund;
        public int type;
        public int order_type;
        public String start_at;
        public int is_invoice;
        public int network_type;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            Order usage = (Order) super.clone();
            return usage;
        }

        @Override
        public String toString() {
            return "Order{" +
                    "created_at='" + created_at + '\'' +
                    ", data=" + data +
                    ", expired_at='" + expired_at + '\'' +
                    ", id=" + id +
                    ", day=" + day +
                    ", describe='" + describe + '\'' +
                    ", month_data=" + month_data +
                    ", name='" + name + '\'' +
                    ", no='" + no + '\'' +
                    ", paid_at='" + paid_at + '\'' +
                    ", rating_id=" + rating_id +
                    ", remark='" + remark + '\'' +
                    ", status=" + status +
                    ", refund=" + refund +
                    ", type=" + type +
                    ", order_type=" + order_type +
                    '}';
        }
    }

    /**
     * Non-static inner class: every Usage instance is tied to an enclosing UsageData, so it can
     * only be created as someUsageData.new Usage(), and a clone keeps that same enclosing
     * instance.
     */
    public class Usage implements Cloneable {
        public String expired_at;
        public String imei;
        public double today_used_flow;//今日已用
        public int noMax;
        public int noMaxVoice;
        public List<Plans> plans;
        public double total;
        public double used;
        public int totalVoice;
        public int usedVoice;
        public int priority;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            // The copy shares the same plans list with the original, so editing one plan through
            // either is seen by both.
            Usage usage = (Usage) super.clone();
            return usage;
        }

        @Override
        public String toString() {
            // The plans entry is printed through each Plans.toString, which shows only that type's
            // identifying and text fields.
            return "Usage{" +
                    "expired_at='" + expired_at + '\'' +
                    ", imei='" + imei + '\'' +
                    ", today_used_flow=" + today_used_flow +
                    ", noMax=" + noMax +
                    ", noMaxVoice=" + noMaxVoice +
                    ", plans=" + plans +
                    ", total=" + total +
                    ", used=" + used +
                    ", total_voice=" + totalVoice +
                    ", used_voice=" + usedVoice +
                    '}';
        }
    }

    /**
     * Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads
     * nothing, so a round trip just yields a new empty instance. Any field added here must be
     * written and read in the same order by both.
     */
    public static class PlanCellInfo implements Parcelable {
        /**
         * Android finds this public static field by name when unparcelling, for example through
         * the readParcelable call in Plans; createFromParcel hands the parcel to the Parcel
         * constructor.
         */
        public static final Creator<PlanCellInfo> CREATOR = new Creator<PlanCellInfo>() {
            @Override
            public PlanCellInfo createFromParcel(Parcel in) {
                return new PlanCellInfo(in);
            }

            @Override
            public PlanCellInfo[] newArray(int size) {
                return new PlanCellInfo[size];
            }
        };

        public PlanCellInfo() {
        }

        protected PlanCellInfo(Parcel in) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * Parcel layout is positional. The Parcel constructor must read the same types in the same
     * order as writeToParcel. For example, total is a double that sits between rps_name and
     * order_id in both.
     */
    public static class Plans implements Comparable, Cloneable, Parcelable {
        /**
         * Rebuilds a Plans from a parcel through the Parcel constructor; newArray gives Android
         * typed arrays when a whole array of plans is parcelled.
         */
        public static final Parcelable.Creator<Plans> CREATOR = new Parcelable.Creator<Plans>() {
            @Override
            public Plans createFromParcel(Parcel source) {
                return new Plans(source);
            }

            @Override
            public Plans[] newArray(int size) {
                return new Plans[size];
            }
        };
        public String activated_at;
        public String describe;
        public String id;
        public String name;
        /**
         * Parcelled as a nested Parcelable, so the parcel records its class name ahead of its
         * empty body, and a null value comes back as null.
         */
        public PlanCellInfo planCellInfo;
        public String remark;
        public String end_at;
        public String expired_at;
        public int priority;
        public int total_voice;
        public String rps_name;
        public int type;
        public double total;
        public double used;
        public double used_voice;
        public String order_id;
        public int network_type;

        public Plans() {
        }

        /**
         * Reads the seventeen fields in the exact order writeToParcel writes them. Moving one
         * read, such as priority's readInt ahead of remark's readString, would misread that value
         * and shift every value after it.
         */
        protected Plans(Parcel in) {
            this.activated_at = in.readString();
            this.expired_at = in.readString();
            this.describe = in.readString();
            this.id = in.readString();
            this.name = in.readString();
            // Passes PlanCellInfo's class loader so the class name stored in the parcel can be
            // resolved and its CREATOR found.
            this.planCellInfo = in.readParcelable(PlanCellInfo.class.getClassLoader());
            this.remark = in.readString();
            this.priority = in.readInt();
            this.rps_name = in.readString();
            this.total = in.readDouble();
            this.order_id = in.readString();
            this.total_voice = in.readInt();
            this.type = in.readInt();
            this.used = in.readDouble();
            this.used_voice = in.readDouble();
            this.end_at = in.readString();
            this.network_type = in.readInt();
        }

        /**
         * Orders plans by expired_at. Both strings are parsed with the pattern yyyy-MM-dd HH:mm:ss
         * in the default time zone, cut to whole seconds and compared, so an ascending sort puts
         * the earliest expiry first. For example, 100 seconds against 200 seconds gives -1. If
         * either string does not match the pattern, the ParseException branch returns 0 and the
         * two plans count as equal, so a stable sort such as Collections.sort keeps their input
         * order.
         */
        @Override
        public int compareTo(Object o) {
            try {
                // Made per call rather than shared: SimpleDateFormat keeps parse state inside the
                // instance, so one instance used from several threads can return wrong results.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Dividing milliseconds by 1000 drops any sub-second part; for example, 1500 ms
                // becomes 1 second.
                long thisSeconds = dateFormat.parse(expired_at).getTime() / 1000;
                long otherSeconds = dateFormat.parse(((Plans) o).expired_at).getTime() / 1000;
                return Long.compare(thisSeconds, otherSeconds);
            } catch (ParseException e) {
                return 0;
            }

        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            Plans usage = (Plans) super.clone();
            return usage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.activated_at);
            dest.writeString(this.expired_at);
            dest.writeString(this.describe);
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeParcelable(this.planCellInfo, flags);
            dest.writeString(this.remark);
            dest.writeInt(this.priority);
            dest.writeString(this.rps_name);
            dest.writeDouble(this.total);
            dest.writeString(this.order_id);
            dest.writeInt(this.total_voice);
            dest.writeInt(this.type);
            dest.writeDouble(this.used);
            dest.writeDouble(this.used_voice);
            dest.writeString(this.end_at);
            dest.writeInt(this.network_type);
        }

        @Override
        public String toString() {
            return "Plans{" +
                    "activated_at='" + activated_at + '\'' +
                    ", describe='" + describe + '\'' +
                    ", id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", planCellInfo=" + planCellInfo +
                    ", remark='" + remark + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Nests the output of each list's and usage's own toString. It does not print current_time
        // or any field declared after usage.
        return "UsageData{" +
                "auth_status=" + auth_status +
                ", canActivated=" + canActivated +
                ", card_plans=" + card_plans +
                ", created_at='" + created_at + '\'' +
                ", fenli=" + fenli +
                ", iccid='" + iccid + '\'' +
                ", id=" + id +
                ", id_no='" + id_no + '\'' +
                ", imei='" + imei + '\'' +
                ", is_disabled=" + is_disabled +
                ", msisdn='" + msisdn + '\'' +
                ", need_auth=" + need_auth +
                ", operator=" + operator +
                ", orders=" + orders +
                ", pidList=" + pidList +
                ", realname='" + realname + '\'' +
                ", source=" + source +
                ", status=" + status +
                ", updated_at='" + updated_at + '\'' +
                ", usage=" + usage +
                '}';
    }
}
