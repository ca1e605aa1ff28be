/*
 * Carries a group of plan entries with an id, a name and a sort value (AllPlanData), plus the
 * entries themselves (PlanData), both Parcelable so they can be passed between Android components.
 * Each class writes its fields to a Parcel in a fixed order and rebuilds itself through its
 * CREATOR and protected Parcel constructor, which reads them back in that same order. AllPlanData
 * writes its list with writeTypedList and reads it with createTypedArrayList(PlanData.CREATOR), so
 * every entry goes through PlanData's own writer and reader. Any change to a field list must be
 * made identically in the writer and reader of that class.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class AllPlanData implements Parcelable{
    /**
     * Held as given by setData, without copying, so changes to the caller's list show through
     * getData.
     */
    private List<PlanData> data;
    /**
     * id and sort are boxed Integers so they can be null; the parcel code writes a marker byte
     * before each one to keep that null.
     */
    private Integer id;
    private String name;
    private Integer sort;


    /**
     * Reads in exactly the write order: list, id marker and value, name, then sort marker and
     * value. A marker byte of 0 means null and no int follows; any other byte is followed by the
     * int. For example, id = 7 appears in the stream as 1 then 7, while a null id appears as 0
     * alone.
     */
    protected AllPlanData(Parcel in) {
        data = in.createTypedArrayList(PlanData.CREATOR);
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        if (in.readByte() == 0) {
            sort = null;
        } else {
            sort = in.readInt();
        }
    }

    /**
     * Builds an empty instance to be filled field by field through the setters; all four fields
     * start null.
     */
    public AllPlanData() {

    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel, and
     * createFromParcel hands the work to the protected constructor.
     */
    public static final Creator<AllPlanData> CREATOR = new Creator<AllPlanData>() {
        @Override
        public AllPlanData createFromParcel(Parcel in) {
            return new AllPlanData(in);
        }

        @Override
        public AllPlanData[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new AllPlanData[size];
        }
    };

    public List<PlanData> getData() {
        return data;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSort() {
        return sort;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list are seen by
     * getData and by writeToParcel.
     */
    public void setData(List<PlanData> data) {
        this.data = data;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Returns 0 because neither class writes file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The list goes first so that the reader's createTypedArrayList call finds it at the
        // start; each element is written by PlanData.writeToParcel.
        dest.writeTypedList(data);
        // Writes marker 0 for null, or else marker 1 followed by the value, to match the reader's
        // readByte test. Calling writeInt on a null id would unbox it and throw a
        // NullPointerException.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        // Uses the same marker scheme as id, so a null sort comes back null rather than 0.
        if (sort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sort);
        }
    }


    /**
     * One plan entry with 37 parcelled values. Besides its data fields it holds position state
     * (location and lastPosition) and an mTitle, and all of these also travel through the parcel.
     */
    public static class PlanData implements Parcelable{
        private String day_sell_time;
        private int    sell_precent;
        /**
         * is_sell_out is public and has no getter or setter, so code reads and writes it directly;
         * it is still parcelled, third in order.
         */
        public  int    is_sell_out;
        private int    call_time;
        private int    card_source;
        private int    classification;
        private String created_at;
        private int    cz_count;
        /**
         * data, price and c_price are doubles written with writeDouble, so their exact double
         * values survive the parcel.
         */
        private double data;
        private int    day;
        private String describe;
        private String dmp;
        /**
         * Prices differ in type: price and c_price are doubles, market_price is an int, and
         * first_price is a String, so callers must handle each as declared.
         */
        private String first_price;
        private int id;
        private String image_url;
        private int    is_can_renew;
        private int    is_elb_deductible;
        private boolean is_recommend;
        private int     market_price;
        private String max_deductible_elb;
        private int meal_message;
        private String name;
        private String payment_method;
        private double price;
        private double c_price;
        private String remark;
        private int sell_count;
        private String specialty;
        private String surplus_times;
        private String updated_at;
        private String subscript;
        private int type;
        private int vip_type_id;
        // 0 marks the first entry; -1 when unset
        private int location = -1;
        /**
         * The default of -1 makes isLast false; any other value, including 0, makes it true. This
         * class sets the field only when reading from a Parcel.
         */
        private int lastPosition = -1;
        /**
         * Stays 0 unless a setter call or a parcel supplies another value.
         */
        private int network_type = 0;
        private String mTitle;

        public double getC_price() {
            return c_price;
        }

        public int getCall_time() {
            return call_time;
        }

        public int getCard_source() {
            return card_source;
        }

        public int getClassification() {
            return classification;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getCz_count() {
            return cz_count;
        }

        public double getData() {
            return data;
        }

        public int getDay() {
            return day;
        }

        public String getDay_sell_time() {
            return day_sell_time;
        }

        public String getDescribe() {
            return describe;
        }

        public String getDmp() {
            return dmp;
        }

        public String getFirst_price() {
            return first_price;
        }

        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getIs_can_renew() {
            return is_can_renew;
        }

        public int getIs_elb_deductible() {
            return is_elb_deductible;
        }

        public int getMarket_price() {
            return market_price;
        }

        public String getMax_deductible_elb() {
            return max_deductible_elb;
        }

        public int getMeal_message() {
            return meal_message;
        }

        public String getName() {
            return name;
        }

        public int getNetwork_type() {
            return network_type;
        }

        public String getPayment_method() {
            return payment_method;
        }

        public double getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public int getSell_count() {
            return sell_count;
        }

        public int getSell_precent() {
            return sell_precent;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getSubscript() {
            return subscript;
        }

        public String getSurplus_times() {
            return surplus_times;
        }

        public int getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getVip_type_id() {
            return vip_type_id;
        }

        public String getmTitle() {
            return mTitle;
        }

        /**
         * True only when location is exactly 0; the default -1, or any positive index, gives
         * false.
         */
        public boolean isFirst() {
            return location == 0;
        }

        public boolean isIs_recommend() {
            return is_recommend;
        }

        /**
         * Tests lastPosition against the -1 default rather than against any index, so lastPosition
         * 0 gives true and -1 gives false.
         */
        public boolean isLast() {
            return lastPosition != -1;
        }

        public void setC_price(double c_price) {
            this.c_price = c_price;
        }

        public void setCall_time(int call_time) {
            this.call_time = call_time;
        }

        public void setCard_source(int card_source) {
            this.card_source = card_source;
        }

        public void setClassification(int classification) {
            this.classification = classification;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCz_count(int cz_count) {
            this.cz_count = cz_count;
        }

        public void setData(double data) {
            this.data = data;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setDay_sell_time(String day_sell_time) {
            this.day_sell_time = day_sell_time;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setDmp(String dmp) {
            this.dmp = dmp;
        }

        public void setFirst_price(String first_price) {
            this.first_price = first_price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setIs_can_renew(int is_can_renew) {
            this.is_can_renew = is_can_renew;
        }

        public void setIs_elb_deductible(int is_elb_deductible) {
            this.is_elb_deductible = is_elb_deductible;
        }

        public void setIs_recommend(boolean is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public void setMarket_price(int market_price) {
            this.market_price = market_price;
        }

        public void setMax_deductible_elb(String max_deductible_elb) {
            this.max_deductible_elb = max_deductible_elb;
        }

        public void setMeal_message(int meal_message) {
            this.meal_message = meal_message;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNetwork_type(int network_type) {
            this.network_type = network_type;
        }

        public void setPayment_method(String payment_method) {
            this.payment_method = payment_method;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSell_count(int sell_count) {
            this.sell_count = sell_count;
        }

        public void setSell_precent(int sell_precent) {
            this.sell_precent = sell_precent;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public void setSubscript(String subscript) {
            this.subscript = subscript;
        }

        public void setSurplus_times(String surplus_times) {
            this.surplus_times = surplus_times;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setVip_type_id(int vip_type_id) {
            this.vip_type_id = vip_type_id;
        }

        public void setmTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        /**
         * Leaves fields at their declared defaults: -1 for location and lastPosition, 0 for
         * network_type, and 0, false or null for the rest.
         */
        public PlanData() {
        }

        /**
         * Reads the 37 values in the order writeToParcel writes them, which is not the declaration
         * order; subscript, for instance, is read near the end rather than after updated_at.
         * Reading one value out of step shifts every later value and can mix ints with strings.
         */
        protected PlanData(Parcel in) {
            day_sell_time = in.readString();
            sell_precent = in.readInt();
            is_sell_out = in.readInt();
            call_time = in.readInt();
            card_source = in.readInt();
            classification = in.readInt();
            created_at = in.readString();
            cz_count = in.readInt();
            data = in.readDouble();
            day = in.readInt();
            describe = in.readString();
            dmp = in.readString();
            first_price = in.readString();
            id = in.readInt();
            image_url = in.readString();
            is_can_renew = in.readInt();
            is_elb_deductible = in.readInt();
            // is_recommend travels as a single byte, and any nonzero byte reads back as true.
            is_recommend = in.readByte() != 0;
            market_price = in.readInt();
            max_deductible_elb = in.readString();
            meal_message = in.readInt();
            name = in.readString();
            payment_method = in.readString();
            price = in.readDouble();
            c_price = in.readDouble();
            remark = in.readString();
            sell_count = in.readInt();
            specialty = in.readString();
            surplus_times = in.readString();
            type = in.readInt();
            updated_at = in.readString();
            vip_type_id = in.readInt();
            location = in.readInt();
            lastPosition = in.readInt();
            network_type = in.readInt();
            subscript = in.readString();
            mTitle = in.readString();
        }

        /**
         * AllPlanData's createTypedArrayList uses this to rebuild each list element.
         */
        public static final Creator<PlanData> CREATOR = new Creator<PlanData>() {
            @Override
            public PlanData createFromParcel(Parcel in) {
                return new PlanData(in);
            }

            @Override
            public PlanData[] newArray(int size) {
                return new PlanData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each field once, in the order the Parcel constructor reads them; a new field must
         * be added at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(day_sell_time);
            dest.writeInt(sell_precent);
            dest.writeInt(is_sell_out);
            dest.writeInt(call_time);
            dest.writeInt(card_source);
            dest.writeInt(classification);
            dest.writeString(created_at);
            dest.writeInt(cz_count);
            dest.writeDouble(data);
            dest.writeInt(day);
            dest.writeString(describe);
            dest.writeString(dmp);
            dest.writeString(first_price);
            dest.writeInt(id);
            dest.writeString(image_url);
            dest.writeInt(is_can_renew);
            dest.writeInt(is_elb_deductible);
            // Stores the boolean as byte 1 for true and 0 for false, the counterpart of the
            // readByte test in the constructor.
            dest.writeByte((byte) (is_recommend ? 1 : 0));
            dest.writeInt(market_price);
            dest.writeString(max_deductible_elb);
            dest.writeInt(meal_message);
            dest.writeString(name);
            dest.writeString(payment_method);
            dest.writeDouble(price);
            dest.writeDouble(c_price);
            dest.writeString(remark);
            dest.writeInt(sell_count);
            dest.writeString(specialty);
            dest.writeString(surplus_times);
            dest.writeInt(type);
            dest.writeString(updated_at);
            dest.writeInt(vip_type_id);
            // The position fields and mTitle are parcelled too, so a copy rebuilt from a parcel
            // keeps its first/last state and its title.
            dest.writeInt(location);
            dest.writeInt(lastPosition);
            dest.writeInt(network_type);
            dest.writeString(subscript);
            dest.writeString(mTitle);
        }
    }
}
