/*
 * Ends the refresh animation of the wrapped refresh layout when called as a no-argument callback.
 */
package com.ex.videosdk.ui.fragment

/**
 * 刷新布局结束刷新动作。
 * refreshLayout.finishRefresh()
 */
internal class FinishRefreshAction(
    private val refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout,
) : () -> Unit {
    override fun invoke() {
        refreshLayout.finishRefresh()
    }
}
