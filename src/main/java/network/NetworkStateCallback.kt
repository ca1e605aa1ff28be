/*
 * Turns ConnectivityManager callbacks into connected or disconnected NetworkState values posted to
 * NetworkStateHolder, and logs transport changes. onAvailable posts a connected state, while
 * onLosing and onLost post a disconnected one. Each of them skips the post when the held value
 * already matches. onCapabilitiesChanged only logs which kind of validated transport is present.
 */
package network

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import common.Logger

/**
 *   @FileName: NetworkStateCallback
 *   @Description: 实现netWorkCallback网络监听的方案
 */
internal class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

    val tag = "NetworkStateCallBack"

    override fun onAvailable(network: Network) {
        super.onAvailable(network)

        // When a state is already held, a connected state is posted only if the held state reads
        // disconnected, and the method then returns without logging. The post and log below run
        // only when no state has been held yet.
        NetworkStateHolder.instance().networkState.value?.let { networkState ->
            if (!networkState.isConnected) {
                NetworkStateHolder.instance().networkState.postValue(
                    NetworkState(
                        true
                    )
                )
            }
            return
        }
        NetworkStateHolder.instance().networkState.postValue(
            NetworkState(
                true
            )
        )
        Logger.log(tag, "网络已链接")
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        super.onBlockedStatusChanged(network, blocked)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)

        // Only validated networks are logged, and this method never posts a state.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Logger.log(tag, "wifi已经连接")
                //wifi状态
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Logger.log(tag, "数据流量已经连接")
                //蜂窝行网络
            } else {
                //other....
                Logger.log(tag, "其他网络")
            }
        }
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties)
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        // Mirrors onAvailable: it posts disconnected only when the held state reads connected, and
        // it logs only when no state was held before.
        NetworkStateHolder.instance().networkState.value?.let { networkState ->
            if (networkState.isConnected) {
                NetworkStateHolder.instance().networkState.postValue(
                    NetworkState(
                        false
                    )
                )
            }
            return
        }
        NetworkStateHolder.instance().networkState.postValue(
            NetworkState(
                false
            )
        )

        Logger.log(tag, "网络已断开")
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Comparing with != false treats a missing value like a connected one, so null or true
        // leads to a disconnected post and only an existing false is left alone.
        if (NetworkStateHolder.instance().networkState.value?.isConnected != false) {
            NetworkStateHolder.instance().networkState.postValue(NetworkState(false))
        }
    }

    override fun onUnavailable() {
        super.onUnavailable()
    }
}
