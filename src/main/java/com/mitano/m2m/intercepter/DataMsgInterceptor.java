/*
 * For each 200 response, reparses the body as a JSON object and, when its data member is a JSON
 * string, moves that string into a dataMsg member and sets data to null; the object is then
 * re-serialized as the new body. Responses with any other code pass through untouched.
 */
package com.mitano.m2m.intercepter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DataMsgInterceptor implements Interceptor {
    private Gson gson = new Gson();
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        //data为字符串时移到dataMsg字段
        if (originalResponse.code() == 200){

            // string() reads and closes the body, so a 200 response can only continue with the
            // rebuilt body below.
            String body = originalResponse.body().string();

            // The body must be a JSON object; numbers keep their original textual form.
            JsonObject map = gson.fromJson(body, JsonObject.class);
            JsonElement dataMsg = map.get("data");

            if (dataMsg != null) {
                // Objects, arrays, numbers and booleans in data stay where they are; only a
                // string, e.g. "data":"ok", becomes "dataMsg":"ok".
                if (dataMsg.isJsonPrimitive() && dataMsg.getAsJsonPrimitive().isString()) {
                    map.add("data",null);
                    map.add("dataMsg",dataMsg);


                }
            }
            body = gson.toJson(map);
            Response.Builder newBuilder = originalResponse.newBuilder();
            // The rebuilt body is labelled JSON in UTF-8 whatever the original content type was.
            MediaType contentType = MediaType.parse("application/json;charset=UTF-8");
            newBuilder.body(ResponseBody.create(contentType,body));
            originalResponse = newBuilder.build();
        }
        return originalResponse;
    }
}
