/*
 * Returns the OkHttp client of the shared HttpClient, built on first use.
 */
package app.http

import okhttp3.OkHttpClient

object ClientFactory {
    @JvmStatic
    fun getClient(): OkHttpClient = HttpClient.clientLazy.value.okHttpClient
}
