/*
 * Holds one Long task_id, which is zero when constructed without arguments.
 */
package com.ex.videosdk.bean.motivation

data class CreateTaskBean(
    val task_id: Long = 0
)
