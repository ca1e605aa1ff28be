/*
 * A single chat message with role, text content and separate reasoning text, all non-null.
 */
package com.mitano.m2m.activity.deepSeek

data class Message(
    val role: String,
    val content: String,
    val reasoning_content: String
)
