/*
 * Shows a toast saying the ad task could not be created.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.util.ToastUtil

object AdTaskFailToast : Function0<Unit> {
    override fun invoke() {
        ToastUtil.show("广告任务创建失败！")
    }
}
