/*
 * A list of customer-service rows, each with an optional list of QR codes. RowsBean and
 * QrCodeListBean implement Parcelable: writeToParcel writes the fields in a fixed order, and the
 * protected Parcel constructor reads them back in that same order. The nested list is written with
 * writeTypedList and rebuilt with createTypedArrayList through QrCodeListBean.CREATOR, so a row
 * and its QR codes travel together.
 */
package com.mitano.m2m.net.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer-service channels (iotManager getCustomerServiceData). jump_type 0 dials mobile, 1 opens
 * jump_url in the web page, 2 shows the QR codes of qr_code_list.
 */
public class CustomerServiceData {

    /**
     * Starts empty, so getRows is non-null unless setRows(null) was called.
     */
    private List<RowsBean> rows = new ArrayList<>();

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Parcelable {
        private String title;
        private String subtitle;
        private String icon_url;
        private int jump_type;
        private String jump_url;
        private String mobile;
        /**
         * Starts empty for rows built with the no-argument constructor. When a row is read from a
         * parcel, this list is replaced by whatever createTypedArrayList returns.
         */
        private List<QrCodeListBean> qr_code_list = new ArrayList<>();

        /**
         * Leaves the strings null, jump_type 0 and the QR list empty; the setters fill the rest.
         */
        public RowsBean() {
        }

        /**
         * Reads must mirror writeToParcel field for field. Reading two strings in the wrong order
         * would swap, for example, title and subtitle, and jump_type must be read with readInt at
         * the same position it was written.
         */
        protected RowsBean(Parcel in) {
            title = in.readString();
            subtitle = in.readString();
            icon_url = in.readString();
            jump_type = in.readInt();
            jump_url = in.readString();
            mobile = in.readString();
            // A null list written by writeTypedList comes back as null here, not as an empty list.
            qr_code_list = in.createTypedArrayList(QrCodeListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(subtitle);
            dest.writeString(icon_url);
            dest.writeInt(jump_type);
            dest.writeString(jump_url);
            dest.writeString(mobile);
            dest.writeTypedList(qr_code_list);
        }

        @Override
        public int describeContents() {
            // 0 says no field holds a file descriptor.
            return 0;
        }

        /**
         * Parcelable requires this static CREATOR; createFromParcel delegates to the protected
         * constructor, and newArray only allocates an array of the requested size.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public List<QrCodeListBean> getQr_code_list() {
            return qr_code_list;
        }

        public void setQr_code_list(List<QrCodeListBean> qr_code_list) {
            this.qr_code_list = qr_code_list;
        }

        public static class QrCodeListBean implements Parcelable {
            private String qr_code_title;
            private String qr_code_url;

            public QrCodeListBean() {
            }

            /**
             * Reads title then URL, the order written in writeToParcel.
             */
            protected QrCodeListBean(Parcel in) {
                qr_code_title = in.readString();
                qr_code_url = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(qr_code_title);
                dest.writeString(qr_code_url);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * createTypedArrayList in RowsBean uses this creator to rebuild each QR entry.
             */
            public static final Creator<QrCodeListBean> CREATOR = new Creator<QrCodeListBean>() {
                @Override
                public QrCodeListBean createFromParcel(Parcel in) {
                    return new QrCodeListBean(in);
                }

                @Override
                public QrCodeListBean[] newArray(int size) {
                    return new QrCodeListBean[size];
                }
            };

            public String getQr_code_title() {
                return qr_code_title;
            }

            public void setQr_code_title(String qr_code_title) {
                this.qr_code_title = qr_code_title;
            }

            public String getQr_code_url() {
                return qr_code_url;
            }

            public void setQr_code_url(String qr_code_url) {
                this.qr_code_url = qr_code_url;
            }
        }
    }
}
