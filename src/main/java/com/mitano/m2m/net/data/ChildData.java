/*
 * Carries one binding record of thirteen public fields and parcels them for Android. The Parcel
 * constructor reads them in the order writeToParcel writes them, and CREATOR rebuilds instances.
 * Unlike BindData, isCenter is an int here, and there is no equals or hashCode override, so two
 * instances match only when they are the same object.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildData implements Parcelable{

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
    public int isCenter;
    public int status;
    public int isDeleted;

    public ChildData() {
    }

    /**
     * Package-private; sets every parcelled field in one call.
     */
    ChildData(int id, String deviceId, String userCenterId, String phoneNum, String sex, String birthday, String device_mobile, String relation, String kidName, String portrait, int isCenter, int status, int isDeleted) {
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
    }

    /**
     * Read order is one int, nine strings, then three ints. It must stay in step with
     * writeToParcel, or every later field picks up the wrong bytes.
     */
    ChildData(Parcel in) {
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
        isCenter = in.readInt();
        status = in.readInt();
        isDeleted = in.readInt();
    }

    /**
     * Framework hook for rebuilding instances and for creating arrays of nulls.
     */
    public static final Creator<ChildData> CREATOR = new Creator<ChildData>() {
        @Override
        public ChildData createFromParcel(Parcel in) {
            return new ChildData(in);
        }

        @Override
        public ChildData[] newArray(int size) {
            return new ChildData[size];
        }
    };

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
        dest.writeInt(isCenter);
        dest.writeInt(status);
        dest.writeInt(isDeleted);
    }
}
