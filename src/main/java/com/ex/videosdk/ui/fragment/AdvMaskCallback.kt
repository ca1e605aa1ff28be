package com.ex.videosdk.ui.fragment

/** What the unlock mask tells its episode page (set with VideoAdvMaskFragment.setListener). */
interface AdvMaskCallback {
    /** Shows the player again after an unlock, the lock state unchanged. */
    fun restorePlayerUi()

    /** The episode was unlocked: drops the lock and the mask. */
    fun unlockVideo()

    /** Keeps the unlocked episode in the page's arguments. */
    fun saveUnlockedDetail()
}
