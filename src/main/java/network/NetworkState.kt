package network

/** Whether the device has a network, as NetworkStateCallback reports it. */
data class NetworkState(val isConnected: Boolean)
