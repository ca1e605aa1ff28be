/*
 * Function object that reads Global.userdata afresh on each call; it may return null.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.utils.Global

internal object UserInfoProvider : () -> UserData? {
    override fun invoke() = Global.userdata
}
