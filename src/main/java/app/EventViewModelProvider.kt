/*
 * Exposes a function that, on each call, returns the EventViewModel held by BCApplication.
 */
package app

import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.ui.viewmodel.EventViewModel

val EventViewModelProvider: () -> EventViewModel =
    ::getEventViewModelProvider

private fun getEventViewModelProvider(): EventViewModel = BCApplication.eventViewModelInstance
