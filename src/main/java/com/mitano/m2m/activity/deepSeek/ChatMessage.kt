/*
 * Serializable chat entry holding text, sender flag, and a thinking flag that defaults to false.
 */
package com.mitano.m2m.activity.deepSeek

import java.io.Serializable

data class ChatMessage(
        val message: String,
        val isUser: Boolean,
        val isThinking: Boolean = false
    ) : Serializable
