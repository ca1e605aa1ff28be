/*
 * Tells the device to seek its recorded video to the given progress, then marks the state as
 * playing and resumes the local player.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import android.util.Log
import com.mitano.m2m.activity.monitor.utils.Command
import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM
import tv.danmaku.ijk.media.player.IMediaPlayer

internal suspend fun LocalStorageFragment.seekLocalVideo(progress: Long, player: IMediaPlayer) {
    val seekCommand = Command.seekLocalVideo(0, progress)
    Log.d(TAG, "setPlayerUrl: $seekCommand")
    val seekCommandResp = sendCmd(id, seekCommand)
    Log.d(TAG, "seekCommandResp code $seekCommandResp")
    // postValue queues the update for the main thread, so it can be called from any thread.
    viewModel.state.postValue(MonitorPlayBackVM.VideoHistoryState.Playing)
    player.start()
}
