package com.ex.videosdk.ui.activity

class EpisodeSelectAction(
    private val activity: VideoDetailListNewActivity,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        activity.apply {
            // Every item is cleared, then each one whose vpPosition equals position is selected.
            adapterEpisodeNo.items.forEach { it.isSelect = false }
            adapterEpisodeNo.items.forEachIndexed { index, bean ->
                if (bean.vpPosition == position) {
                    adapterEpisodeNo.items[index].isSelect = true
                }
            }
            adapterEpisodeNo.notifyDataSetChanged()
            mViewModel.isClickDialogToNo = true
            // No data refresh when the pager is already there: its fragment pages stay as they are,
            // and rebinding the attached pages throws (RecyclerView 1.3 re-attaches a page while
            // binding it, which ViewPager2 1.0's FragmentStateAdapter rejects).
            viewBinding.vpVideoDetail.setCurrentItem(position, false)
        }
    }

}
