/*
 * Handles the result of a firmware check as a callback taking an HttpResult<Boolean>. When the
 * result says true, it asks the activity's settings view model for the device's firmware update
 * data. If a non-empty version comes back, it shows a dialog that cannot be cancelled and offers
 * the upgrade: confirming opens MonitorVersionUpActivity, and pressing back finishes the preview
 * activity.
 */
package com.mitano.m2m.activity.monitor

import android.graphics.Color
import com.mitano.m2m.activity.monitor.setting.MonitorVersionUpActivity
import com.mitano.m2m.net.data.HttpResult
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo

internal class FirmwareCheckResultHandler(
    private val activity: MonitorPreviewVideoActivity,
    private val ipcVersion: String?,
) : Function1<HttpResult<Boolean>?, Unit> {
    override fun invoke(param: HttpResult<Boolean>?) {
        // A null result, null data or false data ends here with no request.
        param?.data?.takeIf { it }?.let {
            activity.viewModelSetting.getDeviceFirmwareUpdateData(activity.deviceName) {
                // A null response, a null version or an empty version all show no dialog.
                if (it?.data?.version != null && it.data?.version != "") {
                    MessageDialog.build()
                        .setTitle("设备升级")
                        .setMessage("检测到设备最新固件${it.data?.version}，邀你体验！")
                        .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                        .setCancelable(false)
                        .setOnBackPressedListener { dialog ->
                            activity.finish()
                            false
                        }
                        .setOkButton(
                            "确定",
                        ) { _, v ->
                            MonitorVersionUpActivity.startAction(
                                activity.deviceName,
                                ipcVersion ?: "",
                                true,
                            )

                            false
                        }
                        .show(activity)
                }
            }
        }
    }
}
