/*
 * Public fields describing an app update, including whether it is forced.
 */
package com.mitano.m2m.net.data;

public class UpdateData {

    public String apptype;
    public String appversion;
    public String updatecontent;
    public boolean isforce;
    public String download;
}
