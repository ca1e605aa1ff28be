package com.mitano.m2m.net.data;

public class PaySettingData {

    /**
     * Only 1 and 2 are documented. An unset field leaves 0, which matches neither.
     */
    public int status;  //1 允许支付; 2 禁止支付
}
