package http

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The Gson that the SDK's converters share (created on first use). */
object RetrofitHolder {
    @JvmStatic
    var gson: Gson? = null

    @JvmStatic
    fun gsonBuilder(): GsonBuilder = GsonBuilder()
}
