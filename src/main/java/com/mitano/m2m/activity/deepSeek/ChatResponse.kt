/*
 * Parsed chat response, holding the list of choices the call returns.
 */
package com.mitano.m2m.activity.deepSeek

data class ChatResponse(
    val choices: List<Choice>
)
