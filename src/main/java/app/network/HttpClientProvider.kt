/*
 * Creates a new HttpClient on every invocation, without caching any instance.
 */
package app.network

import app.http.HttpClient

object HttpClientProvider : () -> HttpClient {

    override fun invoke(): HttpClient {
        return HttpClient()
    }
}
