/*
 * Builds a new VideoApi on each invocation through ServiceFactory, rooted at the configured base
 * URL plus the bcsdk/ segment.
 */
package app.network

import app.http.ClientFactory
import app.http.ConfigHolder
import app.http.HttpClient
import app.service.ServiceFactory

object VideoApiProvider : () -> VideoApi {

    override fun invoke(): VideoApi {
        val lazyClient by HttpClient.clientLazy
        val client = ClientFactory.getClient()
        return ServiceFactory.create(
            "${ConfigHolder.baseUrl()}bcsdk/"
        ) as VideoApi
    }
}
