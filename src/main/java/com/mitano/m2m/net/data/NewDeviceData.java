/*
 * Groups the reply to adding a device: a status code and message, a platform code, two flags, a
 * page URL, card usage figures in DataBean, device details in DeviceBean and a list of
 * OrderInfoBean orders. The outer class and both beans are plain holders whose getters and setters
 * read and replace single fields, with no checks and no derived values. Reference fields start as
 * null and primitive fields as zero or false, so callers must check data, device and order_info
 * before reaching into them.
 */
package com.mitano.m2m.net.data;

import java.util.List;

/**
 * <p>Description:<br>卡包新增设备接口返回数据<br>
 */
public class NewDeviceData {

    private int status;
    private String msg;
    private int platform;
    /**
     * Null until set. It holds the traffic, expiry, ICCID and real-name figures for the card.
     */
    private DataBean data;
    /**
     * Null until set. It holds the model, IMEI, signal, operator, Wi-Fi settings and connects
     * count.
     */
    private DeviceBean device;
    /**
     * flag and judge are two independent booleans, and both stay false unless set.
     */
    private boolean flag;
    private boolean judge;
    private String h5_url;
    /**
     * Stored and returned by reference; it may be null or empty.
     */
    private List<OrderInfoBean> order_info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isJudge() {
        return judge;
    }

    public void setJudge(boolean judge) {
        this.judge = judge;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public List<OrderInfoBean> getOrder_info() {
        return order_info;
    }

    public void setOrder_info(List<OrderInfoBean> order_info) {
        this.order_info = order_info;
    }

    /**
     * The three traffic figures are independent doubles. Nothing here checks that used stays at or
     * below total, or relates order_used to either of them.
     */
    public static class DataBean {

        //每月大接口总流量
        private double total;
        //每月小接口总流量
        private double order_used;
        //每月大接口已使用流量
        private double used;
        private String expire_at;
        /**
         * Held as a double, so fractional values are kept exactly as set.
         */
        private double day;
        private String iccid;
        private String remark;
        private boolean special;
        /**
         * has_real_name, second_has_real_name and third_has_real_name are three separate ints, and
         * no relation between them is enforced.
         */
        private int has_real_name;

        /**
         * Declared before the fields it reads. Java allows members in any order, so the
         * declarations placed further down still back these accessors.
         */
        public int getSecond_has_real_name() {
            return second_has_real_name;
        }

        public void setSecond_has_real_name(int second_has_real_name) {
            this.second_has_real_name = second_has_real_name;
        }

        public int getThird_has_real_name() {
            return third_has_real_name;
        }

        public void setThird_has_real_name(int third_has_real_name) {
            this.third_has_real_name = third_has_real_name;
        }

        private int second_has_real_name;
        private int third_has_real_name;

        public double getOrder_used() {
            return order_used;
        }

        public void setOrder_used(double order_used) {
            this.order_used = order_used;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getUsed() {
            return used;
        }

        public void setUsed(double used) {
            this.used = used;
        }

        public String getExpire_at() {
            return expire_at;
        }

        public void setExpire_at(String expire_at) {
            this.expire_at = expire_at;
        }

        public double getDay() {
            return day;
        }

        public void setDay(double day) {
            this.day = day;
        }

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isSpecial() {
            return special;
        }

        public void setSpecial(boolean special) {
            this.special = special;
        }

        public int getHas_real_name() {
            return has_real_name;
        }

        public void setHas_real_name(int has_real_name) {
            this.has_real_name = has_real_name;
        }
    }

    /**
     * There is no toString override, so printing a DeviceBean shows only the default class name
     * and hash code, not its ssid or wifi_password.
     */
    public static class DeviceBean {

        private String base_model;
        private String imei;
        private int status;
        private int signal_value;
        private int operator;
        private String ssid;
        private String wifi_password;
        private int connects;
        /**
         * Typed as Object, so whatever value is put here is kept as it is. Callers must check its
         * runtime type before casting.
         */
        private Object auth_mobile;

        public String getBase_model() {
            return base_model;
        }

        public void setBase_model(String base_model) {
            this.base_model = base_model;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSignal_value() {
            return signal_value;
        }

        public void setSignal_value(int signal_value) {
            this.signal_value = signal_value;
        }

        public int getOperator() {
            return operator;
        }

        public void setOperator(int operator) {
            this.operator = operator;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getWifi_password() {
            return wifi_password;
        }

        public void setWifi_password(String wifi_password) {
            this.wifi_password = wifi_password;
        }

        public int getConnects() {
            return connects;
        }

        public void setConnects(int connects) {
            this.connects = connects;
        }

        public Object getAuth_mobile() {
            return auth_mobile;
        }

        public void setAuth_mobile(Object auth_mobile) {
            this.auth_mobile = auth_mobile;
        }
    }

    public static class OrderInfoBean {
        private int id;
        private String no;
        private String imei;
        private String expired_at;
    }
}
