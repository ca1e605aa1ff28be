/*
 * Fetches a user's task list, stores the converted response in taskDayDataExtra and returns its
 * data.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.TaskData
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog

internal suspend fun MemberCenterVM.loadTaskList(userId: String): List<TaskData>? {
    val result = ApiServiceManager.getSharedInstance().cardService.getTaskList(userId, 3, 4, 2)
        .convertOf()
    // Failure dismisses the wait dialog and shows a toast.
    if (result == null) {
        WaitDialog.dismiss()
        ToastUtils.showLongToast("数据出错")
    }
    // Set even when null, which clears any earlier response.
    taskDayDataExtra.value = result
    return result?.data
}
