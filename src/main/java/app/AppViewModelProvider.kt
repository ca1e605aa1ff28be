/*
 * Exposes a function that, on each call, returns the AppViewModel held by BCApplication.
 */
package app

import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.ui.viewmodel.AppViewModel

val AppViewModelProvider: () -> AppViewModel =
    ::getAppViewModelProvider

private fun getAppViewModelProvider(): AppViewModel = BCApplication.appViewModelInstance
