// Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker, not served): one city of the address data.
package com.github.gzuliyujiang.wheelpicker.entity;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class CityEntity implements TextProvider {
    private String code;
    private String name;
    private final java.util.List<CountyEntity> countyList = new java.util.ArrayList<>();

    public java.util.List<CountyEntity> getCountyList() {
        return countyList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String provideText() {
        return name;
    }
}
