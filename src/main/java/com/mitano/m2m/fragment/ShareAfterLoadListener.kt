/*
 * Listener for a file load. Once the file is ready it decodes it into a bitmap and shares the
 * first day task's URL, name and content with that bitmap through WeChatUtils.shareFriend.
 */
package com.mitano.m2m.fragment

import android.graphics.BitmapFactory
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.f_2
import com.mitano.m2m.net.data.TaskData
import com.mitano.m2m.utils.WeChatUtils
import java.io.File
import o1.i_2

class ShareAfterLoadListener(private val fragment: MemberCenterFragment) :
    f_2<File> {
    override fun onResourceReady(
        resource: File,
        model: Any,
        target: i_2<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val bit = BitmapFactory.decodeFile(resource.absolutePath)
        // Always uses index 0 of taskDayData, whatever task was chosen.
        WeChatUtils.shareFriend(
            (fragment.viewModel.taskDayData[0] as TaskData).task_url,
            (fragment.viewModel.taskDayData[0] as TaskData).name, (fragment.viewModel.taskDayData[0] as TaskData).content,
            bit
        )
        // Returning false leaves normal delivery to the target in place.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: i_2<File>,
        isFirstResource: Boolean
    ): Boolean {
        // Failure is not handled here; sharing only happens on success.
        return false
    }
}
