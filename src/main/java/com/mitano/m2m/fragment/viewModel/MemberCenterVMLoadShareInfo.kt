/*
 * Fetches a user's share info and returns its task list.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.TaskData
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog

internal suspend fun MemberCenterVM.loadShareInfo(userId: String): List<TaskData>? {
    val result = ApiServiceManager.getSharedInstance().cardService.getShareInfo(userId, 1)
        .convertOf()
    // On a null conversion the wait dialog is dismissed and a toast shown before null is returned.
    if (result == null) {
        WaitDialog.dismiss()
        ToastUtils.showLongToast("数据出错")
    }
    return result?.data
}
