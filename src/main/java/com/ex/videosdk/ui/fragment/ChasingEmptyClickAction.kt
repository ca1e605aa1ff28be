package com.ex.videosdk.ui.fragment

import shared.SharedViewModelHolder

object ChasingEmptyClickAction : () -> Unit {

    /**
     * Signals through the shared event view model instead of calling a fragment directly.
     */
    override fun invoke() {
        SharedViewModelHolder.eventViewModel().chasingEmptyClick.value = true
    }
}
