/*
 * Integer codes of custom livestream messages, with a lookup that maps null or unknown codes to
 * Default.
 */
package com.mitano.m2m.activity.livestream.message

enum class MsgType(val value: Int) {
    /**
     * The codes don't follow declaration order, so always look up by value and not by ordinal; for
     * example, 3 is RecommendGoods.
     */
    Default(0), RecommendGoods(3), BandCommunication(1), UnBandCommunication(2);

    companion object {
        fun findMsgType(value: Int?): MsgType {
            return MsgType.values()
                .find {
                    value != null && it.value == value;
                } ?: MsgType.Default
        }
    }
}
