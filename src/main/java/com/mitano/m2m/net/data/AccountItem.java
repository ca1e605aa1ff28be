/*
 * Holds one account transaction record as 27 String fields, with a no-argument constructor, an
 * all-fields constructor, and a getter and setter for each field. No method validates, parses or
 * converts anything, so every value stays as text, including money amounts and datetimes, and
 * callers must parse it themselves. Any field may be null. The accessor names keep the field
 * underscores, so bean-style property mapping sees names such as order_id and payment_status
 * rather than camel case.
 */
package com.mitano.m2m.net.data;

public class AccountItem {
    /**
     * Amounts are kept as a String, not a number type, so a value like 12.50 is held exactly as
     * set, and any arithmetic needs an explicit parse by the caller.
     */
    private String amount;
    private String balance;
    private String channel_id;
    private String channel_type;
    private String created;
    private String deduction_code;
    private String deduction_rmb;
    private String id;
    private String ip_address;
    private String item_body;
    private String item_name;
    private String modified;
    private String notify_status;
    /**
     * Datetime fields such as this one are plain strings with no enforced format. Ordering them
     * needs parsing by the caller, because text order matches time order only for fixed-width
     * formats.
     */
    private String notify_success_datetime;
    private String notify_url;
    private String order_id;
    private String payment_name;
    private String payment_order;
    private String payment_source;
    /**
     * payment_status and notify_status are free text here, since the class defines no allowed
     * values; any status string that is set is kept as is.
     */
    private String payment_status;
    private String payment_success_datetime;
    private String payment_type;
    private String return_url;
    private String rmb;
    private String source_id;
    /**
     * Kept separate from payment_order, and the class never links or compares the two, so any
     * relation between them is up to the caller.
     */
    private String thirdparty_payment_order;
    private String user_id;

    /** The app's JSON reader (Jackson) builds a record through this one, then fills it by the setters. */
    public AccountItem() {
    }

    /**
     * Takes all 27 values by position, in the order the fields are declared. Every parameter is a
     * String, so swapping two arguments still compiles; callers must match this order exactly, for
     * example passing order_id sixteenth and user_id last.
     */
    public AccountItem(String amount, String balance,
                       String channel_id, String channel_type, String created,
                       String deduction_code, String deduction_rmb, String id, String ip_address,
                       String item_body, String item_name, String modified,
                       String notify_status, String notify_success_datetime, String notify_url,
                       String order_id, String payment_name, String payment_order,
                       String payment_source, String payment_status, String payment_success_datetime,
                       String payment_type, String return_url, String rmb, String source_id, String
                               thirdparty_payment_order, String user_id) {
        // Each argument is stored as given, with no copy or null check, so a null argument leaves
        // the matching getter returning null.
        this.amount = amount;
        this.balance = balance;
        this.channel_id = channel_id;
        this.channel_type = channel_type;
        this.created = created;
        this.deduction_code = deduction_code;
        this.deduction_rmb = deduction_rmb;
        this.id = id;
        this.ip_address = ip_address;
        this.item_body = item_body;
        this.item_name = item_name;
        this.modified = modified;
        this.notify_status = notify_status;
        this.notify_success_datetime = notify_success_datetime;
        this.notify_url = notify_url;
        this.order_id = order_id;
        this.payment_name = payment_name;
        this.payment_order = payment_order;
        this.payment_source = payment_source;
        this.payment_status = payment_status;
        this.payment_success_datetime = payment_success_datetime;
        this.payment_type = payment_type;
        this.return_url = return_url;
        this.rmb = rmb;
        this.source_id = source_id;
        this.thirdparty_payment_order = thirdparty_payment_order;
        this.user_id = user_id;
    }

    /**
     * Getters return the stored String unchanged and supply no default, so a field that was never
     * set reads as null.
     */
    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public String getCreated() {
        return created;
    }

    public String getDeduction_code() {
        return deduction_code;
    }

    public String getDeduction_rmb() {
        return deduction_rmb;
    }

    /**
     * id is a String like every other field, so comparing two records by id needs equals, not ==.
     */
    public String getId() {
        return id;
    }

    public String getIp_address() {
        return ip_address;
    }

    public String getItem_body() {
        return item_body;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getModified() {
        return modified;
    }

    public String getNotify_status() {
        return notify_status;
    }

    public String getNotify_success_datetime() {
        return notify_success_datetime;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getPayment_order() {
        return payment_order;
    }

    public String getPayment_source() {
        return payment_source;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public String getPayment_success_datetime() {
        return payment_success_datetime;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getReturn_url() {
        return return_url;
    }

    public String getRmb() {
        return rmb;
    }

    public String getSource_id() {
        return source_id;
    }

    public String getThirdparty_payment_order() {
        return thirdparty_payment_order;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Setters overwrite the field with no check: a later call replaces an earlier value, and null
     * clears it. The object can therefore change at any time after construction.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDeduction_code(String deduction_code) {
        this.deduction_code = deduction_code;
    }

    public void setDeduction_rmb(String deduction_rmb) {
        this.deduction_rmb = deduction_rmb;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public void setItem_body(String item_body) {
        this.item_body = item_body;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setNotify_status(String notify_status) {
        this.notify_status = notify_status;
    }

    public void setNotify_success_datetime(String notify_success_datetime) {
        this.notify_success_datetime = notify_success_datetime;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public void setPayment_order(String payment_order) {
        this.payment_order = payment_order;
    }

    public void setPayment_source(String payment_source) {
        this.payment_source = payment_source;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public void setPayment_success_datetime(String payment_success_datetime) {
        this.payment_success_datetime = payment_success_datetime;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public void setThirdparty_payment_order(String thirdparty_payment_order) {
        this.thirdparty_payment_order = thirdparty_payment_order;
    }

    /**
     * Like every other setter, this accepts any string, including an empty one.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
