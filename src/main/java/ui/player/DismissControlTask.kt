package ui.player

import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer

/** Hides the player's controls when the dismiss timer runs out, unless auto-hiding is switched off. */
class DismissControlTask(private val player: VideoSDKBasePlayer<*, *, *>) : Runnable {
    override fun run() {
        player.mPostDismiss = false
        if (player.mAutoDismissAllWidget) {
            player.hideAllWidget()
        }
    }
}
