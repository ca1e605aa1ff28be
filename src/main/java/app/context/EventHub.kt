package app.context

import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.ui.HomeTab
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.EventViewModel

/** Access to the two application-wide ViewModels that BCApplication creates. */
object EventHub {

    /** The app state (token, config, selections). */
    @JvmStatic
    fun getInstance(): AppViewModel = BCApplication.appViewModelInstance

    @JvmStatic
    fun appState(): AppViewModel = BCApplication.appViewModelInstance

    @JvmStatic
    fun appViewModel(): AppViewModel = BCApplication.appViewModelInstance

    /** The app-wide events (ad init, play ends, clicks). */
    @JvmStatic
    fun appEvents(): EventViewModel = BCApplication.eventViewModelInstance

    @JvmStatic
    fun getViewEvents(): EventViewModel = BCApplication.eventViewModelInstance

    @JvmStatic
    fun eventViewModel(): EventViewModel = BCApplication.eventViewModelInstance
}
