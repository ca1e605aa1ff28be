package com.mitano.m2m.activity.livestream.message

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

object MsgTypeDeserializer : JsonDeserializer<MsgType>() {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): MsgType {
        // Reads the numeric code that MsgTypeSerializer writes; an unknown code becomes Default.
        return MsgType.findMsgType(p.valueAsString?.toIntOrNull())
    }
}
