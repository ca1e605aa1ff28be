/*
 * Holds one prize detail record in private fields behind getter/setter pairs, with no logic of its
 * own. Fields are declared in several places, some after the accessors that use them; Java allows
 * this because field order does not matter to methods. Several amounts come as a base field plus
 * an _rmb field of a different numeric type, and each field in such a pair is stored
 * independently.
 */
package com.mitano.m2m.net.data;

public class UserPrizeDetailData {
    private String goods_name;
    private String cover_img;
    private int count;
    private String end_at;
    private String redeem_code;
    private String start_at;
    private int type;


    private String no;
    private String specs;
    private String paid_at;

    private int pay_type;
    /**
     * An int, while refund_price_rmb is a double; each has its own setter, and nothing here
     * derives one from the other.
     */
    private int refund_price;
    private String refund_at;
    private String refund_reason;
    private int discount;
    /**
     * A float kept apart from the int discount; no accessor combines the two, so callers set each
     * one themselves.
     */
    private float discount_ratio;
    private String created_at;
    private String iccid;
    /**
     * An int, paired with the double unit_price_rmb below; setting one leaves the other unchanged.
     */
    private int unit_price;
    private int status;
    private int redeem_status;
    private double unit_price_rmb;
    private double refund_price_rmb;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Returns the stored float unchanged; no rounding or scaling happens here, so 0.85f comes back
     * as 0.85f.
     */
    public float getDiscount_ratio() {
        return discount_ratio;
    }

    public void setDiscount_ratio(float discount_ratio) {
        this.discount_ratio = discount_ratio;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getRedeem_code() {
        return redeem_code;
    }

    public void setRedeem_code(String redeem_code) {
        this.redeem_code = redeem_code;
    }

    public int getRedeem_status() {
        return redeem_status;
    }

    public void setRedeem_status(int redeem_status) {
        this.redeem_status = redeem_status;
    }

    public int getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(int refund_price) {
        this.refund_price = refund_price;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(int unit_price) {
        this.unit_price = unit_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public void setPaid_at(String paid_at) {
        this.paid_at = paid_at;
    }

    /**
     * A float, like its _rmb partner, whereas unit_price is an int; this setter changes only
     * goods_unit_price.
     */
    public float getGoods_unit_price() {
        return goods_unit_price;
    }

    public void setGoods_unit_price(float goods_unit_price) {
        this.goods_unit_price = goods_unit_price;
    }

    private float goods_unit_price;
    private float goods_unit_price_rmb;

    public double getUnit_price_rmb() {
        return unit_price_rmb;
    }

    public void setUnit_price_rmb(double unit_price_rmb) {
        this.unit_price_rmb = unit_price_rmb;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getExchange_url() {
        return exchange_url;
    }

    public void setExchange_url(String exchange_url) {
        this.exchange_url = exchange_url;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getTrack_number() {
        return track_number;
    }

    public void setTrack_number(String track_number) {
        this.track_number = track_number;
    }

    public String getTrack_name() {
        return track_name;
    }

    public void setTrack_name(String track_name) {
        this.track_name = track_name;
    }

    public String getTrack_address() {
        return track_address;
    }

    public void setTrack_address(String track_address) {
        this.track_address = track_address;
    }

    public float getGoods_unit_price_rmb() {
        return goods_unit_price_rmb;
    }

    public void setGoods_unit_price_rmb(float goods_unit_price_rmb) {
        this.goods_unit_price_rmb = goods_unit_price_rmb;
    }

    public String getRefund_at() {
        return refund_at;
    }

    public void setRefund_at(String refund_at) {
        this.refund_at = refund_at;
    }

    public double getRefund_price_rmb() {
        return refund_price_rmb;
    }

    public void setRefund_price_rmb(double refund_price_rmb) {
        this.refund_price_rmb = refund_price_rmb;
    }

    /**
     * Declared after most accessors but still used by them; each of these strings stays null until
     * its setter is called.
     */
    private String explain;
    private String explain_img;
    private String exchange_url;
    private String track_number;
    private String track_name;
    private String track_address;
    /**
     * Separate from start_at: setting start_time leaves start_at unchanged, and getStart_at never
     * reads start_time. The same holds for end_time and end_at.
     */
    private String start_time;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    private String end_time;

    public String getExplain_img() {
        return explain_img;
    }

    public void setExplain_img(String explain_img) {
        this.explain_img = explain_img;
    }


}
