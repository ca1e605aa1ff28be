/*
 * Carries three SD card storage figures, total, available and used, all as strings, and passes
 * them between Android components as a Parcel. writeToParcel writes the three strings in the order
 * total, available, used, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order; adding a field means changing both places.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Description: <MonitorSdCardData> SD卡存储信息<br>
 */
public class MonitorSdCardData implements Parcelable {

    /**
     * These default to empty strings only for objects made with the no-argument constructor. The
     * Parcel constructor replaces them with the written values, which may be null.
     */
    private String total = "";
    private String available = "";
    private String used = "";

    public MonitorSdCardData() {
    }

    protected MonitorSdCardData(Parcel in) {
        total = in.readString();
        available = in.readString();
        used = in.readString();
    }

    public static final Creator<MonitorSdCardData> CREATOR = new Creator<MonitorSdCardData>() {
        @Override
        public MonitorSdCardData createFromParcel(Parcel in) {
            return new MonitorSdCardData(in);
        }

        @Override
        public MonitorSdCardData[] newArray(int size) {
            return new MonitorSdCardData[size];
        }
    };

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    @Override
    public String toString() {
        return "MonitorSdCardData{" +
                "total='" + total + '\'' +
                ", available='" + available + '\'' +
                ", used='" + used + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(total);
        dest.writeString(available);
        dest.writeString(used);
    }
}
