package app.http

import app.network.BaseUrlProvider
import com.ex.videosdk.BCVideoSDK

object ConfigHolder {
    val configLazy: Lazy<BCVideoSDK> = lazy { BCVideoSDK.instance }

    /** The SDK server's base URL, ending in "/". */
    @JvmStatic
    fun baseUrl(): String = BaseUrlProvider()
}
