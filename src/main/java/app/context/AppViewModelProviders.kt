package app.context

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.BCApplication

/** Gives the SDK the provider of the application-wide ViewModels (the application's own store). */
class AppViewModelProviders : BCVideoSDK.ApplicationListener {
    override val appViewModelProvider: ViewModelProvider
        get() = ViewModelProvider(
            BCApplication.mAppViewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(BCApplication.instance as Application)
        )
}
