/*
 * Carries a user's token and role; type 1 is anchor, 2 assistant.
 */
package com.mitano.m2m.net.data.livestream

data class LivestreamUser(
				val token: String? = null,
				val userType: Int = 0,
) {
				fun isAnchor() = userType == 1

				fun isAssistant() = userType == 2
}
