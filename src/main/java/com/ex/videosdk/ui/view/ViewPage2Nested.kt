package com.ex.videosdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The container of the episode pager (activity_video_detail_list): holds the ViewPager2 full size. */
class ViewPage2Nested @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
