/*
 * Holds one ad record as private fields with getters and setters, and also acts as BannerData.
 * getImageUrl is the only link between these two roles. It returns the same ads_img_url that
 * getAds_img_url does, so calling setAds_img_url changes what the banner shows.
 */
package com.mitano.m2m.net.data;

import banner.BannerData;

/**
 * Ad entry. A banner reads its image through getImageUrl.
 */
public class IotAdsDataEx implements BannerData {

    private String created_at;
    private String ads_img_url;
    private String ads_name;
    private int id;
    private String updated_at;
    /**
     * is_delete and is_effective are ints, not booleans, and this class does not limit them to 0
     * and 1.
     */
    private int is_delete;
    /**
     * Kept as a plain int; this class does no bounds check or weighting with it.
     */
    private int display_probability;
    private int is_effective;
    private int ads_type;
    private String ads_remarks;
    /**
     * jump_url and jump_model are stored independently; nothing here requires jump_url to be set
     * for any jump_model value.
     */
    private String jump_url;
    private int jump_model;

    public String getCreated_at() {
        return created_at;
    }

    public String getAds_img_url() {
        return ads_img_url;
    }

    public String getAds_name() {
        return ads_name;
    }

    public int getId() {
        return id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getDisplay_probability() {
        return display_probability;
    }

    public int getIs_effective() {
        return is_effective;
    }

    public int getAds_type() {
        return ads_type;
    }

    public String getAds_remarks() {
        return ads_remarks;
    }

    public String getJump_url() {
        return jump_url;
    }

    public int getJump_model() {
        return jump_model;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setAds_img_url(String ads_img_url) {
        this.ads_img_url = ads_img_url;
    }

    public void setAds_name(String ads_name) {
        this.ads_name = ads_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setDisplay_probability(int display_probability) {
        this.display_probability = display_probability;
    }

    public void setIs_effective(int is_effective) {
        this.is_effective = is_effective;
    }

    public void setAds_type(int ads_type) {
        this.ads_type = ads_type;
    }

    public void setAds_remarks(String ads_remarks) {
        this.ads_remarks = ads_remarks;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setJump_model(int jump_model) {
        this.jump_model = jump_model;
    }

    /**
     * Returns ads_img_url itself, so an ad without an image URL gives the banner null.
     */
    @Override
    public String getImageUrl() {
        return ads_img_url;
    }
}
