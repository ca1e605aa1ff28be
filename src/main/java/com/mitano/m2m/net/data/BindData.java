/*
 * Carries one device binding record and lets Android pass it between components as a Parcelable.
 * The record holds identity strings, profile fields, status codes, a position pair and flags.
 * writeToParcel and the Parcel constructor move the same sixteen fields in the same order, and
 * CREATOR is how the framework rebuilds an instance from that stream. equals and hashCode look
 * only at deviceId, so hash-based collections treat two records for the same device as one entry.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class BindData implements Parcelable {

    public int id;
    public String deviceId;
    public String userCenterId;
    public String phoneNum;
    public String sex;
    public String birthday;
    public String device_mobile;
    public String relation;
    public String kidName;
    public String portrait;
    public String isCenter;
    public int status;
    public int isDeleted;
    /**
     * lon, lat and phb are private, unlike the other data fields, and are reached only through
     * their getters and setters.
     */
    private double lon;
    private double lat;
    private String phb;
    /**
     * select, admin and adminPhone are never written to a Parcel, so a copy rebuilt from one has
     * select and admin false and adminPhone null, whatever the sender held.
     */
    public boolean select = false;
    public boolean admin;
    public String adminPhone;

    public BindData() {
    }

    /**
     * Package-private, so only code in this package can fill all sixteen parcelled fields at once;
     * the three flag fields keep their defaults.
     */
    BindData(int id, String deviceId, String userCenterId, String phoneNum, String sex, String birthday, String device_mobile, String relation, String kidName, String portrait, String isCenter, int status, int isDeleted,double lon,double lat,String phb) {
        this.id = id;
        this.deviceId = deviceId;
        this.userCenterId = userCenterId;
        this.phoneNum = phoneNum;
        this.sex = sex;
        this.birthday = birthday;
        this.device_mobile = device_mobile;
        this.relation = relation;
        this.kidName = kidName;
        this.portrait = portrait;
        this.isCenter = isCenter;
        this.status = status;
        this.isDeleted = isDeleted;
        this.lon = lon;
        this.lat = lat;
        this.phb = phb;
    }

    /**
     * Reads in exactly the order writeToParcel writes: one int, ten strings, two ints, two
     * doubles, one string. Adding or moving a field on only one side shifts every later read, so
     * status and everything after it would pick up another field's bytes.
     */
    BindData(Parcel in) {
        id = in.readInt();
        deviceId = in.readString();
        userCenterId = in.readString();
        phoneNum = in.readString();
        sex = in.readString();
        birthday = in.readString();
        device_mobile = in.readString();
        relation = in.readString();
        kidName = in.readString();
        portrait = in.readString();
        isCenter = in.readString();
        status = in.readInt();
        isDeleted = in.readInt();
        lon = in.readDouble();
        lat = in.readDouble();
        phb = in.readString();
    }

    /**
     * Framework hook: createFromParcel delegates to the Parcel constructor, and newArray returns
     * an array whose slots are all null.
     */
    public static final Creator<BindData> CREATOR = new Creator<BindData>() {
        @Override
        public BindData createFromParcel(Parcel in) {
            return new BindData(in);
        }

        @Override
        public BindData[] newArray(int size) {
            return new BindData[size];
        }
    };

    /**
     * Prints the first thirteen data fields plus select; lon, lat, phb, admin and adminPhone are
     * left out.
     */
    @Override
    public String toString() {
        return "BindData{" +
                "id=" + id +
                ", deviceId='" + deviceId + '\'' +
                ", userCenterId='" + userCenterId + '\'' +
                ", sex='" + sex + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", birthday='" + birthday + '\'' +
                ", device_mobile='" + device_mobile + '\'' +
                ", relation='" + relation + '\'' +
                ", kidName='" + kidName + '\'' +
                ", portrait='" + portrait + '\'' +
                ", isCenter='" + isCenter + '\'' +
                ", status=" + status +
                ", isDeleted=" + isDeleted +
                ", select=" + select +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(deviceId);
        dest.writeString(userCenterId);
        dest.writeString(phoneNum);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(device_mobile);
        dest.writeString(relation);
        dest.writeString(kidName);
        dest.writeString(portrait);
        dest.writeString(isCenter);
        dest.writeInt(status);
        dest.writeInt(isDeleted);
        dest.writeDouble(lon);
        dest.writeDouble(lat);
        dest.writeString(phb);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserCenterId() {
        return userCenterId;
    }

    public void setUserCenterId(String userCenterId) {
        this.userCenterId = userCenterId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDevice_mobile() {
        return device_mobile;
    }

    public void setDevice_mobile(String device_mobile) {
        this.device_mobile = device_mobile;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getKidName() {
        return kidName;
    }

    public void setKidName(String kidName) {
        this.kidName = kidName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getIsCenter() {
        return isCenter;
    }

    public void setIsCenter(String isCenter) {
        this.isCenter = isCenter;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * select has no effect on equals, hashing or parcelling.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getPhb() {
        return phb;
    }

    public void setPhb(String phb) {
        this.phb = phb;
    }

    /**
     * Two entries are equal when their deviceId strings match and every other field is ignored, so
     * list lookups find an entry by device alone. Null or any object that is not a BindData is
     * never equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof BindData)) {
            return false;
        }
        BindData data = (BindData) obj;
        // Null-safe comparison: two records whose deviceId is null are equal, while a null and a
        // non-null deviceId are not.
        if (data.deviceId == null ? this.deviceId == null : data.deviceId.equals(this.deviceId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hashes deviceId alone so that equal records land in the same bucket, with 0 standing for a
     * null deviceId. Changing deviceId on an instance that is already a HashSet member or HashMap
     * key leaves it filed under its old hash, where lookups no longer find it.
     */
    @Override
    public int hashCode() {
        return deviceId != null ? deviceId.hashCode() : 0;
    }
}
