/*
 * A ZIM command message carrying one recommended goods item. The initializer parses incoming
 * bytes, reading msgType and then reading the goods field as text, which it parses again as
 * LVGoods. setRecommendGoods goes the other way, writing the current msgType and the given goods
 * into the message bytes.
 */
package com.mitano.m2m.activity.livestream.message

import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.net.mapper.JsonMapper
import com.fasterxml.jackson.core.JsonProcessingException

import im.zego.zim.entity.ZIMCommandMessage

import java.io.IOException

class RecommendGoodsMessage @Throws(IOException::class) constructor(message: ByteArray? = null) : ZIMCommandMessage(message) {
    var msgType: MsgType = MsgType.RecommendGoods
        private set

    var goods: LVGoods? = null
        private set

    init {
        // Null or empty bytes skip parsing, which leaves msgType as RecommendGoods and goods as
        // null.
        if (message != null && message.isNotEmpty()) {
            val valueNode = JsonMapper.objectMapper.readTree(message);
            msgType = MsgType.findMsgType(valueNode.findValue("msgType")?.asInt())
            val goodsInStr = valueNode.findValue("goods")?.asText() ?: ""
            goods = JsonMapper.objectMapper.readValue(goodsInStr, LVGoods::class.java)
        }
    }

    @Throws(JsonProcessingException::class)
    fun setRecommendGoods(goods: LVGoods?) {
        val properties = mapOf("msgType" to msgType, "goods" to goods);
        // message is set before goods, so if encoding throws, goods keeps its previous value.
        message = JsonMapper.objectMapper.writeValueAsBytes(properties)
        this.goods = goods;
    }
}
