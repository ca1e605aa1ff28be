/*
 * Forwards each change to the search text to the activity's input-change handler.
 */
package com.ex.videosdk.ui.activity

class SearchInputChange(
	private val activity: VideoSearchActivity
) : (String) -> Unit {
	override fun invoke(input: String) {
		activity.etSearchInputChangeEvent(input)
	}
}
