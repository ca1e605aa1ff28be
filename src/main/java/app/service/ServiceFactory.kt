/*
 * Builds a Retrofit VideoApi with Gson parsing over the shared OkHttp client; each call makes a
 * new Retrofit instance, while the client is reused.
 */
package app.service

import app.http.ClientFactory
import app.network.VideoApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceFactory {
    /** A VideoApi on baseUrl over the SDK's shared client. */
    @JvmStatic
    fun create(baseUrl: String): VideoApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(ClientFactory.getClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(VideoApi::class.java)
}
