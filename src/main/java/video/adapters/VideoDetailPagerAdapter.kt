/*
 * Supplies ViewPager2 pages for a list of video detail beans, choosing an ad fragment or a detail
 * fragment per position. Each page receives its bean as a JSON string under the "videoDetail"
 * argument key. The list is shared by reference and its ad beans are modified while pages are
 * created.
 */
package video.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoDetailFragment

import java.util.ArrayList

class VideoDetailPagerAdapter(
    fragmentActivity: VideoDetailListNewActivity,
    val videoDetailList: ArrayList<VideoDetailBean>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return videoDetailList.size
    }

    override fun createFragment(position: Int): Fragment {
        // The isAdv flag on the bean at this position decides which fragment type is created; an
        // index outside the list throws.
        return if (videoDetailList[position].isAdv) {
            // Ad pages get their own index written into none and viewPagerPosition before serialization, so
            // the index is carried inside the JSON.
            videoDetailList[position].none = position.toLong()
            videoDetailList[position].viewPagerPosition = position
            val videoDetail = videoDetailList[position]
            AdvFragment().apply {
                arguments = Bundle().apply {
                    putString("videoDetail", videoDetail.toJson())
                }
            }
        } else {
            // Detail pages serialize the bean as it is, with no position written into it.
            val videoDetail = videoDetailList[position]
            VideoDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("videoDetail", videoDetail.toJson())
                }
            }
        }
    }
}
