/*
 * Holds a tree of plain values and lets the whole tree be written into an Android Parcel and
 * rebuilt from one. DeviceData owns one CardBean, one DataBean, one DataNewCardAct and one
 * DataGuideInfo, and DataBean in turn owns a list of BindIccidsBean and a list of BindPlansBean.
 * Each class writes its fields in writeToParcel and reads them back in a Parcel constructor
 * reached through its static CREATOR, so the write order and the read order must match field for
 * field and type for type. Nested objects are written before later sibling fields and are read
 * back depth first in the same pass. Outside the Parcel code every class is only fields with
 * getters and setters, none of which check, copy or convert a value.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level holder whose Parcel layout is card, data, one byte for flag, five ints, msg,
 * new_card_act and guide_info. Both the Parcel constructor and writeToParcel depend on exactly
 * that sequence. Any of the four object fields may be null, because writeParcelable records a null
 * marker and readParcelable turns it back into null.
 */
public class DeviceData implements Parcelable {
    /**
     * Parceled with writeParcelable, which stores the class name before the content, so the reader
     * can find CardBean.CREATOR through the class loader passed in the Parcel constructor.
     */
    private CardBean card;
    private DataBean data;
    /**
     * Stored in the Parcel as one byte, 1 for true and 0 for false, and read back as true for any
     * non-zero byte.
     */
    private boolean flag;
    /**
     * These five ints are written in declaration order right after the flag byte; an instance made
     * with the no-argument constructor writes five zeros.
     */
    private int is_maoning;
    private int is_renxiaofeng;
    /**
     * Separate from the status fields inside CardBean and DataBean; each of the three is parceled
     * only by its own class.
     */
    private int status;
    private int type;
    private int new_type_yuntu;
    /**
     * A null msg is written by writeString as a null string and comes back as null from
     * readString, not as an empty string.
     */
    private String msg;
    private DataNewCardAct new_card_act;
    private DataGuideInfo guide_info;

    /**
     * Leaves every object field and msg null, every int zero and flag false; callers are expected
     * to fill it through the setters before parceling.
     */
    public DeviceData() {
    }

    /**
     * Rebuilds an instance by reading in the same order writeToParcel wrote. Reading any field out
     * of place shifts every later read, so later values land in the wrong fields or the Parcel is
     * misread from that point on.
     */
    protected DeviceData(Parcel in) {
        // Each readParcelable gets the nested class's own loader so the stored class name can be
        // resolved to that class and its CREATOR.
        card = in.readParcelable(CardBean.class.getClassLoader());
        data = in.readParcelable(DataBean.class.getClassLoader());
        // Turns the byte written for flag back into a boolean; for example a written 1 gives true
        // and a written 0 gives false.
        flag = in.readByte() != 0;
        // The five ints come back in the order is_maoning, is_renxiaofeng, status, type,
        // new_type_yuntu, matching the five writeInt calls in writeToParcel.
        is_maoning = in.readInt();
        is_renxiaofeng = in.readInt();
        status = in.readInt();
        type = in.readInt();
        new_type_yuntu = in.readInt();
        msg = in.readString();
        // new_card_act and guide_info are read last because they were written last; either comes
        // back null if null was written.
        new_card_act = in.readParcelable(DataNewCardAct.class.getClassLoader());
        guide_info = in.readParcelable(DataGuideInfo.class.getClassLoader());
    }

    /**
     * The framework finds this public static field by name when unparceling; createFromParcel
     * hands the Parcel to the protected constructor, and newArray only allocates an array whose
     * slots are all null.
     */
    public static final Creator<DeviceData> CREATOR = new Creator<DeviceData>() {
        @Override
        public DeviceData createFromParcel(Parcel in) {
            return new DeviceData(in);
        }

        @Override
        public DeviceData[] newArray(int size) {
            return new DeviceData[size];
        }
    };

    /**
     * Returns the held CardBean itself, not a copy, so changes made through the returned object
     * show up in this DeviceData; the result may be null.
     */
    public CardBean getCard() {
        return card;
    }

    /**
     * Stores the reference as given, with no null check; a null card is still parceled without
     * error.
     */
    public void setCard(CardBean card) {
        this.card = card;
    }

    /**
     * Returns the held DataBean itself, so changing its lists or counters changes what the next
     * writeToParcel writes.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Plain int with no range check; whatever value is set is written to the Parcel unchanged.
     */
    public int getIs_maoning() {
        return is_maoning;
    }

