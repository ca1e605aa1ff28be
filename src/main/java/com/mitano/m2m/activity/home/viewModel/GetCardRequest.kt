package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.HttpResult
import com.kongzue.dialogx.dialogs.WaitDialog
import okhttp3.RequestBody

/**
 * CardServer 请求 流量卡信息数据请求
 * @return 请求结果 或 null
 */
suspend fun getCardRequest(body: RequestBody): HttpResult<CardAuth>? =
    ApiServiceManager.getSharedInstance().cardService.getCheck(body).convertOf()
        .apply { if (this == null) WaitDialog.dismiss() }
