package common

import com.ex.videosdk.ui.fragment.VideoDetailFragment

/** Back from an episode page (its player or its unlock mask): leaves the episode screen. */
object ActionRouter {
    fun handleBack(fragment: VideoDetailFragment) {
        fragment.requireActivity().finish()
    }
}
