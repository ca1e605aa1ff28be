/*
 * Carries the fields of a WeChat app payment order as a plain mutable bean: twelve private fields,
 * each with a getter and a setter that store or return the value unchanged, plus a toString for
 * logging. Nothing is validated or derived, so unset strings read as null and unset numbers as
 * zero.
 */
package com.mitano.m2m.net.data;

/**
 * 微信app支付
 */
public class WxPayData2 {

    private String prepayid;
    private String sign;
    /**
     * Held as an int rather than a long or a string; it reads 0 until set.
     */
    private int timestamp;
    private String noncestr;
    /**
     * A plain int with no range enforced here; it reads 0 until set.
     */
    private int auth;
    private String appid;
    private String partnerid;
    /**
     * Kept as a double, so decimal amounts are binary approximations; convert with care before
     * doing arithmetic on them.
     */
    private double amount;
    private int is_wx_yinlin;
    private String payment_order;
    /**
     * prepay_id is a separate field from prepayid above. Setting one leaves the other untouched,
     * so a reader must use whichever one the sender filled.
     */
    private String prepay_id;
    private String xcx_id;

    public double getAmount() {
        return amount;
    }

    public String getAppid() {
        return appid;
    }

    public int getAuth() {
        return auth;
    }

    public int getIs_wx_yinlin() {
        return is_wx_yinlin;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPayment_order() {
        return payment_order;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getXcx_id() {
        return xcx_id;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setIs_wx_yinlin(int is_wx_yinlin) {
        this.is_wx_yinlin = is_wx_yinlin;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPayment_order(String payment_order) {
        this.payment_order = payment_order;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setXcx_id(String xcx_id) {
        this.xcx_id = xcx_id;
    }

    @Override
    public String toString() {
        // Prints ten of the twelve fields; prepay_id and xcx_id are not included, so read those
        // through their getters when debugging.
        return "WxPayData2{" +
                "auth=" + auth +
                ", appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", sign='" + sign + '\'' +
                ", timestamp=" + timestamp +
                ", amount=" + amount +
                ", is_wx_yinlin=" + is_wx_yinlin +
                ", payment_order='" + payment_order + '\'' +
                '}';
    }
}
