/*
 * Plain holder for one banner entry whose eight public fields are all Strings, including the ids
 * and need_login, so callers parse or compare them as text.
 */
package com.mitano.m2m.net.data;

public class BannerData {

    public String id;
    public String name;
    public String img;
    public String url;
    public String type;
    public String article_id;
    public String need_login;
    public String source_id;

    /**
     * Wraps every field in quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "BannerData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", url='" + url + '\'' +
                ", type='" + type + '\'' +
                ", article_id='" + article_id + '\'' +
                ", need_login='" + need_login + '\'' +
                ", source_id='" + source_id + '\'' +
                '}';
    }
}
