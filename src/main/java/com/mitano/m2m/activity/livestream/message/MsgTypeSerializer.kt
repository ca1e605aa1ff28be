/*
 * Jackson serializer that writes a MsgType as its integer code instead of its enum name, so
 * RecommendGoods is written as 3.
 */
package com.mitano.m2m.activity.livestream.message

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider

object MsgTypeSerializer : JsonSerializer<MsgType>() {
    override fun serialize(value: MsgType?, gen: JsonGenerator, serializers: SerializerProvider) {
        // The generator's codec writes the Int as a plain JSON number, and a null type as JSON
        // null.
        gen.codec.writeValue(gen, value?.value)
    }
}
