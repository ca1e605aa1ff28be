/*
 * Fetches a user's task packages and returns them with null entries removed.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.MCTasksData
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog

internal suspend fun MemberCenterVM.loadTaskPackage(userId: String): List<MCTasksData>? {
    val result =
        ApiServiceManager.getSharedInstance().cardService.getTaskPackage(userId).convertOf()
    // A null conversion dismisses the wait dialog, shows a toast and yields null.
    if (result == null) {
        WaitDialog.dismiss()
        ToastUtils.showLongToast("数据出错")
    }
    // Null data also yields null.
    return result?.data?.filterNotNull()
}
