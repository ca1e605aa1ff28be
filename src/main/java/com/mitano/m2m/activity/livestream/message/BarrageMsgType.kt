/*
 * Integer-coded kinds of barrage message, with a lookup that falls back to Default.
 */
package com.mitano.m2m.activity.livestream.message

enum class BarrageMsgType(val value: Int) {
    Default(0), MemberAction(1);

    companion object {
        /**
         * For example, 1 gives MemberAction, while 7 or null gives Default.
         */
        fun findMsgType(value: Int?): BarrageMsgType {
            return BarrageMsgType.values()
                .find {
                    value != null && it.value == value
                } ?: BarrageMsgType.Default
        }
    }
}
