/*
 * Click handler that empties the search box and returns the screen to its history view, hiding the
 * results and the loading layout.
 */
package com.ex.videosdk.ui.activity

import android.view.View
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible

class ClearInputClick(private val activity: VideoSearchActivity) : (View) -> Unit {
	override fun invoke(view: View) {
		activity.viewBinding.etSearchInput.setTextEx("")
		// Passes the same empty string to the activity's input-change handler once the field is
		// cleared.
		activity.etSearchInputChangeEvent("")
		activity.viewBinding.clHistoryBox.visible()
		activity.viewBinding.refreshBase.invisible()
		activity.loadsir.loadLayout.gone()
	}
}
