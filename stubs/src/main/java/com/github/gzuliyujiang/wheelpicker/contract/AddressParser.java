// Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker, not served): turns the address asset's text into provinces.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public interface AddressParser {
    List<ProvinceEntity> parseData(String text);
}
