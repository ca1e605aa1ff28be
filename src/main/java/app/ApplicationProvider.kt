package app

import android.app.Application
import com.ex.videosdk.base.Ktx

/**
 * Function reference, so each call reads Ktx.application at call time.
 */
val ApplicationProvider: () -> Application =
    ::getApplicationProvider

private fun getApplicationProvider(): Application = Ktx.application
