/*
 * Supplies a fixed base URL string each time it is invoked.
 */
package app.network

import app.http.ConfigHolder

object BaseUrlProvider : () -> String {

    override fun invoke(): String {
        val config by ConfigHolder.configLazy
        return "https://open-api.example/"
    }
}
