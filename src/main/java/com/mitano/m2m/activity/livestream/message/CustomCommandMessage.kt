/*
 * Wraps a ZIM command message around a typed CustomMessage and keeps the raw bytes and the parsed
 * object in step: bytes are parsed on construction, and assigning customMessage encodes it back
 * into message.
 */
package com.mitano.m2m.activity.livestream.message

import im.zego.zim.entity.ZIMCommandMessage

class CustomCommandMessage<M> : ZIMCommandMessage {
    var customMessage: CustomMessage<M>? = null
        set(newValue) {
            field = newValue
            // Assigning null leaves the previous bytes in message untouched.
            if (newValue != null) {
                message = CustomMessageParser.convert(newValue)
            }
        }

    constructor(messageByte: ByteArray?) : super(messageByte) {
        // This assignment goes through the setter, so a successful parse also replaces message
        // with the re-encoded form.
        customMessage = CustomMessageParser.parse(messageByte);
    }

    constructor() : this(null as ByteArray?)

    constructor(commandMessage: ZIMCommandMessage) : this(commandMessage.message)
}
