/*
 * Request body for a chat call: model, streaming flag and messages.
 */
package com.mitano.m2m.activity.deepSeek

data class ChatRequest(
    val model: String,  // 替换为您的终端节点 ID
    val stream: Boolean,
    val messages: List<Message>
)
