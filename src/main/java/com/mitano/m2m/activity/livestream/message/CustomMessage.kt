/*
 * Generic envelope for a custom message: its type, sender name and typed payload.
 */
package com.mitano.m2m.activity.livestream.message

class CustomMessage<D> {
    var msgType: MsgType? = null;
    var sentUserName: String? = null;
    var msgData: D? = null;
}
