/*
 * Signs outgoing OkHttp requests. The URL's query parameters and four generated fields (app_key,
 * format, nonce, timestamp) are merged in sorted maps, joined by MapUtils.buildQueryString with
 * the app secret appended, and hashed by SignDigest.sign. A GET gets all of these fields plus sign
 * written into its query. A request with a body is signed from the body's fields plus the
 * generated fields; the generated fields and sign then go into the query and, for form or
 * multipart bodies, also into the body and headers. Every rewritten request gains an Authorization
 * header holding Global.token, and a request with neither a GET method nor a body passes through
 * unchanged.
 */
package com.mitano.m2m.intercepter

import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.alibaba.fastjson.JSON
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MapUtils
import com.mitano.m2m.utils.SignDigest
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.nio.charset.Charset
import java.util.Date
import java.util.TreeMap
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class MonitorInterceptor : Interceptor {
    companion object {
        private const val TAG = "MonitorInterceptor"
        /**
         * Converts the date to whole seconds since the epoch, e.g. 1234567890123 ms gives
         * 1234567890; null gives 0, and String.toInt throws NumberFormatException once the seconds
         * exceed Int.MAX_VALUE.
         */
        private fun getSecondTimestampTwo(date: Date?): Int {
            if (date == null) {
                return 0
            }
            val timestamp: String = (date.time / 1000).toString()
            return timestamp.toInt()
        }
    }

    /**
     * Sets paramsMap's entries in the URL's query and appends an Authorization header; returns
     * null for an empty map, which the callers' !! would turn into a NullPointerException.
     */
    private fun injectParamsIntoUrl(
        httpUrlBuilder: HttpUrl.Builder,
        requestBuilder: Request.Builder,
        paramsMap: Map<String, String?>,
        token: String
    ): Request? {
        if (paramsMap.size > 0) {
            // A parameter already copied into paramsMap is replaced, not sent twice; the URL's
            // other parameters (a POST's own query) stay.
            for ((key, value) in paramsMap) {
                httpUrlBuilder.setQueryParameter(key, value)
            }
            // addHeader appends, so an Authorization header already on the request stays and a
            // second one is added.
            requestBuilder.addHeader("Authorization", token)
            return requestBuilder.url(httpUrlBuilder.build()).build()
        }
        return null
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        //*********************获取请求的路径和参数*********************
        val httpUrl = originalRequest.url
        // Only the first value of a repeated query name is kept, because queryParameter returns
        // the first; a name without '=' maps to null.
        val params = httpUrl.queryParameterNames.iterator()
        var paramsMap = HashMap<String, String?>()
        while (params.hasNext()) {
            var key = params.next()
            paramsMap[key] = httpUrl.queryParameter(key)
        }

        //********************添加必要的签名参数**************************
        val rowData = TreeMap<String, String?>()
        rowData["app_key"] = "YOUR_APP_KEY"
        rowData["format"] = "json"
        // Current milliseconds, a literal 0, then a random integer from 1 to 10000, since
        // Math.random()*10000+1 lies in [1, 10001); e.g. 1234567890123 and 0.5 give
        // 123456789012305001.
        rowData["nonce"] = System.currentTimeMillis().toString() + "0" + (Math.random() * 10000 + 1).toInt()
        Log.d("*********", "" + getSecondTimestampTwo(Date()))
        // Date() is read again here, so the logged and sent timestamps can differ if a second
        // boundary passes between the two reads.
        rowData["timestamp"] = getSecondTimestampTwo(Date()).toString()

        //将原Map数据赋值给新Map
        val paramsMap_copy = TreeMap<String, String?>()
        paramsMap_copy.putAll(paramsMap)
        // rowData is added last, so a query parameter with the same name as a signing field is
        // overwritten by the generated value.
        paramsMap_copy.putAll(rowData)
        Log.i(TAG, "intercept: " + paramsMap)
        val requestBody = originalRequest.body
        var request = originalRequest
        // OkHttp does not let a GET carry a body, so this branch and the body branch below never
        // both run.
        if ("GET" == originalRequest.method) { //如果是get请求
            //*********************生成sign签名**************************/
            val procecessedParams: String = (MapUtils.buildQueryString(paramsMap_copy)
                    + "YOUR_APP_SECRET")
            val sign: String = SignDigest.sign(procecessedParams)
            Log.i(TAG, "intercept:sign $sign")
            // sign is stored after hashing, so it is not part of its own input; it then goes into
            // the URL with the other fields.
            paramsMap_copy["sign"] = sign
            // 将新Request中的参数注入到GET请求的参数中
            val newHttpUrlBuilder = originalRequest.url.newBuilder()
            val newRequestBuilder = originalRequest.newBuilder()
            // paramsMap_copy holds at least the four signing fields, so injectParamsIntoUrl never
            // returns null here.
            request = injectParamsIntoUrl(newHttpUrlBuilder, newRequestBuilder, paramsMap_copy, Global.token)!!
        }
        if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            var charset: Charset? = Charset.forName("UTF-8")
            val contentType = requestBody.contentType()
            if (contentType != null) {
                // With UTF-8 passed as the default, charset() returns the declared charset or
                // UTF-8, so the !! holds.
                charset = contentType.charset(Charset.forName("UTF-8"))!!
            }
            // A JSON body must parse as a JSON object whose values Jackson can read as strings, or
            // readValue throws; a form body gives its fields, a multipart body (files among its
            // parts) none.
            val strJson: String = buffer.readString(charset!!)
            val jsonObject: JsonElement = when (requestBody) {
                is FormBody -> JsonObject().apply {
                    // addProperty replaces an existing name, so for a repeated form field only the
                    // last value is signed, while the rebuilt body below keeps all of the values.
                    for (i in 0 until requestBody.size) addProperty(requestBody.name(i), requestBody.value(i))
                }
                is MultipartBody -> JsonObject()
                else -> JsonParser.parseString(strJson)
            }
            val objectMapper = ObjectMapper()
            val typeFactory = objectMapper.typeFactory
            val mapType: JavaType = typeFactory.constructParametricType(TreeMap::class.java, String::class.java,
                String::class.java)
            // Jackson fills a TreeMap, so the body's fields are sorted by key before
            // buildQueryString joins them.
            val content: TreeMap<String, String?> = objectMapper.readValue(jsonObject.toString(), mapType)//json to map
            // Signing fields override body fields of the same name; the URL's own query parameters
            // are not part of this signature.
            content.putAll(rowData)
            // The result is used only for the log line.
            var cont = JSON.toJSON(content)
            Log.i(TAG, "intercept: $cont")
            // *********************生成sign签名**************************
            val processedParams = (MapUtils.buildQueryString(content)
                    + "YOUR_APP_SECRET")
            val sign: String = SignDigest.sign(processedParams)
            // The sign goes into rowData, not content, so only the five signing fields, and not
            // the body's fields, are appended to the body, headers and query below.
            rowData["sign"] = sign

            // Rebuilds the form with the original fields first and the signing fields after; a
            // body field that shares a signing field's name then appears twice.
            if (requestBody is FormBody) {
                val bodyBuilder = FormBody.Builder()
                val body = requestBody as FormBody
                val newRequestBuilder = originalRequest.newBuilder()
                for (i in 0 until body.size) {
                    bodyBuilder.add(body.name(i), body.value(i))
                }
                for ((key, value) in rowData) {
                    if (value != null) {
                        bodyBuilder.add(key, value)
                    }
                    if (value != null) {
                        // Each signing field is also sent as a header of the same name.
                        newRequestBuilder.addHeader(key, value)
                    }
                }
                val formBody = bodyBuilder.build()
                // post(...).build() serves only to yield the URL builder; the URL is the
                // original's, and the new body and headers stay on newRequestBuilder, which
                // injectParamsIntoUrl builds from.
                val newHttpUrlBuilder = newRequestBuilder.post(formBody).build().url.newBuilder()
                // rowData is never empty, so !! holds; rowData's fields join the query.
                request = injectParamsIntoUrl(newHttpUrlBuilder, newRequestBuilder, rowData, Global.token)!!
            } else if (requestBody is MultipartBody) {
                val multipartBody = requestBody as MultipartBody
                val bodyParts = multipartBody.parts
                // The new multipart body is forced to form-data type; the original parts keep
                // their order and the signing fields follow as form-data parts.
                val requestBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                val newRequestBuilder = originalRequest.newBuilder()
                for (part in bodyParts) {
                    requestBuilder.addPart(part)
                }
                for ((key, value) in rowData) {
                    if (value != null) {
                        requestBuilder.addFormDataPart(key, value)
                    }
                    if (value != null) {
                        newRequestBuilder.addHeader(key, value)
                    }
                }
                val newHttpUrlBuilder: HttpUrl.Builder = newRequestBuilder.post(requestBuilder.build()).build()
                    .url.newBuilder()
                request = injectParamsIntoUrl(newHttpUrlBuilder, newRequestBuilder, rowData, Global.token)!!
            } else if (requestBody.contentType() == null) {
                val bodyBuilder = FormBody.Builder()
                val newRequestBuilder = originalRequest.newBuilder()
                for ((key, value) in rowData) {
                    if (value != null) {
                        bodyBuilder.add(key, value)
                    }
                    if (value != null) {
                        newRequestBuilder.addHeader(key, value)
                    }
                }
                val newHttpUrlBuilder: HttpUrl.Builder = newRequestBuilder.post(bodyBuilder.build()).build()
                    .url.newBuilder()
                // The result is built from a fresh copy of the original request, so it keeps the
                // original body and headers, with the signing fields added to the query and an
                // Authorization header added.
                request = injectParamsIntoUrl(newHttpUrlBuilder, originalRequest.newBuilder(), rowData, Global.token)!!
            } else {
                // Typed bodies that are neither form nor multipart, such as JSON, keep their
                // content unchanged.
                val newRequestBuilder = originalRequest.newBuilder()
                for ((key, value) in rowData) {
                    if (value != null) {
                        newRequestBuilder.addHeader(key, value)
                    }
                }
                val newHttpUrlBuilder: HttpUrl.Builder = newRequestBuilder.post(originalRequest.body!!).build()
                    .url.newBuilder()
                // As above, the result comes from a fresh builder of the original request, so only
                // the query fields and the Authorization header are added to it.
                request = injectParamsIntoUrl(newHttpUrlBuilder, originalRequest.newBuilder(), rowData, Global.token)!!
            }
        }
        // Sends the rewritten request, or the original one when neither branch rebuilt it.
        return chain.proceed(request)
    }
}
