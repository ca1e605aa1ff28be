/*
 * Holds two strings, KJPushName and KJPushType, with getters and setters. The setters take
 * parameters starting with a lower-case k and assign the capitalised fields.
 */
package com.mitano.m2m.net.data;

public class JPushData {
    private String KJPushName;
    private String KJPushType;

    public String getKJPushName() {
        return KJPushName;
    }

    public String getKJPushType() {
        return KJPushType;
    }

    public void setKJPushName(String kJPushName) {
        KJPushName = kJPushName;
    }

    public void setKJPushType(String kJPushType) {
        KJPushType = kJPushType;
    }

}
