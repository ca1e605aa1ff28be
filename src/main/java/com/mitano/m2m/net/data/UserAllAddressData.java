/*
 * Carries one address record in private fields behind getter/setter pairs and makes it Parcelable
 * so it can travel through a Parcel. writeToParcel and the Parcel constructor form a matched pair:
 * the constructor reads back the values writeToParcel wrote, in the same order and with the same
 * types. CREATOR is the entry point Android uses to reach that constructor.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAllAddressData implements Parcelable {

    private String address;
    private String created_at;
    private int id;
    private boolean is_defaulted;
    private int is_deleted;
    private String mobile;
    private int partner_id;
    private String recipient;
    private String updated_at;
    /**
     * Typed as Object, so any value can be stored. It has no place in the parcel layout, so an
     * instance rebuilt from a parcel has zipcode null even if the original had one.
     */
    private Object zipcode;
    private String area;
    private String code;

    /**
     * No-arg constructor for building an instance field by field through the setters.
     */
    public UserAllAddressData() {
    }

    /**
     * Reads eleven values, one for each field except zipcode, in the order writeToParcel writes
     * them. Reading a type out of turn, for example readInt where a string was written, would
     * corrupt that field and every field after it.
     */
    protected UserAllAddressData(Parcel in) {
        this.address = in.readString();
        this.created_at = in.readString();
        this.id = in.readInt();
        // Booleans travel as one byte: any non-zero byte reads as true, which matches the 1 or 0
        // that writeToParcel stores.
        this.is_defaulted = in.readByte() != 0;
        this.is_deleted = in.readInt();
        this.mobile = in.readString();
        this.partner_id = in.readInt();
        this.recipient = in.readString();
        this.updated_at = in.readString();
        this.area = in.readString();
        this.code = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIs_defaulted() {
        return is_defaulted;
    }

    public void setIs_defaulted(boolean is_defaulted) {
        this.is_defaulted = is_defaulted;
    }

    /**
     * An int, not a boolean like is_defaulted, and it is parcelled with writeInt/readInt rather
     * than as a byte.
     */
    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(int partner_id) {
        this.partner_id = partner_id;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Object getZipcode() {
        return zipcode;
    }

    public void setZipcode(Object zipcode) {
        this.zipcode = zipcode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "UserAllAddressData{" +
                "address='" + address + '\'' +
                ", created_at='" + created_at + '\'' +
                ", id=" + id +
                ", is_defaulted=" + is_defaulted +
                ", is_deleted=" + is_deleted +
                ", mobile='" + mobile + '\'' +
                ", partner_id=" + partner_id +
                ", recipient='" + recipient + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", zipcode=" + zipcode +
                ", area='" + area + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written; the parcel holds only strings, ints
        // and one byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.created_at);
        dest.writeInt(this.id);
        dest.writeByte(this.is_defaulted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_deleted);
        dest.writeString(this.mobile);
        dest.writeInt(this.partner_id);
        dest.writeString(this.recipient);
        dest.writeString(this.updated_at);
        dest.writeString(this.area);
        dest.writeString(this.code);
    }

    /**
     * Android reads this public static field by name when unparcelling; newArray lets it allocate
     * typed arrays when a whole array of addresses is parcelled.
     */
    public static final Creator<UserAllAddressData> CREATOR = new Creator<UserAllAddressData>() {
        @Override
        public UserAllAddressData createFromParcel(Parcel source) {
            return new UserAllAddressData(source);
        }

        @Override
        public UserAllAddressData[] newArray(int size) {
            return new UserAllAddressData[size];
        }
    };
}
