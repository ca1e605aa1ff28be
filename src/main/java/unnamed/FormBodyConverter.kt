/*
 * Serializes any request value to JSON with the shared Gson from RetrofitHolder and wraps it as a
 * request body typed form-data.
 */
package unnamed

import http.RetrofitHolder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class FormBodyConverter : Converter<Any, Any> {

    override fun convert(value: Any): RequestBody {
        val type = "form-data".toMediaTypeOrNull()
        // 懒加载共享的 Gson 实例
        if (RetrofitHolder.gson == null) {
            synchronized(RetrofitHolder::class.java) {
                // The second null check inside the lock stops a thread that was waiting from
                // replacing an instance another thread has just created.
                if (RetrofitHolder.gson == null) {
                    RetrofitHolder.gson = RetrofitHolder.gsonBuilder().create()
                }
            }
        }
        return RetrofitHolder.gson!!.toJson(value).toRequestBody(type)
    }
}
