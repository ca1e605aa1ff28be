/*
 * Sets the event view model's chasingEmptyClick value to true.
 */
package com.ex.videosdk.ui.fragment

import app.context.EventHub

object ChasingEmptyClickAction : () -> Unit {

    override fun invoke() {
        EventHub.eventViewModel().chasingEmptyClick.value = true
    }
}
