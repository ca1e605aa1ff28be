/*
 * Ends the pending load-more state on the fragment's refresh layout when invoked.
 */
package com.mitano.m2m.activity.monitor.playback.segment

private class LoadMoreFinisher(
    private val fragment: CloudStorageFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.binding.refreshLayout.finishLoadMore()
    }
}
