/*
 * Adapts a Kotlin function to a LiveData Observer by handing each changed value straight to it.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import androidx.lifecycle.Observer

internal class LocalStorageFragmentObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }
}
