/*
 * Annotation kept at run time and allowed only on types. It tags a packet class with its command
 * key, for example GET,0, plus an optional description and protocol-version fields.
 */
package com.valbelia.bluetooth.pkt.mtk;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface PacketKey {
    /**
     * 描述指令的字符串，例如：GET,0
     */
    String key();

    String desc() default "";

    String usableProtocolVersion() default "";

    double addedInProtocolVersion() default 0;

}
