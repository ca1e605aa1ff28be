/*
 * Supplies a fast-go dialog adapter built on the activity's fastGoList, read at the moment the
 * factory is invoked.
 */
package com.ex.videosdk.ui.activity

import com.ex.videosdk.ui.adapter.AdapterDialogFastGo

class FastGoAdapterFactory(
	private val activity: VideoDetailListNewActivity
) : () -> AdapterDialogFastGo {
	override fun invoke(): AdapterDialogFastGo {
		return AdapterDialogFastGo(
			activity.fastGoList
		)
	}
}
