/*
 * Reads the response body as text and deserializes it into type with the shared, lazily created
 * Gson, substituting an object parsed from a fixed error JSON when parsing fails.
 */
package unnamed

import http.RetrofitHolder
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException
import java.lang.reflect.Type

/**
 * Gson 响应转换器。
 * 将响应体以字符串形式读取后交给 Gson 反序列化，失败时回退到错误 JSON。
 */
class GsonResponseConverter(@JvmField val type: Type) : Converter<ResponseBody, Any> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any? {
        var o: Any?
        val response = value.string()
        // 懒加载共享的 Gson 实例
        if (RetrofitHolder.gson == null) {
            synchronized(RetrofitHolder::class.java) {
                if (RetrofitHolder.gson == null) {
                    RetrofitHolder.gson = RetrofitHolder.gsonBuilder().create()
                }
            }
        }
        val gson = RetrofitHolder.gson!!
        try {
            // Any exception thrown by parsing, not only malformed JSON, falls through to the
            // fallback below.
            o = gson.fromJson(response, type)
        } catch (e: Exception) {
            e.printStackTrace()
            o = gson.fromJson(
                "{\"msg\":\"error\",\"code\":401,\"data\":[]}",
                type
            )
        } finally {
            // Closes the body on success and on failure alike, after string() has already read it
            // fully.
            value.close()
        }
        return o
    }
}
