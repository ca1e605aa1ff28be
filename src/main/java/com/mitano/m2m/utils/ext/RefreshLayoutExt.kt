/*
 * Ends the active SmartRefreshLayout operation: refresh if currently refreshing, otherwise
 * load-more, passing the success flag through.
 */
package com.mitano.m2m.utils.ext

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Desc:  SmartRefreshLayout 扩展
 */

fun SmartRefreshLayout.finish(isSuccess: Boolean = true) {
    if (isRefreshing) {
        finishRefresh(isSuccess)
    } else {
        finishLoadMore(isSuccess)
    }
}
