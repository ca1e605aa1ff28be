/*
 * Holds two string fields, operation_key and set_msg_time, and toString prints both.
 */
package com.mitano.m2m.net.data;

public class WxNewPayData {
    public String operation_key;
    public String set_msg_time;

    @Override
    public String toString() {
        return "WxNewPayData{" +
                "operation_key='" + operation_key + '\'' +
                ", set_msg_time='" + set_msg_time + '\'' +
                '}';
    }
}
