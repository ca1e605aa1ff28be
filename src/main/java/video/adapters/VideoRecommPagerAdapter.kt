/*
 * Feeds recommendation pages to ViewPager2 from a shared bean list, using positions as stable item
 * ids. Ad entries become ad fragments whose bean carries their index. Other entries become
 * recommendation fragments that get both the bean JSON and the position as separate arguments.
 */
package video.adapters

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoRecommFragment

import java.util.ArrayList

class VideoRecommPagerAdapter(
    fragmentActivity: AppCompatActivity,
    val videoDetailList: ArrayList<VideoDetailBean>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Each item id equals its position, so ids shift whenever the list is reordered or items are
     * inserted before a page.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * An id is valid only if it falls within 0 to size minus one. For size 5 the range is 0..4; an
     * empty list yields the empty range 0..-1, so every id is rejected.
     */
    override fun containsItem(itemId: Long): Boolean {
        return itemId in 0..(videoDetailList.size - 1).toLong()
    }

    override fun getItemCount() = videoDetailList.size

    override fun createFragment(position: Int): Fragment {
        val videoDetail = videoDetailList[position]
        return if (videoDetail.isAdv) {
            // The ad index is written into viewPagerPosition before toJson so the serialized bean carries
            // it.
            videoDetailList[position].viewPagerPosition = position
            AdvFragment().apply {
                arguments = Bundle().apply {
                    putString("videoDetail", videoDetail.toJson())
                }
            }
        } else {
            VideoRecommFragment().apply {
                arguments = Bundle().apply {
                    putString("videoDetail", videoDetail.toJson())
                    // The position goes into its own argument because non-ad beans are not stamped
                    // with their index before serialization.
                    putInt("recommendPosition", position)
                }
            }
        }
    }
}
