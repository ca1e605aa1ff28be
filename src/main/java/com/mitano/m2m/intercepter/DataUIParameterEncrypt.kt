/*
 * Encrypts the JSON body of each POST request that has a body before it is sent, and leaves other
 * requests untouched. intercept reads the body and turns it into a key-sorted string through sort.
 * It then encrypts that string with a fresh random key, signs the ciphertext and swaps in a
 * one-entry JSON body. The random key travels in encrypted form in the skey header, with the
 * signature in sign and the current time in ukey.
 */
package com.mitano.m2m.intercepter

import android.os.Build
import androidx.annotation.RequiresApi
import com.mitano.m2m.utils.MapUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import crypto.KeyEncryptor
import crypto.KeyGenerator
import crypto.ParamCipher
import crypto.SignatureHelper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.HashMap
import java.util.TreeMap

class DataUIParameterEncrypt : Interceptor {
    companion object {
        private const val TAG = "DataUIParameterEncrypt"

        /**
         * 获取时间戳（毫秒）
         * @param time 时间
         */
        private fun getSecondTimestampTwo(time: Date?): String {
            if (null == time) {
                return "0"
            }
            val timestamp = time.time.toString()
            return timestamp
        }

        /**
         * 根据 JsonArray 生成字符串
         * @param json json对象
         */
        @RequiresApi(Build.VERSION_CODES.N)
        private fun sortArray(json: JsonElement): String {
            val string = StringBuffer()
            string.append("[")
            // forEachRemaining needs API 24, hence the RequiresApi marks up the call chain. A
            // comma goes before each element except the first, because only "[" is in the buffer
            // at that point; two elements give "[a,b]" and an empty array gives "[]".
            json.asJsonArray.iterator().forEachRemaining { jsonElement ->
                if (string.length > 1) string.append(",")
                string.append(sortObject(jsonElement))
            }
            string.append("]")
            return string.toString()
        }

        /**
         * 根据 JsonObject 生成字符串
         * @param json json对象
         */

        fun sortObject(json: JsonElement?): String {
            val objectMapper = ObjectMapper()
            val javaType = objectMapper.typeFactory
                .constructParametricType(
                    TreeMap::class.java,
                    String::class.java, String::class.java
                )

            // Reading into a TreeMap orders the keys, so {"b":"2","a":"1"} comes out with a before
            // b, whatever order the sender used.
            val parseObject = objectMapper.readValue<Any>(json.toString(), javaType)

            val jsonObj = MapUtils.toJsonString(parseObject as TreeMap<*, *>)
            return jsonObj
        }

        /**
         * 根据 json 生成字符串
         * @param element json元素
         */
        @RequiresApi(Build.VERSION_CODES.N)
        fun sort(element: JsonElement): String {
            val sb = StringBuilder()
            // Anything other than an array or an object, such as a bare string or number, yields
            // an empty string.
            if (element.isJsonArray) {
                sb.append(sortArray(element))
            } else if (element.isJsonObject) {
                sb.append(sortObject(element))
            }
            return sb.toString()
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun intercept(chain: Interceptor.Chain): Response {


        var request = chain.request()
        if (request.method == "POST" && request.body != null) {
            val mapper = ObjectMapper()
            val oldRequestBody = request.body!!
            val buffer = Buffer()
            oldRequestBody.writeTo(buffer)
            var charset = StandardCharsets.UTF_8
            val contentType = oldRequestBody.contentType()
            if (contentType != null)
                // The charset from Content-Type is used when present, otherwise UTF-8; passing
                // UTF-8 as the default makes the result non-null.
                charset = contentType.charset(StandardCharsets.UTF_8)!!
            val firstElement: JsonElement = JsonParser.parseString(buffer.readString(charset))

            val jsonObj = sort(firstElement)

            // A new 16-character key is made for each request, so each body is encrypted under a
            // different key.
            val key = KeyGenerator.randomKey(16)

            // Line breaks are stripped because a header value must stay on one line.
            val sKey = KeyEncryptor.encrypt(
                "",
                key.toByteArray(StandardCharsets.UTF_8)
            ).toString(StandardCharsets.UTF_8).replace("\n", "")

            val encrypt = ParamCipher.encrypt(
                jsonObj.toByteArray(StandardCharsets.UTF_8),
                key.toByteArray(StandardCharsets.UTF_8)
            )

            val sign = SignatureHelper.sign(encrypt)

            val dataModel = HashMap<String?, String?>()
            dataModel[""] = encrypt

            // The new body is always sent as UTF-8 JSON, whatever the original Content-Type was.
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody: RequestBody =
                mapper.writeValueAsString(dataModel).toRequestBody(mediaType)

            // header() replaces any existing value of the same name rather than adding a second
            // one.
            val requestBuilder: Request.Builder = request.newBuilder()
                .post(requestBody)
                .header("skey", sKey)
                .header("sign", sign)
                .header("ukey", getSecondTimestampTwo(Date()))
            request = requestBuilder.build()
        }
        return chain.proceed(request)
    }
}
