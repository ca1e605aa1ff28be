/*
 * Exposes the SDK application instance as a Context, callable statically from Java.
 */
package app

import android.content.Context
import com.ex.videosdk.base.BCApplication

object ContextProvider {
    @JvmStatic
    fun getContext(): Context = BCApplication.instance
}
