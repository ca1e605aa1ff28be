/*
 * A recommend-feed player view that binds a video bean into its content layout and redraws the
 * collect and like counters afterwards. initVideoInform stores the bean in videoInfo, fills title,
 * introduction and both counters, and wires three clicks to clickCallBack. setCollect and setLike
 * read and write that same stored bean, so they should follow initVideoInform; before it they
 * count from a default VideoDetailBean(). hideAllWidget and showAllWidget only toggle the pause
 * icon.
 */
package com.ex.videosdk.ui.view.videoplayer

import state.PlayState
import android.content.Context
import android.util.AttributeSet
import com.ex.videosdk.R as ResourceIds
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.LayoutVideoBaseBottomBinding
import com.ex.videosdk.databinding.LayoutVideoRecommendCententBinding
import com.ex.videosdk.databinding.LayoutVideoRecommendTopBinding
import com.ex.videosdk.ext.setDrawable
import com.ex.videosdk.ext.util.formatToTenThousand
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ext.view.visibleOrGone

class RecommendVideoPlayer : VideoSDKBasePlayer<LayoutVideoRecommendCententBinding, LayoutVideoRecommendTopBinding, LayoutVideoBaseBottomBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun hideAllWidget() {
        // The pause icon stays visible in every state except PLAYING, so hiding widgets while
        // paused keeps it on screen.
        vbRoot.ivPause.visibleOrGone(mCurrentPlayState != PlayState.PLAYING)
    }

    override fun showAllWidget() {
        vbRoot.ivPause.visible()
    }

    /**
     * Returns this so setup calls can be chained.
     */
    fun initVideoInform(data: VideoDetailBean):RecommendVideoPlayer{
        // videoInfo holds the same bean object as data, so later count changes are also seen by
        // the click lambdas below.
        videoInfo=data
        vbContent.run {
            tvVideoContentTitle.setTextEx(data.video_title.toString())
                .setDrawable(10, 10, 1, ResourceIds.mipmap.icon_right_white)
            tvVideoContentIntroduction.setText(
                data.introduce,
                if (data.recommend_material_id != null && data.recommend_material_id!! > 0) {
                    ""
                } else {
                    data.episode_no
                },
                data.video_total.toString()
            )
            // Only is_favorites == 1 shows the collected icon; any other value shows uncollected.
            tvVideoContentCollect.setDrawable(25, 25, 2,if (data.is_favorites == 1) ResourceIds.mipmap.icon_collect else ResourceIds.mipmap.icon_uncollect)
                .setTextEx(formatToTenThousand(data.favorites_count)).setOnClickListener {
                    clickCallBack?.onCollectClick(data)
                }
            // Only is_like == 1 shows the liked icon.
            tvVideoContentLike.setDrawable(25, 25, 2,if (data.is_like == 1) ResourceIds.mipmap.icon_like else ResourceIds.mipmap.icon_dislike)
                .setTextEx(formatToTenThousand(data.like_count)).setOnClickListener {
                    clickCallBack?.onLikeClick(data)
                }
            btnVideoContentViewAll.setOnClickListener {
                clickCallBack?.onViewAllClick(data)
            }
        }

        return this
    }

    /**
     * Last bean bound by initVideoInform; setCollect and setLike change its counts in place.
     */
    var videoInfo= VideoDetailBean()
    fun setCollect(isCollect: Boolean){
        // Example: favorites_count 9 with isCollect true shows and stores 10; with false, 8.
        val newCount = (if (isCollect) videoInfo.favorites_count+1 else videoInfo.favorites_count-1).toDouble()
        vbContent.tvVideoContentCollect
            .setDrawable(25, 25, 2,if (isCollect) ResourceIds.mipmap.icon_collect else ResourceIds.mipmap.icon_uncollect)
            .setTextEx(formatToTenThousand((if (isCollect) videoInfo.favorites_count+1 else videoInfo.favorites_count-1).toDouble()))
        // Writing back makes repeated calls build on each other rather than restarting from the
        // bound count.
        videoInfo.favorites_count = newCount.toInt()
    }

    fun setLike(isLike: Boolean){
        // Example: like_count 4 with isLike false shows and stores 3.
        val newCount = (if (isLike) videoInfo.like_count+1 else videoInfo.like_count-1).toDouble()
        vbContent.tvVideoContentLike
            .setDrawable(25, 25, 2,if (isLike) ResourceIds.mipmap.icon_like else ResourceIds.mipmap.icon_dislike)
            .setTextEx(formatToTenThousand((if (isLike) videoInfo.like_count+1 else videoInfo.like_count-1).toDouble()))
        videoInfo.like_count = newCount.toInt()
    }

}
