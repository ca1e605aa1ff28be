/*
 * Wraps a user's numeric role code together with a profile and a token; code 1 means anchor and 2
 * means assistant.
 */
package com.mitano.m2m.net.data.livestream

import com.fasterxml.jackson.annotation.JsonIgnore

data class LVRoleType(
    val userType: Int = 0,
    val data: LVRole? = null,
    val token: String? = null,
) {
    @JsonIgnore
    fun isAnchor(): Boolean {
        return userType == 1
    }

    @JsonIgnore
    fun isAssistant(): Boolean {
        return userType == 2
    }

    @JsonIgnore
    fun isAudience(): Boolean {
        // Any other code, including the default 0, counts as audience.
        return !isAnchor() && !isAssistant()
    }
}
