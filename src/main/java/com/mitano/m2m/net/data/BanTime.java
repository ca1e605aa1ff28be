/*
 * Three public String fields, moroning, afternoon and night, with no logic.
 */
package com.mitano.m2m.net.data;

public class BanTime {
    public String moroning;
    public String afternoon;
    public String night;
}
