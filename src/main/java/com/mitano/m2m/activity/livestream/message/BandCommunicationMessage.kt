/*
 * Optional name and id of the user in a band-communication message.
 */
package com.mitano.m2m.activity.livestream.message

data class BandCommunicationMessage(
    var userName: String? = null,
    var userId: String? = null
)
