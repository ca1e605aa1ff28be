// Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker, not served): reads the address JSON with configurable field names.
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AddressJsonParser implements AddressParser {
    private final Builder b;

    private AddressJsonParser(Builder b) {
        this.b = b;
    }

    @Override
    public List<ProvinceEntity> parseData(String text) {
        List<ProvinceEntity> out = new ArrayList<>();
        try {
            JSONArray ps = new JSONArray(text);
            for (int i = 0; i < ps.length(); i++) {
                JSONObject p = ps.getJSONObject(i);
                ProvinceEntity pe = new ProvinceEntity();
                pe.setCode(p.optString(b.provinceCodeField));
                pe.setName(p.optString(b.provinceNameField));
                JSONArray cs = p.optJSONArray(b.provinceChildField);
                for (int j = 0; cs != null && j < cs.length(); j++) {
                    JSONObject c = cs.getJSONObject(j);
                    CityEntity ce = new CityEntity();
                    ce.setCode(c.optString(b.cityCodeField));
                    ce.setName(c.optString(b.cityNameField));
                    JSONArray ks = c.optJSONArray(b.cityChildField);
                    for (int k = 0; ks != null && k < ks.length(); k++) {
                        JSONObject o = ks.getJSONObject(k);
                        CountyEntity ke = new CountyEntity();
                        ke.setCode(o.optString(b.countyCodeField));
                        ke.setName(o.optString(b.countyNameField));
                        ce.getCountyList().add(ke);
                    }
                    pe.getCityList().add(ce);
                }
                out.add(pe);
            }
        } catch (JSONException e) {
            out.clear();
        }
        return out;
    }

    public static class Builder {
        String provinceCodeField = "code", provinceNameField = "name", provinceChildField = "city";
        String cityCodeField = "code", cityNameField = "name", cityChildField = "area";
        String countyCodeField = "code", countyNameField = "name";

        public Builder provinceCodeField(String f) { provinceCodeField = f; return this; }
        public Builder provinceNameField(String f) { provinceNameField = f; return this; }
        public Builder provinceChildField(String f) { provinceChildField = f; return this; }
        public Builder cityCodeField(String f) { cityCodeField = f; return this; }
        public Builder cityNameField(String f) { cityNameField = f; return this; }
        public Builder cityChildField(String f) { cityChildField = f; return this; }
        public Builder countyCodeField(String f) { countyCodeField = f; return this; }
        public Builder countyNameField(String f) { countyNameField = f; return this; }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
