/*
 * Calls initData(true) on the given TvListFragment when invoked.
 */
package com.ex.videosdk.ui.fragment

class TvListInitAction(val fragment: TvListFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.initData(true)
    }
}
