package client

import app.network.VideoApi
import app.network.VideoApiProvider

/** The one VideoApi of the SDK. */
object ApiClient {
    private val api: VideoApi by lazy { VideoApiProvider() }

    @JvmStatic
    fun videoApi(): VideoApi = api
}
