/*
 * Exposes two public fields, sdk and auth, with no methods.
 */
package com.mitano.m2m.net.data;

public class ZhifubaoPay {

    public String sdk;
    public int auth;
}
