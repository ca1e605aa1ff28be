/*
 * Holds twenty-one private fields, eight strings and thirteen ints, each reached through a plain
 * getter and setter pair. There is no validation, conversion or derived value, so whatever a
 * caller or mapper stores is returned unchanged. No toString, equals or hashCode is defined, so
 * instances compare by identity and print as the class name plus a hash.
 */
package com.mitano.m2m.net.data;

public class DeviceInfoYizheng {

    /**
     * An int field that was never set reads as 0 and a string reads as null, so a 0 cannot be told
     * apart from a missing value.
     */
    private int conn_devices;
    /**
     * day_data and month_data are ints, so they cannot hold values above 2147483647.
     */
    private int day_data;
    private int device_state;
    private int firstmnc;
    private String groupid;
    private String iccid;
    private String ispid;
    private String mifi_version;
    private int month_data;
    private String msg;
    private int network;
    private int network_mode;
    private int online;
    private String operator;
    private int power;
    private int rf;
    private int ssidhide;
    /**
     * state, status and device_state are three separate fields; setting one leaves the other two
     * untouched.
     */
    private int state;
    private int status;
    private String wifipwd;
    private String wifissid;

    /**
     * Getters return the fields directly; every field is an int or an immutable String, so no copy
     * is needed.
     */
    public int getConn_devices() {
        return conn_devices;
    }

    public int getDay_data() {
        return day_data;
    }

    public int getDevice_state() {
        return device_state;
    }

    public int getFirstmnc() {
        return firstmnc;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getIccid() {
        return iccid;
    }

    public String getIspid() {
        return ispid;
    }

    public String getMifi_version() {
        return mifi_version;
    }

    public int getMonth_data() {
        return month_data;
    }

    public String getMsg() {
        return msg;
    }

    public int getNetwork() {
        return network;
    }

    public int getNetwork_mode() {
        return network_mode;
    }

    public int getOnline() {
        return online;
    }

    public String getOperator() {
        return operator;
    }

    public int getPower() {
        return power;
    }

    public int getRf() {
        return rf;
    }

    public int getSsidhide() {
        return ssidhide;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getWifipwd() {
        return wifipwd;
    }

    public String getWifissid() {
        return wifissid;
    }

    /**
     * Setters accept any value, including negatives and null, with no range check.
     */
    public void setConn_devices(int conn_devices) {
        this.conn_devices = conn_devices;
    }

    public void setDay_data(int day_data) {
        this.day_data = day_data;
    }

    public void setDevice_state(int device_state) {
        this.device_state = device_state;
    }

    public void setFirstmnc(int firstmnc) {
        this.firstmnc = firstmnc;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setIspid(String ispid) {
        this.ispid = ispid;
    }

    public void setMifi_version(String mifi_version) {
        this.mifi_version = mifi_version;
    }

    public void setMonth_data(int month_data) {
        this.month_data = month_data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public void setNetwork_mode(int network_mode) {
        this.network_mode = network_mode;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setRf(int rf) {
        this.rf = rf;
    }

    public void setSsidhide(int ssidhide) {
        this.ssidhide = ssidhide;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWifipwd(String wifipwd) {
        this.wifipwd = wifipwd;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }
}
