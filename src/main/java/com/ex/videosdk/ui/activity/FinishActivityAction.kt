/*
 * Action that closes the TV detail list activity when invoked.
 */
package com.ex.videosdk.ui.activity

class FinishActivityAction(private val activity: TvDetailListActivity) : () -> Unit {
	override fun invoke() {
		activity.finish()
	}
}
