/*
 * Holds one device-info response: an integer code and message at the top level, with the device
 * fields in a nested DataBean. DataBean implements IDeviceCommonInfo, so code that takes only that
 * interface can read the network value as text. Everything else is a plain field with a getter and
 * setter, and nothing is checked.
 */
package com.mitano.m2m.net.data;

public class DeviceInfoZiyou {

    private int code;
    private String msg;
    /**
     * Null until setData is called, and getData returns it as is, so callers must check for null
     * before reading any device field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its own msg is a separate field from the outer msg, so the two can hold different messages.
     */
    public static class DataBean  implements IDeviceCommonInfo{

        private String iccid;
        private int conn_devices;
        private String tsid;
        /**
         * Stored as an int; getNetWork exposes the same value as a decimal string.
         */
        private int network;
        private int network_mode;
        private String operator;
        private int rf;
        private int power;
        private int state;
        private String wifissid;
        private String wifipwd;
        private String msg;

        public int getConn_devices() {
            return conn_devices;
        }

        public String getIccid() {
            return iccid;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Concatenation with an empty string turns the int into its decimal text, so it never
         * returns null: network 4 gives "4", and the unset default gives "0".
         */
        @Override
        public String getNetWork() {
            return network+"";
        }

        /**
         * Same value as getNetWork but as an int; the two method names differ only in the case of
         * one letter.
         */
        public int getNetwork() {
            return network;
        }

        public int getNetwork_mode() {
            return network_mode;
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

        public int getState() {
            return state;
        }

        public String getTsid() {
            return tsid;
        }

        public String getWifipwd() {
            return wifipwd;
        }

        public String getWifissid() {
            return wifissid;
        }

        public void setConn_devices(int conn_devices) {
            this.conn_devices = conn_devices;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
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

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public void setRf(int rf) {
            this.rf = rf;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTsid(String tsid) {
            this.tsid = tsid;
        }

        public void setWifipwd(String wifipwd) {
            this.wifipwd = wifipwd;
        }

        public void setWifissid(String wifissid) {
            this.wifissid = wifissid;
        }
    }
}