    public void setIs_maoning(int is_maoning) {
        this.is_maoning = is_maoning;
    }

    public int getIs_renxiaofeng() {
        return is_renxiaofeng;
    }

    public void setIs_renxiaofeng(int is_renxiaofeng) {
        this.is_renxiaofeng = is_renxiaofeng;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNew_type_yuntu() {
        return new_type_yuntu;
    }

    public void setNew_type_yuntu(int new_type_yuntu) {
        this.new_type_yuntu = new_type_yuntu;
    }

    /**
     * May return null, either from a null set here or from a null string read back out of a
     * Parcel.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null when no value was set, or when null was written for this field before the
     * instance was parceled.
     */
    public DataNewCardAct getNew_card_act() {
        return new_card_act;
    }

    public void setNew_card_act(DataNewCardAct new_card_act) {
        this.new_card_act = new_card_act;
    }

    public DataGuideInfo getGuide_info() {
        return guide_info;
    }

    public void setGuide_info(DataGuideInfo guide_info) {
        this.guide_info = guide_info;
    }

    /**
     * Zero tells the framework that this object writes no file descriptors, which holds since only
     * primitives, strings and Parcelables are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them; adding, removing or
     * retyping a field means changing both methods together. flags is passed on to each nested
     * writeParcelable so the caller's write flags reach nested objects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null card or data is written as a null marker here, and the matching readParcelable
        // then returns null.
        dest.writeParcelable(card, flags);
        dest.writeParcelable(data, flags);
        // flag is encoded as one byte, 1 or 0, so that readByte in the Parcel constructor can
        // decode it.
        dest.writeByte((byte) (flag ? 1 : 0));
        // Ints go out in the same five-field order the constructor reads them back in; reordering
        // these lines alone would swap values on the read side.
        dest.writeInt(is_maoning);
        dest.writeInt(is_renxiaofeng);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeInt(new_type_yuntu);
        // writeString accepts null, so msg needs no null check before this call.
        dest.writeString(msg);
        // These two nested objects are written last, and the constructor reads them last for the
        // same reason.
        dest.writeParcelable(new_card_act, flags);
        dest.writeParcelable(guide_info, flags);
    }

    /**
     * Flat record of strings, ints, one long and four booleans. Its Parcel layout is every field
     * in declaration order, with booleans as one byte each and id as a long. DeviceData writes it
     * with writeParcelable, so a null CardBean is allowed at that level.
     */
    public static class CardBean implements Parcelable {
        /**
         * All the *_at values are kept as raw strings; nothing in this class parses or checks
         * their format.
         */
        private String activated_at;
        private int auth_status;
        private String authorized_at;
        private String created_at;
        private boolean ent_auth;
        private String iccid;
        /**
         * The only long in this class; it is written with writeLong and must be read with
         * readLong, since reading it as an int would take the wrong number of bytes and misalign
         * every later field.
         */
        private long id;
        private String id_no;
        private String imei;
        /**
         * The four booleans here and above (ent_auth, is_disabled, is_keep, need_auth) each take
         * one byte in the Parcel.
         */
        private boolean is_disabled;
        private boolean is_keep;
        private String mobile;
        private String msisdn;
        private boolean need_auth;
        private int network;
        private int operator;
        private String realname;
        private int source;
        private int status;
        private String updated_at;

        /**
         * Leaves the strings null, numbers zero and booleans false until the setters fill them.
         */
        public CardBean() {
        }

        /**
         * Reads the twenty fields in declaration order, matching writeToParcel line for line.
         */
        protected CardBean(Parcel in) {
            activated_at = in.readString();
            auth_status = in.readInt();
            authorized_at = in.readString();
            created_at = in.readString();
            // Any non-zero byte decodes as true; writeToParcel only ever writes 1 or 0.
            ent_auth = in.readByte() != 0;
            iccid = in.readString();
            // Must stay readLong to match writeLong in writeToParcel.
            id = in.readLong();
            id_no = in.readString();
            imei = in.readString();
            is_disabled = in.readByte() != 0;
            is_keep = in.readByte() != 0;
            mobile = in.readString();
            msisdn = in.readString();
            need_auth = in.readByte() != 0;
            network = in.readInt();
            operator = in.readInt();
            // realname, like every string field here, comes back null if null was written.
            realname = in.readString();
            source = in.readInt();
            status = in.readInt();
            updated_at = in.readString();
        }

        /**
         * Resolved by DeviceData's readParcelable from the class name stored in the Parcel, using
         * the CardBean loader passed there.
         */
        public static final Creator<CardBean> CREATOR = new Creator<CardBean>() {
            @Override
            public CardBean createFromParcel(Parcel in) {
                return new CardBean(in);
            }

            @Override
            public CardBean[] newArray(int size) {
                return new CardBean[size];
            }
        };

        public String getActivated_at() {
            return activated_at;
        }

        public void setActivated_at(String activated_at) {
            this.activated_at = activated_at;
        }

        public int getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(int auth_status) {
            this.auth_status = auth_status;
        }

        public String getAuthorized_at() {
            return authorized_at;
        }

        public void setAuthorized_at(String authorized_at) {
            this.authorized_at = authorized_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public boolean isEnt_auth() {
            return ent_auth;
        }

        public void setEnt_auth(boolean ent_auth) {
            this.ent_auth = ent_auth;
        }

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        /**
         * id is held as a long, so values above the int range are kept whole.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getId_no() {
            return id_no;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        /**
         * Stored and parceled as one byte, so only the true or false value survives a round trip.
         */
        public boolean isIs_disabled() {
            return is_disabled;
        }

        public void setIs_disabled(boolean is_disabled) {
            this.is_disabled = is_disabled;
        }

        public boolean isIs_keep() {
            return is_keep;
        }

        public void setIs_keep(boolean is_keep) {
            this.is_keep = is_keep;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public boolean isNeed_auth() {
            return need_auth;
        }

        public void setNeed_auth(boolean need_auth) {
            this.need_auth = need_auth;
        }

        public int getNetwork() {
            return network;
        }

        public void setNetwork(int network) {
            this.network = network;
        }

        public int getOperator() {
            return operator;
        }

        public void setOperator(int operator) {
            this.operator = operator;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * No file descriptors are written, so zero is returned.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in declaration order, with booleans as one byte each and id as a long; the
         * Parcel constructor must mirror every step.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(activated_at);
            dest.writeInt(auth_status);
            dest.writeString(authorized_at);
            dest.writeString(created_at);
            // ent_auth becomes 1 or 0 here, read back by readByte != 0.
            dest.writeByte((byte) (ent_auth ? 1 : 0));
            dest.writeString(iccid);
            // writeLong pairs with readLong in the constructor.
            dest.writeLong(id);
            dest.writeString(id_no);
            dest.writeString(imei);
            dest.writeByte((byte) (is_disabled ? 1 : 0));
            dest.writeByte((byte) (is_keep ? 1 : 0));
            dest.writeString(mobile);
            dest.writeString(msisdn);
            dest.writeByte((byte) (need_auth ? 1 : 0));
            dest.writeInt(network);
            dest.writeInt(operator);
            dest.writeString(realname);
            dest.writeInt(source);
            dest.writeInt(status);
            dest.writeString(updated_at);
        }
    }

    /**
     * Holds counters, strings and two nested lists. Its Parcel order differs from its declaration
     * order, because status is written after third_has_real_name rather than where it is declared,
     * and the two lists go last. The read and write sides agree with each other, and that
     * agreement is what matters, not the declaration order.
     */
    public static class DataBean implements Parcelable {
        private String activated_at;
        private int assist_card_state;
        /**
         * bind_used, day, plan_used, total and used are doubles written with writeDouble; the
         * other counters are ints, and each must be read back with a method of the same width.
         */
        private double bind_used;
        private double day;
        private String expired_at;
        private int foreignTotal;
        private int foreignTotalVoice;
        private int foreignUsed;
        private int foreignUsedVoice;
        private int foreignnoMax;
        private int foreignnoMaxVoice;
        private int gprs_status;
        private int has_real_name;
        private String iccid;
        private String imei;
        private String imsi;
        private int is_rate_limited;
        private int main_card_state;
        private int month_used;
        private String msisdn;
        private int noMax;
        private int noMaxVoice;
        private int no_limited;
        private double plan_used;
        private int second_card_source;
        private int second_has_real_name;
        /**
         * Declared here but parceled after third_has_real_name, in both the constructor and
         * writeToParcel.
         */
        private int status;
        private int third_card_source;
        private int third_has_real_name;
        /**
         * Declared as an int here, while BindPlansBean declares a field of the same name as a
         * double; each class parcels its own with writeInt or writeDouble.
         */
        private int today_used_flow;
        private double total;
        private int totalVoice;
        private double used;
        private int usedVoice;
        private int used_at;
        /**
         * Written with writeTypedList and read with createTypedArrayList, so a null list comes
         * back null and a non-null list comes back as a new ArrayList of new element objects.
         */
        private List<BindIccidsBean> bindIccids;
        private List<BindPlansBean> bind_plans;

        /**
         * Leaves both lists null, so a caller must handle null before iterating the list getters.
         */
        public DataBean() {
        }

        /**
         * Reads in the order writeToParcel writes, not in declaration order. Moving status on only
         * one side would put a neighbouring int into status and shift the others.
         */
        protected DataBean(Parcel in) {
            activated_at = in.readString();
            assist_card_state = in.readInt();
            // bind_used and day are doubles, so each takes readDouble to match writeDouble.
            bind_used = in.readDouble();
            day = in.readDouble();
            expired_at = in.readString();
            foreignTotal = in.readInt();
            foreignTotalVoice = in.readInt();
            foreignUsed = in.readInt();
            foreignUsedVoice = in.readInt();
            foreignnoMax = in.readInt();
            foreignnoMaxVoice = in.readInt();
            gprs_status = in.readInt();
            has_real_name = in.readInt();
            iccid = in.readString();
            imei = in.readString();
            imsi = in.readString();
            is_rate_limited = in.readInt();
            main_card_state = in.readInt();
            month_used = in.readInt();
            msisdn = in.readString();
            noMax = in.readInt();
            noMaxVoice = in.readInt();
            no_limited = in.readInt();
            plan_used = in.readDouble();
            second_card_source = in.readInt();
            second_has_real_name = in.readInt();
            third_card_source = in.readInt();
            third_has_real_name = in.readInt();
            // status is read here, after the third_* fields, mirroring writeToParcel.
            status = in.readInt();
            today_used_flow = in.readInt();
            total = in.readDouble();
            totalVoice = in.readInt();
            used = in.readDouble();
            usedVoice = in.readInt();
            used_at = in.readInt();
            // The element CREATOR is passed in directly, so no class name is stored per element,
            // unlike the writeParcelable calls in DeviceData; the element type on both sides must
            // therefore stay the same.
            bindIccids = in.createTypedArrayList(BindIccidsBean.CREATOR);
            // bind_plans is read after bindIccids because it was written after it; swapping the
            // two would feed one list's bytes to the other list's CREATOR.
            bind_plans = in.createTypedArrayList(BindPlansBean.CREATOR);
        }

        /**
         * Resolved by DeviceData's readParcelable through the DataBean loader; createFromParcel
         * delegates to the protected constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getActivated_at() {
            return activated_at;
        }

        public void setActivated_at(String activated_at) {
            this.activated_at = activated_at;
        }

        public int getAssist_card_state() {
            return assist_card_state;
        }

        public void setAssist_card_state(int assist_card_state) {
            this.assist_card_state = assist_card_state;
        }

        public double getBind_used() {
            return bind_used;
        }

        public void setBind_used(double bind_used) {
            this.bind_used = bind_used;
        }

        public double getDay() {
            return day;
        }

        public void setDay(double day) {
            this.day = day;
        }

        public String getExpired_at() {
            return expired_at;
        }

        public void setExpired_at(String expired_at) {
            this.expired_at = expired_at;
        }

        public int getForeignTotal() {
            return foreignTotal;
        }

        public void setForeignTotal(int foreignTotal) {
            this.foreignTotal = foreignTotal;
        }

        public int getForeignTotalVoice() {
            return foreignTotalVoice;
        }

        public void setForeignTotalVoice(int foreignTotalVoice) {
            this.foreignTotalVoice = foreignTotalVoice;
        }

        public int getForeignUsed() {
            return foreignUsed;
        }

        public void setForeignUsed(int foreignUsed) {
            this.foreignUsed = foreignUsed;
        }

        public int getForeignUsedVoice() {
            return foreignUsedVoice;
        }

        public void setForeignUsedVoice(int foreignUsedVoice) {
            this.foreignUsedVoice = foreignUsedVoice;
        }

        public int getForeignnoMax() {
            return foreignnoMax;
        }

        public void setForeignnoMax(int foreignnoMax) {
            this.foreignnoMax = foreignnoMax;
        }

        public int getForeignnoMaxVoice() {
            return foreignnoMaxVoice;
        }

        public void setForeignnoMaxVoice(int foreignnoMaxVoice) {
            this.foreignnoMaxVoice = foreignnoMaxVoice;
        }

        public int getGprs_status() {
            return gprs_status;
        }

        public void setGprs_status(int gprs_status) {
            this.gprs_status = gprs_status;
        }

        public int getHas_real_name() {
            return has_real_name;
        }

        public void setHas_real_name(int has_real_name) {
            this.has_real_name = has_real_name;
        }

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getImsi() {
            return imsi;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public int getIs_rate_limited() {
            return is_rate_limited;
        }

        public void setIs_rate_limited(int is_rate_limited) {
            this.is_rate_limited = is_rate_limited;
        }

        public int getMain_card_state() {
            return main_card_state;
        }

        public void setMain_card_state(int main_card_state) {
            this.main_card_state = main_card_state;
        }

        public int getMonth_used() {
            return month_used;
        }

        public void setMonth_used(int month_used) {
            this.month_used = month_used;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public int getNoMax() {
            return noMax;
        }

        public void setNoMax(int noMax) {
            this.noMax = noMax;
        }

        public int getNoMaxVoice() {
            return noMaxVoice;
        }

        public void setNoMaxVoice(int noMaxVoice) {
            this.noMaxVoice = noMaxVoice;
        }

        public int getNo_limited() {
            return no_limited;
        }

        public void setNo_limited(int no_limited) {
            this.no_limited = no_limited;
        }

        public double getPlan_used() {
            return plan_used;
        }

        public void setPlan_used(double plan_used) {
            this.plan_used = plan_used;
        }

        public int getSecond_card_source() {
            return second_card_source;
        }

        public void setSecond_card_source(int second_card_source) {
            this.second_card_source = second_card_source;
        }

        public int getSecond_has_real_name() {
            return second_has_real_name;
        }

        public void setSecond_has_real_name(int second_has_real_name) {
            this.second_has_real_name = second_has_real_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getThird_card_source() {
            return third_card_source;
        }

        public void setThird_card_source(int third_card_source) {
            this.third_card_source = third_card_source;
        }

        public int getThird_has_real_name() {
            return third_has_real_name;
        }

        public void setThird_has_real_name(int third_has_real_name) {
            this.third_has_real_name = third_has_real_name;
        }

        public int getToday_used_flow() {
            return today_used_flow;
        }

        public void setToday_used_flow(int today_used_flow) {
            this.today_used_flow = today_used_flow;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public int getTotalVoice() {
            return totalVoice;
        }

        public void setTotalVoice(int totalVoice) {
            this.totalVoice = totalVoice;
        }

        public double getUsed() {
            return used;
        }

        public void setUsed(double used) {
            this.used = used;
        }

        public int getUsedVoice() {
            return usedVoice;
        }

        public void setUsedVoice(int usedVoice) {
            this.usedVoice = usedVoice;
        }

        public int getUsed_at() {
            return used_at;
        }

        public void setUsed_at(int used_at) {
            this.used_at = used_at;
        }

        /**
         * Returns the live list, which may be null; adding or removing elements changes this
         * object and what the next writeToParcel writes.
         */
        public List<BindIccidsBean> getBindIccids() {
            return bindIccids;
        }

        /**
         * Keeps the given list reference rather than copying it, so later changes by the caller
         * are seen here too.
         */
        public void setBindIccids(List<BindIccidsBean> bindIccids) {
            this.bindIccids = bindIccids;
        }

        /**
         * Returns the live list, which may be null, the same as getBindIccids.
         */
        public List<BindPlansBean> getBind_plans() {
            return bind_plans;
        }

        public void setBind_plans(List<BindPlansBean> bind_plans) {
            this.bind_plans = bind_plans;
        }

        /**
         * Nothing written here is a file descriptor, so zero is returned.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor step for step, including status after third_has_real_name
         * and the two typed lists at the end.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(activated_at);
            dest.writeInt(assist_card_state);
            dest.writeDouble(bind_used);
            dest.writeDouble(day);
            dest.writeString(expired_at);
            dest.writeInt(foreignTotal);
            dest.writeInt(foreignTotalVoice);
            dest.writeInt(foreignUsed);
            dest.writeInt(foreignUsedVoice);
            dest.writeInt(foreignnoMax);
            dest.writeInt(foreignnoMaxVoice);
            dest.writeInt(gprs_status);
            dest.writeInt(has_real_name);
            dest.writeString(iccid);
            dest.writeString(imei);
            dest.writeString(imsi);
            dest.writeInt(is_rate_limited);
            dest.writeInt(main_card_state);
            dest.writeInt(month_used);
            dest.writeString(msisdn);
            dest.writeInt(noMax);
            dest.writeInt(noMaxVoice);
            dest.writeInt(no_limited);
            dest.writeDouble(plan_used);
            dest.writeInt(second_card_source);
            dest.writeInt(second_has_real_name);
            dest.writeInt(third_card_source);
            dest.writeInt(third_has_real_name);
            // Written at this position rather than in declaration order; the constructor reads it
            // at the same position.
            dest.writeInt(status);
            dest.writeInt(today_used_flow);
            dest.writeDouble(total);
            dest.writeInt(totalVoice);
            dest.writeDouble(used);
            dest.writeInt(usedVoice);
            dest.writeInt(used_at);
            // writeTypedList writes the list size and then each element's own writeToParcel
            // output, or a null marker when the list itself is null.
            dest.writeTypedList(bindIccids);
            dest.writeTypedList(bind_plans);
        }

        /**
         * Two-field element of bindIccids, parceled as a string then an int. No class name is
         * written for it, because the enclosing list is written as a typed list.
         */
        public static class BindIccidsBean implements Parcelable {
            private String bind_iccid;
            private int source;

            public BindIccidsBean() {
            }

            /**
             * Reads bind_iccid before source, the order writeToParcel uses.
             */
            protected BindIccidsBean(Parcel in) {
                bind_iccid = in.readString();
                source = in.readInt();
            }

            /**
             * DataBean passes this CREATOR to createTypedArrayList to rebuild each element of
             * bindIccids.
             */
            public static final Creator<BindIccidsBean> CREATOR = new Creator<BindIccidsBean>() {
                @Override
                public BindIccidsBean createFromParcel(Parcel in) {
                    return new BindIccidsBean(in);
                }

                @Override
                public BindIccidsBean[] newArray(int size) {
                    return new BindIccidsBean[size];
                }
            };

            public String getBind_iccid() {
                return bind_iccid;
            }

            public void setBind_iccid(String bind_iccid) {
                this.bind_iccid = bind_iccid;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the string first and then the int; the constructor must keep the same pair
             * order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(bind_iccid);
                dest.writeInt(source);
            }
        }

        /**
         * Element of bind_plans that repeats many of DataBean's counters. Its fields are parceled
         * in declaration order, with status coming before today_used_flow, and none of the
         * second_* or third_* fields or bind_used, day or plan_used are present.
         */
        public static class BindPlansBean implements Parcelable {

            private String activated_at;
            private String expired_at;
            private int foreignTotal;
            private int foreignTotalVoice;
            private int foreignUsed;
            private int foreignUsedVoice;
            private int foreignnoMax;
            private int foreignnoMaxVoice;
            private int gprs_status;
            private String iccid;
            private String imei;
            private String imsi;
            private int month_used;
            private String msisdn;
            private int noMax;
            private int noMaxVoice;
            private int no_limited;
            private int status;
            /**
             * A double here, so readDouble and writeDouble are used for it, unlike the int field
             * of the same name in DataBean.
             */
            private double today_used_flow;
            private double total;
            private int totalVoice;
            private double used;
            private int usedVoice;
            private int used_at;

            /**
             * Leaves the strings null and the numbers zero until the setters fill them.
             */
            public BindPlansBean() {
            }

            /**
             * Reads the twenty-four fields in declaration order, matching writeToParcel.
             */
            protected BindPlansBean(Parcel in) {
                activated_at = in.readString();
                expired_at = in.readString();
                foreignTotal = in.readInt();
                foreignTotalVoice = in.readInt();
                foreignUsed = in.readInt();
                foreignUsedVoice = in.readInt();
                foreignnoMax = in.readInt();
                foreignnoMaxVoice = in.readInt();
                gprs_status = in.readInt();
                iccid = in.readString();
                imei = in.readString();
                imsi = in.readString();
                month_used = in.readInt();
                msisdn = in.readString();
                noMax = in.readInt();
                noMaxVoice = in.readInt();
                no_limited = in.readInt();
                status = in.readInt();
                // Must stay readDouble because writeToParcel writes this field with writeDouble.
                today_used_flow = in.readDouble();
                total = in.readDouble();
                totalVoice = in.readInt();
                used = in.readDouble();
                usedVoice = in.readInt();
                used_at = in.readInt();
            }

            /**
             * DataBean passes this CREATOR to createTypedArrayList to rebuild each element of
             * bind_plans.
             */
            public static final Creator<BindPlansBean> CREATOR = new Creator<BindPlansBean>() {
                @Override
                public BindPlansBean createFromParcel(Parcel in) {
                    return new BindPlansBean(in);
                }

                @Override
                public BindPlansBean[] newArray(int size) {
                    return new BindPlansBean[size];
                }
            };

            public String getActivated_at() {
                return activated_at;
            }

            public void setActivated_at(String activated_at) {
                this.activated_at = activated_at;
            }

            public String getExpired_at() {
                return expired_at;
            }

            public void setExpired_at(String expired_at) {
                this.expired_at = expired_at;
            }

            public int getForeignTotal() {
                return foreignTotal;
            }

            public void setForeignTotal(int foreignTotal) {
                this.foreignTotal = foreignTotal;
            }

            public int getForeignTotalVoice() {
                return foreignTotalVoice;
            }

            public void setForeignTotalVoice(int foreignTotalVoice) {
                this.foreignTotalVoice = foreignTotalVoice;
            }

            public int getForeignUsed() {
                return foreignUsed;
            }

            public void setForeignUsed(int foreignUsed) {
                this.foreignUsed = foreignUsed;
            }

            public int getForeignUsedVoice() {
                return foreignUsedVoice;
            }

            public void setForeignUsedVoice(int foreignUsedVoice) {
                this.foreignUsedVoice = foreignUsedVoice;
            }

            public int getForeignnoMax() {
                return foreignnoMax;
            }

            public void setForeignnoMax(int foreignnoMax) {
                this.foreignnoMax = foreignnoMax;
            }

            public int getForeignnoMaxVoice() {
                return foreignnoMaxVoice;
            }

            public void setForeignnoMaxVoice(int foreignnoMaxVoice) {
                this.foreignnoMaxVoice = foreignnoMaxVoice;
            }

            public int getGprs_status() {
                return gprs_status;
            }

            public void setGprs_status(int gprs_status) {
                this.gprs_status = gprs_status;
            }

            public String getIccid() {
                return iccid;
            }

            public void setIccid(String iccid) {
                this.iccid = iccid;
            }

            public String getImei() {
                return imei;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public String getImsi() {
                return imsi;
            }

            public void setImsi(String imsi) {
                this.imsi = imsi;
            }

            public int getMonth_used() {
                return month_used;
            }

            public void setMonth_used(int month_used) {
                this.month_used = month_used;
            }

            public String getMsisdn() {
                return msisdn;
            }

            public void setMsisdn(String msisdn) {
                this.msisdn = msisdn;
            }

            public int getNoMax() {
                return noMax;
            }

            public void setNoMax(int noMax) {
                this.noMax = noMax;
            }

            public int getNoMaxVoice() {
                return noMaxVoice;
            }

            public void setNoMaxVoice(int noMaxVoice) {
                this.noMaxVoice = noMaxVoice;
            }

            public int getNo_limited() {
                return no_limited;
            }

            public void setNo_limited(int no_limited) {
                this.no_limited = no_limited;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returns a double, unlike DataBean.getToday_used_flow, which returns an int.
             */
            public double getToday_used_flow() {
                return today_used_flow;
            }

            public void setToday_used_flow(double today_used_flow) {
                this.today_used_flow = today_used_flow;
            }

            public double getTotal() {
                return total;
            }

            public void setTotal(double total) {
                this.total = total;
            }

            public int getTotalVoice() {
                return totalVoice;
            }

            public void setTotalVoice(int totalVoice) {
                this.totalVoice = totalVoice;
            }

            public double getUsed() {
                return used;
            }

            public void setUsed(double used) {
                this.used = used;
            }

            public int getUsedVoice() {
                return usedVoice;
            }

            public void setUsedVoice(int usedVoice) {
                this.usedVoice = usedVoice;
            }

            public int getUsed_at() {
                return used_at;
            }

            public void setUsed_at(int used_at) {
                this.used_at = used_at;
            }

            /**
             * No file descriptors are written, so zero is returned.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes each field in declaration order; any change here needs the same change in the
             * Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(activated_at);
                dest.writeString(expired_at);
                dest.writeInt(foreignTotal);
                dest.writeInt(foreignTotalVoice);
                dest.writeInt(foreignUsed);
                dest.writeInt(foreignUsedVoice);
                dest.writeInt(foreignnoMax);
                dest.writeInt(foreignnoMaxVoice);
                dest.writeInt(gprs_status);
                dest.writeString(iccid);
                dest.writeString(imei);
                dest.writeString(imsi);
                dest.writeInt(month_used);
                dest.writeString(msisdn);
                dest.writeInt(noMax);
                dest.writeInt(noMaxVoice);
                dest.writeInt(no_limited);
                dest.writeInt(status);
                // writeDouble pairs with readDouble in the constructor for today_used_flow.
                dest.writeDouble(today_used_flow);
                dest.writeDouble(total);
                dest.writeInt(totalVoice);
                dest.writeDouble(used);
                dest.writeInt(usedVoice);
                dest.writeInt(used_at);
            }
        }
    }

    /**
     * Holds a long and an int and is parceled by DeviceData with writeParcelable, so a null value
     * is allowed at that level. The no-argument constructor is private, so code outside DeviceData
     * cannot create an empty instance with new; the CREATOR builds instances from a Parcel
     * instead.
     */
    public static class DataNewCardAct implements Parcelable {
        /**
         * A long, written with writeLong and read with readLong.
         */
        private long activity_id;
        private int need_guidance;

        private DataNewCardAct() {

        }

        /**
         * Reads the long before the int, matching writeToParcel; swapping them would misread both
         * values.
         */
        protected DataNewCardAct(Parcel in) {
            activity_id = in.readLong();
            need_guidance = in.readInt();
        }

        /**
         * Resolved by DeviceData's readParcelable through the DataNewCardAct loader;
         * createFromParcel uses the protected constructor.
         */
        public static final Creator<DataNewCardAct> CREATOR = new Creator<DataNewCardAct>() {
            @Override
            public DataNewCardAct createFromParcel(Parcel in) {
                return new DataNewCardAct(in);
            }

            @Override
            public DataNewCardAct[] newArray(int size) {
                return new DataNewCardAct[size];
            }
        };

        public long getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(long activity_id) {
            this.activity_id = activity_id;
        }

        public int getNeed_guidance() {
            return need_guidance;
        }

        public void setNeed_guidance(int need_guidance) {
            this.need_guidance = need_guidance;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes activity_id and then need_guidance, the order the constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(activity_id);
            dest.writeInt(need_guidance);
        }
    }

    /**
     * Holds a string and an int and is parceled by DeviceData with writeParcelable. As with
     * DataNewCardAct, the empty constructor is private and outside code obtains instances through
     * the CREATOR.
     */
    public static class DataGuideInfo implements Parcelable {
        private String guide_msg;
        private int replace_status;

        private DataGuideInfo() {

        }

        /**
         * Reads guide_msg first, which may come back null, and then replace_status.
         */
        protected DataGuideInfo(Parcel in) {
            guide_msg = in.readString();
            replace_status = in.readInt();
        }

        /**
         * Resolved by DeviceData's readParcelable through the DataGuideInfo loader passed there.
         */
        public static final Creator<DataGuideInfo> CREATOR = new Creator<DataGuideInfo>() {
            @Override
            public DataGuideInfo createFromParcel(Parcel in) {
                return new DataGuideInfo(in);
            }

            @Override
            public DataGuideInfo[] newArray(int size) {
                return new DataGuideInfo[size];
            }
        };

        public String getGuide_msg() {
            return guide_msg;
        }

        public void setGuide_msg(String guide_msg) {
            this.guide_msg = guide_msg;
        }

        public int getReplace_status() {
            return replace_status;
        }

        public void setReplace_status(int replace_status) {
            this.replace_status = replace_status;
        }

        /**
         * No file descriptors are written, so zero is returned.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes guide_msg and then replace_status; the constructor depends on that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(guide_msg);
            dest.writeInt(replace_status);
        }
    }
}
