package com.valbelia.bluetooth.utils;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields of the vendor server's {"success":..,"data":..} answers.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    @Nullable
    public static JSONArray getDataArray(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return o.isNull("data") ? null : o.getJSONArray("data");
    }

    @Nullable
    public static String getDataString(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return o.isNull("data") ? null : o.getString("data");
    }

    @Nullable
    public static Long optLong(@Nullable JSONObject o, String key, @Nullable Long fallback) {
        if (o == null || !o.has(key) || o.isNull(key)) {
            return fallback;
        }
        return o.optLong(key);
    }

    @Nullable
    public static Integer optInteger(@Nullable JSONObject o, String key, @Nullable Integer fallback) {
        if (o == null || !o.has(key) || o.isNull(key)) {
            return fallback;
        }
        return o.optInt(key);
    }
}
