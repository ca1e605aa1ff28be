/*
 * Wraps logging as a (String) -> Unit function that tags every message with the activity's TAG.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.activity.livestream.ext.log

class LogFunction(val activity: LivestreamRoomActivity) : (String) -> Unit {
    override operator fun invoke(msg: String) {
        log(msg, activity.TAG)
    }
}
