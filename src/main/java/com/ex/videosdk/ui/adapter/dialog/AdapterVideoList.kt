/*
 * Binds video search results, filling the title, performer, tags, introduction and cover image for
 * each VideoListBean. It colors every match of the current search string inside those texts. The
 * search string comes from the constructor or setSearchTitle and is read only at bind time. Rows
 * therefore keep their old highlights until they are rebound.
 */
package com.ex.videosdk.ui.adapter.dialog

import android.text.TextUtils
import android.widget.TextView
import com.ex.videosdk.R as ResourceIds
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.bean.video.VideoListBean
import com.ex.videosdk.databinding.ItemVideoSearchVideoListBinding
import com.ex.videosdk.ext.NoOpSpanCallback
import com.ex.videosdk.ext.setTextColorRange
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visible
import common.Logger
import viewholder.ViewBindingHolder2

class AdapterVideoList(val data: MutableList<VideoListBean>, private var mSearchTitle: String = "") :
    BaseBindingAdapter<ItemVideoSearchVideoListBinding, VideoListBean>(data) {

    override fun onBindViewHolder(holder: ViewBindingHolder2, position: Int, item: VideoListBean?) {
        with(holder.binding as ItemVideoSearchVideoListBinding) {
            item?.let {
                tvVideoTitle.text = it.video_title
                setTextColor(tvVideoTitle, it.video_title)

                if (TextUtils.isEmpty(it.performer)) {
                    tvVideoAuthor.gone()
                } else {
                    tvVideoAuthor.text = it.performer
                    setTextColor(tvVideoAuthor, it.performer)
                    tvVideoAuthor.visible()
                }

                // Tags are joined with single spaces. A null tag_list leaves the TextView empty,
                // so the text read back is empty and nothing is highlighted.
                tvVideoLabel.text = it.tag_list?.joinToString(" ")
                setTextColor(tvVideoLabel, tvVideoLabel.text.toString())
                tvVideoDesc.text = it.introduce
                setTextColor(tvVideoDesc, it.introduce)

                ivVideoImage.load(it.logo_img)
            }
        }
    }

    // Colors every occurrence of mSearchTitle inside text.
    private fun setTextColor(textView: TextView, text: String?){
        // Returns early when the text or the search string is empty, which also keeps the loop
        // from matching an empty string at every position.
        if (TextUtils.isEmpty(text)
            || mSearchTitle.isEmpty()
        ) {
            return
        }
        val length = mSearchTitle.length
        var startIndex = 0
        do {
            // The search is case-sensitive and resumes just past the previous match, so matches
            // never overlap. In "abcab" with "ab", matches are found at 0 and 3; startIndex then
            // becomes 5, which exceeds 5 - 2, and the loop ends.
            val index = text!!.indexOf(mSearchTitle, startIndex, false)

            if (index != -1) {
                val color = getResourcesColor(ResourceIds.color.color_FC694A)
                startIndex = index + length
                textView.setTextColorRange(color, index, startIndex, false, false, NoOpSpanCallback)

                Logger.log(
                    String.format(
                        "setSpecificTextColor, text: %s, startIndex: %s, index: %s, mSearchTitleLength: %s",
                        text, startIndex, index, length
                    )
                )
            } else {
                // When there is no further match, startIndex becomes -1 and the loop stops.
                startIndex = index
            }
        } while (startIndex != -1
            && startIndex <= text.length - length
        )
    }

    fun setSearchTitle(searchTitle: String) {
        mSearchTitle = searchTitle
    }
}
