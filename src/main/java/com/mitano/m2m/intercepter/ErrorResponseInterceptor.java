package com.mitano.m2m.intercepter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Rewrites every non-200 response as 200 with data nulled, so callers read the error from the JSON
 * body.
 */
public class ErrorResponseInterceptor implements Interceptor {

    private Gson gson = new Gson();
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response originalResponse = chain.proceed(request);

        //每次重新创建并覆盖之前的response，完成对错误code的提取
        if (originalResponse.code() != 200) {
            // string() consumes the body; an empty body makes fromJson return null and add then
            // throws.
            String body = originalResponse.body().string();
            // Numbers keep their original textual form.
            JsonObject map = gson.fromJson(body, JsonObject.class);

            map.add("data",null);
            body = gson.toJson(map);
            Response.Builder newBuilder = originalResponse.newBuilder();
            MediaType contentType = MediaType.parse("application/json;charset=UTF-8");
            newBuilder.body(ResponseBody.create(contentType, body));
            newBuilder.code(200);
            originalResponse =  newBuilder.build();

        }
        return originalResponse;
    }
}
