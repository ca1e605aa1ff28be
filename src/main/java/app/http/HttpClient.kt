package app.http

import app.network.HttpClientProvider
import com.mitano.m2m.net.ServerRedirect
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The SDK's OkHttp client (one per HttpClient; the shared one is clientLazy). */
class HttpClient {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ServerRedirect())
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    companion object {
        val clientLazy: Lazy<HttpClient> = lazy { HttpClientProvider() }
    }
}
