package ui.player

import android.widget.SeekBar
import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer

/** Seeks the player to the point the user drags the progress bar to; the controls stay while dragging. */
class ProgressSeekBarListener(private val player: VideoSDKBasePlayer<*, *, *>) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        player.cancelDismissControlViewTimer()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (seekBar.max > 0) {
            player.seekTo((player.mDuration * seekBar.progress / seekBar.max).toInt())
        }
        player.startDismissControlViewTimer()
    }
}
