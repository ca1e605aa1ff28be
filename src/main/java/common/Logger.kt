package common

import android.util.Log

/** The video SDK's log (tag "VideoSDK" unless one is given). */
object Logger {
    private const val TAG = "VideoSDK"

    @JvmStatic
    fun log(msg: String?) {
        Log.d(TAG, msg ?: "")
    }

    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun logTagged(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun error(msg: String?) {
        Log.e(TAG, msg ?: "")
    }
}
