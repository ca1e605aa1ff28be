/*
 * Stores one entertainment record as private fields with plain getters and setters, and also
 * serves as a banner item whose picture is entertainment_img_url. Whether a record is a book or a
 * game is not decided here. entertainment_type is a plain int, and IotEntertainment keeps the two
 * kinds apart by list. toString prints every field.
 */
package com.mitano.m2m.net.data;

import banner.BannerData;

/**
 * Book or game entry. A banner reads its image through getImageUrl.
 */
public class IotEntertainmentEx implements BannerData {

    private String created_at;
    private String entertainment_img_url;
    private String entertainment_name;
    /**
     * Plain int; this class never checks which values it takes.
     */
    private int entertainment_type;
    private int id;
    /**
     * is_delete and is_effective are ints, not booleans, so values other than 0 and 1 pass through
     * unchanged.
     */
    private int is_delete;
    private int is_effective;
    /**
     * jump_model and jump_url are set independently; nothing ties a jump_url to any jump_model
     * value.
     */
    private int jump_model;
    private String jump_url;
    /**
     * popularity_num and sort_index are stored as given; this class never sorts or ranks by them.
     */
    private int popularity_num;
    private int sort_index;
    private String remarks;
    private String updated_at;

    public String getCreated_at() {
        return created_at;
    }

    public String getEntertainment_img_url() {
        return entertainment_img_url;
    }

    public String getEntertainment_name() {
        return entertainment_name;
    }

    public int getEntertainment_type() {
        return entertainment_type;
    }

    public int getId() {
        return id;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_effective() {
        return is_effective;
    }

    public int getJump_model() {
        return jump_model;
    }

    public String getJump_url() {
        return jump_url;
    }

    public int getPopularity_num() {
        return popularity_num;
    }

    public int getSort_index() {
        return sort_index;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setEntertainment_img_url(String entertainment_img_url) {
        this.entertainment_img_url = entertainment_img_url;
    }

    public void setEntertainment_name(String entertainment_name) {
        this.entertainment_name = entertainment_name;
    }

    public void setEntertainment_type(int entertainment_type) {
        this.entertainment_type = entertainment_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_effective(int is_effective) {
        this.is_effective = is_effective;
    }

    public void setJump_model(int jump_model) {
        this.jump_model = jump_model;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setPopularity_num(int popularity_num) {
        this.popularity_num = popularity_num;
    }

    public void setSort_index(int sort_index) {
        this.sort_index = sort_index;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Same value as getEntertainment_img_url, so a record without an image URL reaches the banner
     * as null.
     */
    @Override
    public String getImageUrl() {
        return entertainment_img_url;
    }

    /**
     * Wraps string fields in single quotes, except jump_url, which is printed bare. An unset
     * string prints as null either way; for example, an unset remarks gives remarks='null'.
     */
    @Override
    public String toString() {
        return "IotEntertainmentEx{" +
                "created_at='" + created_at + '\'' +
                ", entertainment_img_url='" + entertainment_img_url + '\'' +
                ", entertainment_name='" + entertainment_name + '\'' +
                ", entertainment_type=" + entertainment_type +
                ", id=" + id +
                ", is_delete=" + is_delete +
                ", is_effective=" + is_effective +
                ", jump_model=" + jump_model +
                ", jump_url=" + jump_url +
                ", popularity_num=" + popularity_num +
                ", sort_index=" + sort_index +
                ", remarks='" + remarks + '\'' +
                ", updated_at='" + updated_at + '\'' +
                '}';
    }
}
