/*
 * Public fields describing an SDK release, with is_must marking a forced upgrade.
 */
package com.mitano.m2m.net.data;

public class UpdateSDKData {

    public int id;
    public int platform;
    public String version;
    public String remarks;
    public String download_url;
    public int is_must;  //0:选升级;1:强制升级
}
