/*
 * Callable action that smoothly scrolls the given list up by 10 dp, converted to pixels.
 */
package com.ex.videosdk.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.ext.view.getDp2px

internal class ScrollUpTenDpAction(
    private val recyclerView: RecyclerView
) : () -> Unit {
    override fun invoke() {
        recyclerView.smoothScrollBy(0, -getDp2px(10))
    }
}
