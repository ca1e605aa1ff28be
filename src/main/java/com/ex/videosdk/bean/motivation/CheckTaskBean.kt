/*
 * Holds one integer state, which is zero when constructed without arguments.
 */
package com.ex.videosdk.bean.motivation

data class CheckTaskBean(
    val state: Int = 0
)
