package com.mitano.m2m.intercepter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Rewrites every non-200 response whose body is a JSON object as 200 with data nulled, so callers
 * read the error from the JSON body.
 */
public class ErrorResponseInterceptor implements Interceptor {

    private Gson gson = new Gson();
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response originalResponse = chain.proceed(request);

        //每次重新创建并覆盖之前的response，完成对错误code的提取
        if (originalResponse.code() != 200) {
            // string() consumes the body; an empty body makes fromJson return null.
            String body = originalResponse.body().string();
            JsonObject map;
            try {
                // Numbers keep their original textual form.
                map = gson.fromJson(body, JsonObject.class);
            } catch (JsonParseException e) {
                map = null;
            }
            if (map == null) {
                // No JSON object to read the error from (an empty body, an error page): the
                // response goes on with its own code and body.
                return originalResponse.newBuilder().body(ResponseBody.create(originalResponse.body().contentType(), body)).build();
            }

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
