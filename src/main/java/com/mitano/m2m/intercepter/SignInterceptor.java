/*
 * Adds signed common parameters to requests. The fixed app_key, version and format plus a fresh
 * nonce and timestamp are collected in a TreeMap; SignDigest.digest over MapUtils.buildQueryString
 * of a map with the app secret appended gives the sign, which is then added to that map.
 * buildSignedRequest replaces the URL query with the map and adds an Authorization header carrying
 * Global.INSTANCE.getToken(). GET requests sign their own query parameters together with the
 * common ones, while requests with a body sign only the common ones.
 */
package com.mitano.m2m.intercepter;

import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.SignDigest;
import com.mitano.m2m.utils.MapUtils;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

    /**
     * 日期转换
     * @param date 日期
     * @return int 时间戳秒(10位)
     */
    private static int toUnixSeconds(Date date){
        if (date==null)
            return 0;
        // Truncates milliseconds to whole seconds, e.g. 12345 ms gives 12, and null gives 0; a
        // seconds value above Integer.MAX_VALUE makes Integer.valueOf throw NumberFormatException.
        return Integer.valueOf(String.valueOf(date.getTime() / 1000));
    }
    /**
     * Clears the query, adds every map entry as a query parameter in the map's iteration order
     * (sorted for the TreeMaps passed here), appends an Authorization header holding the last
     * argument and builds from requestBuilder. An empty map returns null; every caller here passes
     * at least the five common entries plus sign, so that path is not reached.
     */
    private Request buildSignedRequest( HttpUrl.Builder httpUrlBuilder,Request.Builder requestBuilder,Map<String ,String > map,String sign)  {
        httpUrlBuilder.encodedQuery("");
        if (map.size()>0){
            for (Map.Entry<String ,String> key:map.entrySet()){
                httpUrlBuilder.addQueryParameter(key.getKey(),key.getValue());
            }
            requestBuilder.addHeader("Authorization",sign);
            requestBuilder.url(httpUrlBuilder.build());
            return requestBuilder.build();
        }
        return null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        HttpUrl httpUrl = originalRequest.url();
        Set<String> urlParameterNames = httpUrl.queryParameterNames();
        //封装参数
        Iterator<String> iterator =urlParameterNames.iterator();
        Map<String,String> paramsMap = new HashMap<>();
        while (iterator.hasNext()){
            String key = iterator.next();
            // queryParameter gives the first value of a repeated name, so ?a=1&a=2 contributes
            // only a=1.
            String value = httpUrl.queryParameter(key);
            paramsMap.put(key,value);
        }

        //添加公共请求参数
        TreeMap<String,String> treeMap = new TreeMap<>();
        treeMap.put("app_key", "YOUR_APP_KEY");
        treeMap.put("version","v2");
        treeMap.put("format","json");
        // Nonce is the current milliseconds, a literal 0, then an int from 1 to 10000: e.g. 5000
        // ms and Math.random() 0.25 give 5000, 0, 2501, that is 500002501.
        treeMap.put("nonce", String.valueOf(System.currentTimeMillis())+"0"+(int)((Math.random()*10000.0+1.0)));
        String timeStamp = toUnixSeconds(new Date())+"";
        treeMap.put("timestamp",timeStamp);


        TreeMap<String,String> signedTreeMap = new TreeMap<>();
        signedTreeMap.putAll(paramsMap);
        // Common entries go in after the query parameters, so a query parameter sharing a name
        // with one of them is replaced by the common value.
        signedTreeMap.putAll(treeMap);


        String sign="";
        RequestBody body = originalRequest.body();
        Request request =originalRequest;
        if (originalRequest.method().equals("GET")){
            // The sign is computed before the sign entry is added, so the signed text covers every
            // other entry with the secret appended; the URL then carries the query parameters,
            // common entries and sign.
            sign = SignDigest.digest(MapUtils.buildQueryString(signedTreeMap) + "YOUR_APP_SECRET");
            signedTreeMap.put("sign",sign);
            request =  buildSignedRequest(originalRequest.url().newBuilder(),
                    originalRequest.newBuilder(), signedTreeMap, Global.INSTANCE.getToken());
        }
        if (body != null) {
            // For body requests the sign covers only the five common entries, not body fields or
            // URL query parameters, and the sign entry is added after hashing.
            sign = SignDigest.digest(MapUtils.buildQueryString(treeMap) + "YOUR_APP_SECRET");
            treeMap.put("sign",sign);
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                FormBody.Builder newFormBuilder = new FormBody.Builder();
                int size = formBody.size();
                Request.Builder formRequestBuilder = originalRequest.newBuilder();
                for (int i = 0; i < size; i++) {
                    newFormBuilder.add(formBody.name(i), formBody.value(i));
                }

                //将app公共参数添加到formBody中
                for (Map.Entry<String, String> entry : treeMap.entrySet()) {
                    newFormBuilder.add(entry.getKey(), entry.getValue());
                    //header
                    formRequestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
                RequestBody newFormBody = newFormBuilder.build();
                formRequestBuilder.post(newFormBody);
                request =  buildSignedRequest(formRequestBuilder.build().url().newBuilder(),
                        originalRequest.newBuilder(), treeMap, Global.INSTANCE.getToken());

            } else if (body instanceof MultipartBody) {
                List<MultipartBody.Part> oldParts = ((MultipartBody) body).parts();
                MultipartBody.Builder part = new MultipartBody.Builder().setType(MultipartBody.FORM);
                Request.Builder requestBuilder = originalRequest.newBuilder();
                for (MultipartBody.Part oldPart : oldParts) {
                    part.addPart(oldPart);
                }
                //将app公共参数添加到MultipartBody中
                for (Map.Entry<String, String> entry : treeMap.entrySet()) {
                    part.addFormDataPart(entry.getKey(), entry.getValue());
                    //header
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
                RequestBody newBody = part.build();
                requestBuilder.post(newBody);
                request = buildSignedRequest(requestBuilder.build().url().newBuilder(),
                        originalRequest.newBuilder(), treeMap, Global.INSTANCE.getToken());
            } else {
                if (body.contentType() == null) {

                    FormBody.Builder newFormBuilder = new FormBody.Builder();
                    Request.Builder formRequestBuilder = originalRequest.newBuilder();
                    for (Map.Entry<String, String> entry : treeMap.entrySet()) {
                        newFormBuilder.add(entry.getKey(), entry.getValue());
                        //header
                        formRequestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                    RequestBody newFormBody = newFormBuilder.build();
                    formRequestBuilder.post(newFormBody);
                    request =  buildSignedRequest(formRequestBuilder.build().url().newBuilder(),
                            originalRequest.newBuilder(), treeMap, Global.INSTANCE.getToken());
                } else {
                    //其他类型的body保持不变，只添加公共参数
                    Request.Builder requestBuilder = originalRequest.newBuilder();
                    for (Map.Entry<String, String> entry : treeMap.entrySet()) {
                        //header
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                    requestBuilder.post(originalRequest.body());
                    request = buildSignedRequest(requestBuilder.build().url().newBuilder(),
                            originalRequest.newBuilder(), treeMap, Global.INSTANCE.getToken());
                }
            }
        }


        // A non-GET request with no body is sent unchanged, without sign or Authorization header.
        return chain.proceed(request);
    }
}
