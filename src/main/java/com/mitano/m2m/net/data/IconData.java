/*
 * Icon entry with image, url, name, source_id and need_login as strings.
 */
package com.mitano.m2m.net.data;

public class IconData {

    public String img;
    public String url;
    private String id;
    public String name;
    public String source_id;
    public String need_login; //是否需要登录

}
