/*
 * Keeps one process-wide LiveData of network state behind a private constructor; callers reach it
 * through instance().
 */
package network

import androidx.lifecycle.MutableLiveData

/** The app-wide network state that NetworkStateCallback posts. */
class NetworkStateHolder private constructor() {
    val networkState = MutableLiveData<NetworkState>()

    companion object {
        private val INSTANCE = NetworkStateHolder()

        @JvmStatic
        fun instance(): NetworkStateHolder = INSTANCE
    }
}
