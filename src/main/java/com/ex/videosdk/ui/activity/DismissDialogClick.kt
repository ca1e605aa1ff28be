/*
 * Click handler that closes the given episode bottom popup.
 */
package com.ex.videosdk.ui.activity

import android.view.View
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx

class DismissDialogClick(private val dialogEpisode: BottomPopupViewEx) : (View) -> Unit {
	override fun invoke(view: View) {
		dialogEpisode.dismiss()
	}
}
