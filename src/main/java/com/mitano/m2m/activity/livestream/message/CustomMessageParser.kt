/*
 * Converts CustomMessage objects to and from JSON bytes with the shared Jackson mapper. Parsing
 * reads msgType first and uses it to choose the payload class, then decodes the whole message with
 * that class; types without a payload class give null.
 */
package com.mitano.m2m.activity.livestream.message

import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.net.mapper.JsonMapper
import com.fasterxml.jackson.core.type.TypeReference

import java.nio.charset.Charset

object CustomMessageParser {
    fun convert(message: CustomMessage<*>?): ByteArray? {
        return JsonMapper.objectMapper.writeValueAsBytes(message)
    }

    fun <D> parse(messageByte: ByteArray?): CustomMessage<D>? {
        val str = String(messageByte ?: byteArrayOf(), Charset.forName("UTF-8"))
        val valueNode = JsonMapper.objectMapper.readTree(str);
        // findValue searches the whole tree, so a nested msgType field can also match; a missing
        // or unknown code gives Default, which returns null below.
        val msgType = MsgType.findMsgType(valueNode.findValue("msgType")?.asInt())
        val typeRef = when (msgType) {
            MsgType.RecommendGoods -> object : TypeReference<CustomMessage<LVGoods>>() {};
            MsgType.BandCommunication -> object : TypeReference<CustomMessage<BandCommunicationMessage>>() {};
            else -> return null;
        }
        // The payload class comes from msgType rather than from D, so the cast cannot check D; for
        // example, a RecommendGoods message always carries LVGoods in msgData.
        @Suppress("UNCHECKED_CAST")
        return JsonMapper.objectMapper.readValue(messageByte, typeRef) as? CustomMessage<D>;
    }
}
