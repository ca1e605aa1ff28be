/*
 * Click handler that sends a favorites update for the detail fragment's current video through its
 * view model, then dismisses the popup.
 */
package com.ex.videosdk.ui.fragment

import android.view.View
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx

internal class FavoriteOnClick(
    private val fragment: VideoDetailFragment,
    private val dialog: CenterPopupViewEx,
) : (View) -> Unit {
    override operator fun invoke(view: View) {
        // If videoDetail or video_id is null, toString() sends the text "null" as the id.
        fragment.mViewModel.setVideoSetFavorites(fragment.videoDetail?.video_id.toString(),"","2")
        dialog.dismiss()
    }
}
