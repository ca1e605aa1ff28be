/*
 * One iccid with a time string, usable both as a type-0 list row and as a Parcelable passed
 * between Android components.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IccidData implements MultiItemEntity, Parcelable {

    public String iccid;
    public String time;

    public IccidData() {
    }

    /**
     * Reads iccid before time, the same order writeToParcel uses; swapping either side would swap
     * the two values.
     */
    protected IccidData(Parcel in) {
        iccid = in.readString();
        time = in.readString();
    }

    /**
     * Static entry that Android uses to rebuild instances and allocate typed arrays from a parcel.
     */
    public static final Creator<IccidData> CREATOR = new Creator<IccidData>() {
        @Override
        public IccidData createFromParcel(Parcel in) {
            return new IccidData(in);
        }

        @Override
        public IccidData[] newArray(int size) {
            return new IccidData[size];
        }
    };

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String toString() {
        return "IccidData{" +
                "iccid='" + iccid + '\'' +
                ", time='" + time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iccid);
        dest.writeString(time);
    }
}
