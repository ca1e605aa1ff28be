package com.mitano.m2m.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

/** Parameter maps as the signing interceptors need them: key=value&... strings and JSON text, in the map's order. */
public abstract class MapUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** "k1=v1&k2=v2" in the map's iteration order (a TreeMap: sorted by key); a null value is written as "". */
    public static String buildQueryString(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        return sb.toString();
    }

    /** As buildQueryString, with the spaces taken out of the values. */
    public static String buildQueryStringNoSpaces(Map<?, ?> map) {
        return buildQueryString(map).replace(" ", "");
    }

    /** The map as a JSON object, in its iteration order. */
    public static String toJsonString(Map<?, ?> map) {
        try {
            return MAPPER.writeValueAsString(map);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
