/*
 * Groups lists of Charge entries into seven buckets and maps them to JSON through Jackson.
 * Incoming keys "0" through "6" fill the lists via the setters, while the getters write them back
 * out under "zero" through "six". Each Charge is a Parcelable record of fields such as price,
 * market_price and day, plus two position markers that isFirst and isLast read.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ChargeData {

    /**
     * Ignored on the field so that Jackson does not also map it under its Java name; the annotated
     * accessors below set the JSON names.
     */
    @JsonIgnore
    public List<Charge> zero;
    @JsonIgnore
    public List<Charge> one;
    @JsonIgnore
    public List<Charge> two;
    @JsonIgnore
    public List<Charge> three;
    @JsonIgnore
    public List<Charge> four;
    @JsonIgnore
    public List<Charge> five;
    @JsonIgnore
    public List<Charge> six;

    public ChargeData() {
    }

    public ChargeData(int i) {
    }

    /**
     * Serialization name: a bucket read from key "0" is written back as "zero", so output JSON
     * does not use the same keys as input.
     */
    @JsonProperty("zero")
    public List<Charge> getZero() {
        return zero;
    }

    @JsonProperty("one")
    public List<Charge> getOne() {
        return one;
    }

    @JsonProperty("two")
    public List<Charge> getTwo() {
        return two;
    }

    @JsonProperty("three")
    public List<Charge> getThree() {
        return three;
    }

    @JsonProperty("four")
    public List<Charge> getFour() {
        return four;
    }

    @JsonProperty("five")
    public List<Charge> getFive() {
        return five;
    }

    @JsonProperty("six")
    public List<Charge> getSix() {
        return six;
    }

    /**
     * JSON key "0" lands here and the list is stored as given; if the key is absent, the field
     * stays null.
     */
    @JsonProperty("0")
    public void setZero(List<Charge> zero) {
        this.zero = zero;
    }

    @JsonProperty("1")
    public void setOne(List<Charge> one) {
        this.one = one;
    }

    @JsonProperty("2")
    public void setTwo(List<Charge> two) {
        this.two = two;
    }

    @JsonProperty("3")
    public void setThree(List<Charge> three) {
        this.three = three;
    }

    @JsonProperty("4")
    public void setFour(List<Charge> four) {
        this.four = four;
    }

    @JsonProperty("5")
    public void setFive(List<Charge> five) {
        this.five = five;
    }

    @JsonProperty("6")
    public void setSix(List<Charge> six) {
        this.six = six;
    }

    /**
     * One entry whose parcel form is location first, then the data fields in declaration order
     * with is_recommend as a byte, then lastPosition last. Both markers start at -1.
     */
    public static class Charge implements Parcelable {
        /**
         * -1 means no position has been assigned; setLocation changes it, and isFirst turns true
         * only once it is 0.
         */
        private int location = -1;
        private int lastPosition = -1;

        public Charge() {
        }

        /**
         * Mirrors writeToParcel field for field; is_recommend comes back true for any nonzero
         * byte, which matches the 1 or 0 written.
         */
        protected Charge(Parcel in) {
            location = in.readInt();
            card_source = in.readInt();
            day = in.readInt();
            describe = in.readString();
            first_price = in.readString();
            id = in.readInt();
            is_can_renew = in.readInt();
            is_elb_deductible = in.readInt();
            is_recommend = in.readByte() != 0;
            market_price = in.readDouble();
            max_deductible_elb = in.readInt();
            name = in.readString();
            price = in.readDouble();
            rdPrice = in.readDouble();
            remark = in.readString();
            data = in.readDouble();
            call_time = in.readInt();
            meal_message = in.readInt();
            surplus_times = in.readString();
            vip_type_id = in.readInt();
            image_url = in.readString();
            type = in.readInt();
            lastPosition = in.readInt();
        }

        /**
         * Framework hook: createFromParcel uses the Parcel constructor, and newArray returns an
         * array of nulls.
         */
        public static final Creator<Charge> CREATOR = new Creator<Charge>() {
            @Override
            public Charge createFromParcel(Parcel in) {
                return new Charge(in);
            }

            @Override
            public Charge[] newArray(int size) {
                return new Charge[size];
            }
        };

        public int card_source;
        /**
         * 套餐过期时间 天
         */
        public int day;
        public String describe;
        /**
         * first_price and surplus_times are strings rather than numbers, and they pass through
         * parcels without being parsed.
         */
        public String first_price;
        public int id;
        /**
         * 是否可以续费
         */
        public int is_can_renew;
        public int is_elb_deductible;
        public boolean is_recommend;
        public double market_price;
        public int max_deductible_elb;
        public String name;
        /**
         * price, market_price, rdPrice and data are doubles, parcelled with writeDouble, so their
         * exact values survive the trip.
         */
        public double price;
        public double rdPrice;
        public String remark;
        /**
         * 流量
         */
        public double data;
        public int call_time;
        public int meal_message;
        public String surplus_times;
        public int vip_type_id;
        public String image_url;
        public int type;


        /**
         * Leaves out location and lastPosition, so the text does not show where an entry sits.
         */
        @Override
        public String toString() {
            return "ChargeData{" +
                    "card_source=" + card_source +
                    ", day=" + day +
                    ", describe='" + describe + '\'' +
                    ", first_price='" + first_price + '\'' +
                    ", id=" + id +
                    ", is_can_renew=" + is_can_renew +
                    ", is_elb_deductible=" + is_elb_deductible +
                    ", is_recommend=" + is_recommend +
                    ", market_price=" + market_price +
                    ", max_deductible_elb=" + max_deductible_elb +
                    ", name=" + name +
                    ", price=" + price +
                    ", rdPrice=" + rdPrice +
                    ", remark='" + remark + '\'' +
                    ", data=" + data +
                    ", call_time=" + call_time +
                    ", meal_message=" + meal_message +
                    ", surplus_times='" + surplus_times + '\'' +
                    ", vip_type_id=" + vip_type_id +
                    ", image_url='" + image_url + '\'' +
                    ", type=" + type +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(location);
            dest.writeInt(card_source);
            dest.writeInt(day);
            dest.writeString(describe);
            dest.writeString(first_price);
            dest.writeInt(id);
            dest.writeInt(is_can_renew);
            dest.writeInt(is_elb_deductible);
            // Stored as byte 1 or 0, and read back in the Parcel constructor as true for any
            // nonzero value.
            dest.writeByte((byte) (is_recommend ? 1 : 0));
            dest.writeDouble(market_price);
            dest.writeInt(max_deductible_elb);
            dest.writeString(name);
            dest.writeDouble(price);
            dest.writeDouble(rdPrice);
            dest.writeString(remark);
            dest.writeDouble(data);
            dest.writeInt(call_time);
            dest.writeInt(meal_message);
            dest.writeString(surplus_times);
            dest.writeInt(vip_type_id);
            dest.writeString(image_url);
            dest.writeInt(type);
            // Written last to match the final read in the Parcel constructor.
            dest.writeInt(lastPosition);
        }

        public void setLocation(int location) {
            this.location = location;
        }

        /**
         * 判断是否第一个
         */
        public boolean isFirst() {
            // An entry built with the no-arg constructor, or never given setLocation, keeps -1 and
            // reports false.
            return location == 0;
        }

        /**
         * 判断最后一个
         */
        public boolean isLast() {
            return lastPosition != -1;
        }
    }

}
