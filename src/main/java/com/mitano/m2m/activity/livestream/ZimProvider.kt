/*
 * Function object that calls ZIMManager.getZIM() anew each time; it may return null.
 */
package com.mitano.m2m.activity.livestream

import im.zego.zim.ZIM

internal object ZimProvider : () -> ZIM? {
    override fun invoke() = ZIMManager.getZIM()
}
