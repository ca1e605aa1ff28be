/*
 * Failure handler for a blocking send: it shows an error tip and then forwards an empty flow, so
 * no message reaches downstream from this handler.
 */
package com.mitano.m2m.activity.livestream

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import im.zego.zim.entity.ZIMMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * 屏蔽失败
 */
suspend fun FlowCollector<ZIMMessage>.sendBandFailure(e: Throwable) {
    TipDialog.show("操作失败，请稍候再试", WaitDialog.TYPE.ERROR)
    emitAll(emptyFlow())
}
