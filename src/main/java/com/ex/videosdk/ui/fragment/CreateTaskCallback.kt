/*
 * Stores the created task's id on the fragment, then passes that stored id to taskChangeEvent.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.motivation.CreateTaskBean

class CreateTaskCallback(val fragment: VideoAdvMaskFragment) : Function1<CreateTaskBean, Unit> {

    override fun invoke(it: CreateTaskBean) {
        fragment.mTaskId = it.task_id
        fragment.taskChangeEvent(fragment.mTaskId)
    }

}
