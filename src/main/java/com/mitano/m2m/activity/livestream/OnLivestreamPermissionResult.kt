/*
 * Handles the permission result: null does nothing, true starts the SDK, sets the list to roomInfo
 * alone and switches to it, and false shows the no-permission dialog.
 */
package com.mitano.m2m.activity.livestream

suspend fun LivestreamRoomActivity.onLivestreamPermissionResult(it: Boolean?) {
    when (it) {
        null -> return
        true -> {
            initSDK()
            viewModel.livestreams.value = listOf(roomInfo)
            switchLivestreamRoom(roomInfo, roomInfo)
        }

        // 必要权限其中之一未授权，显示提示弹窗
        false -> showNoPermissionDialog()
    }
}
