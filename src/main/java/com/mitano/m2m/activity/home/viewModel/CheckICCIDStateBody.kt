/*
 * Turns a card lookup response into dialogs, page launches or a second lookup, depending on
 * res.state. For state 1 there are two paths. If the source is listed in source1 and is_query is
 * not 1, only the server's title and message are shown. Otherwise the number is recorded, and
 * is_popup chooses a popup, the new-card guidance step or handleCard. State 11026 sets
 * cardServerIndex to 1 on the shared ApiServiceManager, then runs the lookup again through getCard
 * and checkICCIDState. Every other state shows a message or toast and dismisses the wait dialog.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.newDeviceFive.DeviceHomeActivity
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * 根据返回的信息 结合业务要求处理不同弹窗，跳转等
 */
suspend fun LookUpVM.checkICCIDStateBody(res: HttpResult<CardAuth>, iccid: String) {
    val data = res.data
    //流量卡状态
    when (res.state) {
        // When data is null this branch does nothing, so the wait dialog is not dismissed here.
        1 -> {
            data?.let {
                // Example: source "a" is listed in source1. With is_query 0 only the message
                // dialog appears. With is_query 1 the flow takes the else path.
                if (it.source1.contains(it.source) && it.is_query != 1) {
                    WaitDialog.dismiss()
                    showDialog(it.title, it.message)
                } else {
                    //虚拟号判断
                    if (BaseUtils.notEmpty(it.virtual_number)) {
                        // A non-empty virtual number is recorded instead of the ICCID. Recording
                        // happens before any popup is chosen, so it happens whatever the user then
                        // taps.
                        recordIccidList(it.virtual_number);
                    } else {
                        recordIccidList(it.iccid);
                    }

                    when {
                        // Types 1 and 3 hand the whole CardAuth to showDialog and, unlike types 2
                        // and 4, are not checked for an empty popup_msg.
                        it.is_popup == 1 || it.is_popup == 3 -> {
                            showDialog("温馨提示", it.popup_msg, it)
                        }
                        // If popup_msg is empty, type 2 skips this branch and goes to the final
                        // else branch.
                        it.is_popup == 2 && BaseUtils.notEmpty(it.popup_msg) -> {

                            showDialog(
                                "温馨提示",
                                it.popup_msg,
                                actionCancel = {},
                                action = {
                                    when {
                                        // Sources listed in source1 open the server's popup_url;
                                        // every other source opens eqReplacementUrl.
                                        it.source1.contains(it.source) -> WebActivity.start(
                                            it.popup_url,
                                            ""
                                        )
                                        else -> WebActivity.start(WebActivity.eqReplacementUrl, "")
                                    }
                                },
                            )
                        }
                        // As with type 2, an empty popup_msg sends type 4 to the final else
                        // branch.
                        it.is_popup == 4 && BaseUtils.notEmpty(it.popup_msg) -> {

                            // Same as state 2, except that "不再提示" asks the server not to prompt
                            // for this ICCID again.
                            showDialog(
                                "温馨提示",
                                it.popup_msg,
                                confirmButtonText = "确认",
                                cancelButtonText = "不再提示",
                                actionCancel = {
                                    cancelTip(it.iccid)
                                },
                                action = {
                                    when {
                                        it.source1.contains(it.source) -> WebActivity.start(
                                            it.popup_url,
                                            ""
                                        )
                                        else -> WebActivity.start(WebActivity.eqReplacementUrl, "")
                                    }
                                },
                            )
                        }
                        else -> {
                            // A null new_card_act fails this check through the safe call, so the
                            // card goes to handleCard.
                            if (it.new_card_act?.need_guidance == 1) {
                                haveNewActQualifications2(it.iccid, IccidStateDialogResult(this, it))
                            } else {
                                handleCard(it)
                            }
                        }
                    }
                }
            }
        }
        // When data is null no second lookup runs and the wait dialog stays up.
        11026 -> {
            data?.let {
                // The index stays 1 on the shared instance after this call, because nothing here
                // resets it.
                ApiServiceManager.getSharedInstance().cardServerIndex = 1
                // 重新查询后再次检查状态
                getCard(iccid)?.let { card -> checkICCIDState(card, iccid) }
            }
        }
        11029 -> {
            // This branch reads res.dataMsg rather than data, so it also shows when data is null.
            showDialog("温馨提示", res.dataMsg, 0, WebActivity.eqReplacementUrl)
            WaitDialog.dismiss()
        }
        11030 -> {
            // With null data no dialog appears, but the wait dialog is still dismissed.
            data?.let { showDialog("温馨提示", it.popup_msg) }
            WaitDialog.dismiss()
        }
        11031 -> {
            data?.let { showDialog("温馨提示", it.popup_msg, 0, it.popup_url) }
            WaitDialog.dismiss()
        }
        else -> {
            // This covers every state not matched above, including failures.
            ToastUtils.showLongToast(res.msg)
            WaitDialog.dismiss()
        }
    }
}
