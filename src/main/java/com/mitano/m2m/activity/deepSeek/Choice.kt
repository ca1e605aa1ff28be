/*
 * One response choice, whose delta holds a Message with role and content.
 */
package com.mitano.m2m.activity.deepSeek

data class Choice(
    val delta: Message
)
