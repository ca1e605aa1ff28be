/*
 * Selects the episode at a pager position: marks matching grid entries, refreshes the grid, flags
 * the view model and jumps the pager there without animation.
 */
package com.ex.videosdk.ui.activity

class EpisodeSelectAction(
    private val activity: VideoDetailListNewActivity,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        activity.apply {
            // Every flag is cleared first, so only entries whose vpPosition equals the target end
            // up selected.
            adapterEpisodeNo.items.forEach { it.isSelect = false }
            adapterEpisodeNo.items.forEachIndexed { index, bean ->
                if (bean.vpPosition == position) {
                    adapterEpisodeNo.items[index].isSelect = true
                }
            }
            adapterEpisodeNo.notifyDataSetChanged()
            mViewModel.isClickDialogToNo = true
            // For page 0 the pager adapter is also reloaded before the jump.
            if (position == 0) {
                viewBinding.vpVideoDetail.adapter?.notifyDataSetChanged()
                viewBinding.vpVideoDetail.setCurrentItem(0, false)
            } else {
                viewBinding.vpVideoDetail.setCurrentItem(position, false)
            }
        }
    }

}
