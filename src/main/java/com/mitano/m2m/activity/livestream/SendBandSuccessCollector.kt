/*
 * Collector that shows a success tip once for every value it receives, null messages included.
 */
package com.mitano.m2m.activity.livestream

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import im.zego.zim.entity.ZIMMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * 屏蔽成功
 */
val SendBandSuccessCollector = FlowCollector<ZIMMessage?> {
    TipDialog.show("操作成功", WaitDialog.TYPE.SUCCESS)
}
