/*
 * Signs outgoing requests with a Qhyl-Token header derived from a salted, key-sorted parameter
 * map. The URL query parameters plus a salt entry are put in a TreeMap, serialized by
 * MapUtils.buildQueryStringNoSpaces and hashed by DigestUtils.sha1HexOfString and then
 * digestHexOfString. GET, form, multipart and untyped-body requests carry that token; a body with
 * any other content type is read as JSON and its own fields plus the salt give the token instead.
 * A non-GET request with no body goes on unchanged.
 */
package com.mitano.m2m.intercepter;

import com.mitano.m2m.utils.DigestUtils;
import com.mitano.m2m.utils.MapUtils;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class SaltTokenInterceptor implements Interceptor {

    /**
     * Sets Qhyl-Token with header(), which replaces any earlier value under that name, and builds
     * from requestBuilder, so the result keeps the URL, method, body and headers that builder
     * already held.
     */
    private Request attachToken(HttpUrl.Builder urlBuilder,Request.Builder requestBuilder,Map map,String token){
        urlBuilder.encodedQuery("");
        requestBuilder.header("Qhyl-Token",token);

        return requestBuilder.build();

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The salt enters every hash under the key salt; in the GET and JSON cases only the
        // derived token is sent, not the salt itself.
        String salt = "YOUR_SALT";
        Request originalRequest = chain.request();

        HttpUrl httpUrl = originalRequest.url();
        Set<String> urlParameterNames = httpUrl.queryParameterNames();
        //封装参数
        Map<String,String> paramsMap = new HashMap<>();
        Iterator<String> iterator =urlParameterNames.iterator();
        RequestBody body = originalRequest.body();
        while (iterator.hasNext()){
            String key = iterator.next();
            // queryParameter returns the first value of a repeated name, so ?a=1&a=2 signs a=1; a
            // name with no value maps to null.
            String value = httpUrl.queryParameter(key);
            paramsMap.put(key,value);
        }
        TreeMap<String,String> treeMap = new TreeMap<>();
        TreeMap<String,String> saltMap = new TreeMap<>();
        saltMap.put("salt",salt);

        treeMap.putAll(paramsMap);
        // Salt goes in after the query parameters, so a query parameter named salt is overwritten;
        // TreeMap sorts by String natural order, e.g. {b=2, a=1} plus salt serializes as a, b,
        // salt.
        treeMap.putAll(saltMap);
        String queryString = MapUtils.buildQueryStringNoSpaces(treeMap);
        // Both hex digests are lowercased with Locale.ROOT so the token text does not depend on
        // the device's default locale.
        String sha = DigestUtils.sha1HexOfString(queryString).toLowerCase(Locale.ROOT);
        String token = DigestUtils.digestHexOfString(sha).toLowerCase(Locale.ROOT);
        Request request = originalRequest;

        // OkHttp never lets a GET request have a body, so this branch and the body branch below
        // never both apply.
        if (originalRequest.method().equals("GET")){
            request  = attachToken(originalRequest.url().newBuilder(),originalRequest.newBuilder(),paramsMap,token);
        }
        if (body != null) {
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                FormBody.Builder newFormBuilder = new FormBody.Builder();
                int size = formBody.size();
                Request.Builder formRequestBuilder = originalRequest.newBuilder();
                for (int i = 0; i < size; i++) {
                    newFormBuilder.add(formBody.name(i), formBody.value(i));
                }

                //将app公共参数添加到formBody中
                for (Map.Entry<String, String> entry : saltMap.entrySet()) {
                    newFormBuilder.add(entry.getKey(), entry.getValue());
                    //header
                    formRequestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
                RequestBody newFormBody = newFormBuilder.build();
                formRequestBuilder.post(newFormBody);
                request = attachToken(formRequestBuilder.build().url().newBuilder(),originalRequest.newBuilder(),paramsMap,token);

            } else if (body instanceof MultipartBody) {
                List<MultipartBody.Part> oldParts = ((MultipartBody) body).parts();
                MultipartBody.Builder part = new MultipartBody.Builder().setType(MultipartBody.FORM);
                Request.Builder requestBuilder = originalRequest.newBuilder();
                for (MultipartBody.Part oldPart : oldParts) {
                    part.addPart(oldPart);
                }
                //将app公共参数添加到MultipartBody中
                for (Map.Entry<String, String> entry : saltMap.entrySet()) {
                    part.addFormDataPart(entry.getKey(), entry.getValue());
                    //header
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
                RequestBody newBody = part.build();
                requestBuilder.post(newBody);
                request = attachToken(requestBuilder.build().url().newBuilder(),originalRequest.newBuilder(),paramsMap,token);
            } else {
                if (body.contentType()!=null) {
                    Request.Builder requestBuilder = originalRequest.newBuilder();
                    for (Map.Entry<String, String> entry : saltMap.entrySet()) {
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }


                    ObjectMapper objectMapper = new ObjectMapper();
                    Buffer requestBuffer = new Buffer();
                    // The body is copied into a buffer and decoded with the charset named by its
                    // content type, or UTF-8 when it names none.
                    body.writeTo(requestBuffer);
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(Charset.forName("UTF-8"));
                    }

                    //按键排序的JSON参数加盐后重新计算token
                    JavaType javaType = objectMapper.getTypeFactory().constructParametricType(TreeMap.class, String.class, String.class);
                    TreeMap<String, String> canonicalMap = objectMapper.readValue(requestBuffer.readString(charset), javaType);
                    // Here the URL query parameters are not part of the token, and a body field
                    // named salt is replaced; e.g. {"b":"2","a":"1"} is hashed as a, b, salt.
                    canonicalMap.put("salt", salt);
                    String bodyQueryString = MapUtils.buildQueryStringNoSpaces(canonicalMap);
                    String bodySha = DigestUtils.sha1HexOfString(bodyQueryString).toLowerCase(Locale.ROOT);
                    String bodyToken = DigestUtils.digestHexOfString(bodySha).toLowerCase(Locale.ROOT);

                    // The request keeps its method and body and gets the body-derived token in
                    // Qhyl-Token.
                    request = originalRequest.newBuilder().method(originalRequest.method(), originalRequest.body()).header("Qhyl-Token", bodyToken).build();

                } else {
                    FormBody.Builder newFormBuilder = new FormBody.Builder();
                    Request.Builder requestBuilder = originalRequest.newBuilder();
                    for (Map.Entry<String, String> entry : saltMap.entrySet()) {
                        newFormBuilder.add(entry.getKey(), entry.getValue());
                        //header
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                    requestBuilder.post(newFormBuilder.build());
                    request = attachToken(requestBuilder.build().url().newBuilder(),originalRequest.newBuilder(),paramsMap,token);
                }
            }

        }

        return chain.proceed(request);
    }
}
