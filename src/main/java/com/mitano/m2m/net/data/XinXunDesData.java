/*
 * Holds one device's record as a plain mutable bean: identifiers such as id, iccid, imei and mac,
 * Wi-Fi settings, location codes, status counters and three is_support_* flags. Every field has a
 * getter and a setter that store or return the value unchanged, and toString joins them into one
 * line. No method checks, converts or cross-checks any value.
 */
package com.mitano.m2m.net.data;

/**
 * 设备信息
 */
public class XinXunDesData {

    /**
     * City codes are plain strings; nothing here links parent_city_code to city_code.
     */
    private String city_code;
    private int connects;
    private String device_group;
    /**
     * expect_operator and operator are independent ints; nothing here compares them or limits
     * their range.
     */
    private int expect_operator;
    private String iccid;
    private int id;
    private String imei;
    /**
     * An int rather than a boolean, so callers test its numeric value; it reads 0 until set.
     */
    private int is_disable;
    private String mac;
    private String model;
    /**
     * Times are kept as raw strings, so any parsing or time-zone handling falls to the caller.
     */
    private String off_time;
    private String online_time;
    private int operator;
    private String parent_city_code;
    /**
     * Plain ints with no unit or range enforced here, like usage_time below.
     */
    private int signal_value;
    private String ssid;
    private String wifi_password;
    private int status;
    private int usage_time;
    private String version;
    /**
     * Three support flags, one per field, each an int that defaults to 0; a caller decides what a
     * non-zero value means.
     */
    private int is_support_cmcc;
    private int is_support_ctcc;
    private int is_support_cucc;

    /**
     * Getters and setters below follow alphabetical order rather than field order; each one reads
     * or writes exactly one field.
     */
    public String getCity_code() {
        return city_code;
    }

    public int getConnects() {
        return connects;
    }

    public String getDevice_group() {
        return device_group;
    }

    public int getExpect_operator() {
        return expect_operator;
    }

    public String getIccid() {
        return iccid;
    }

    public int getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public int getIs_disable() {
        return is_disable;
    }

    public int getIs_support_cmcc() {
        return is_support_cmcc;
    }

    public int getIs_support_ctcc() {
        return is_support_ctcc;
    }

    public int getIs_support_cucc() {
        return is_support_cucc;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public String getOff_time() {
        return off_time;
    }

    public String getOnline_time() {
        return online_time;
    }

    public int getOperator() {
        return operator;
    }

    public String getParent_city_code() {
        return parent_city_code;
    }

    public int getSignal_value() {
        return signal_value;
    }

    public String getSsid() {
        return ssid;
    }

    public int getStatus() {
        return status;
    }

    public int getUsage_time() {
        return usage_time;
    }

    public String getVersion() {
        return version;
    }

    public String getWifi_password() {
        return wifi_password;
    }

    /**
     * Setters accept null for the String fields and any int for the numeric ones, with no range
     * check.
     */
    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setConnects(int connects) {
        this.connects = connects;
    }

    public void setDevice_group(String device_group) {
        this.device_group = device_group;
    }

    public void setExpect_operator(int expect_operator) {
        this.expect_operator = expect_operator;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIs_disable(int is_disable) {
        this.is_disable = is_disable;
    }

    public void setIs_support_cmcc(int is_support_cmcc) {
        this.is_support_cmcc = is_support_cmcc;
    }

    public void setIs_support_ctcc(int is_support_ctcc) {
        this.is_support_ctcc = is_support_ctcc;
    }

    public void setIs_support_cucc(int is_support_cucc) {
        this.is_support_cucc = is_support_cucc;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOff_time(String off_time) {
        this.off_time = off_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public void setParent_city_code(String parent_city_code) {
        this.parent_city_code = parent_city_code;
    }

    public void setSignal_value(int signal_value) {
        this.signal_value = signal_value;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsage_time(int usage_time) {
        this.usage_time = usage_time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWifi_password(String wifi_password) {
        this.wifi_password = wifi_password;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so null strings print as null; the three is_support_*
        // flags are appended last, after version.
        return "XinXunDesData{" +
                "city_code='" + city_code + '\'' +
                ", connects=" + connects +
                ", device_group='" + device_group + '\'' +
                ", expect_operator=" + expect_operator +
                ", iccid='" + iccid + "" + id +
                ", imei='" + imei + '\'' +
                ", is_disable=" + is_disable +
                ", mac='" + mac + '\'' +
                ", model='" + model + '\'' +
                ", off_time='" + off_time + '\'' +
                ", online_time='" + online_time + '\'' +
                ", operator=" + operator +
                ", parent_city_code='" + parent_city_code + '\'' +
                ", signal_value=" + signal_value +
                ", ssid='" + ssid + '\'' +
                ", wifi_password='" + wifi_password + '\'' +
                ", status=" + status +
                ", usage_time=" + usage_time +
                ", version='" + version + '\'' +

                ", is_support_cmcc=" + is_support_cmcc +
                ", is_support_ctcc=" + is_support_ctcc +
                ", is_support_cucc=" + is_support_cucc +
                '}';
    }
}
