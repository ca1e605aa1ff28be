/*
 * Lets ARouter turn objects passed between routes into JSON strings and back using Jackson,
 * registered as a SerializationService under its own route path. Every method builds a fresh
 * ObjectMapper. All failures are printed and turned into null or an empty string instead of being
 * thrown.
 */
package com.mitano.m2m.utils

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.type.TypeFactory
import java.lang.reflect.Type

@Route(path = "/app/jackson")
class ARouterSerializer : SerializationService {

    override fun init(context: Context?) = kotlin.Unit

    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>?): T? {
        // Null or empty input, or a missing class, returns null without calling Jackson.
        if (input.isNullOrEmpty() || clazz == null) return null
        val result = kotlin.runCatching { ObjectMapper().readValue(input, clazz) }
        result.exceptionOrNull()?.printStackTrace()
        return if (result.isSuccess) result.getOrNull() else null
    }

    override fun object2Json(instance: Any?): String {
        // A null object gives an empty string, the same value a failed write returns, so callers
        // cannot tell the two cases apart.
        if (instance == null) return ""
        val result = kotlin.runCatching { ObjectMapper().writeValueAsString(instance) }
        result.exceptionOrNull()?.printStackTrace()
        return if (result.isSuccess) result.getOrNull() ?: "" else ""
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T? {
        if (input.isNullOrEmpty() || clazz == null) return null
        val result = kotlin.runCatching {
            with(ObjectMapper()) {
                // constructType keeps generic arguments, so List<Foo> is read with Foo elements.
                val javaType = this.typeFactory.constructType(clazz)
                // The cast to T is unchecked at runtime, so a caller expecting another type fails
                // later where it uses the value.
                this.readValue<T>(input, javaType)
            }
        }
        result.exceptionOrNull()?.printStackTrace()
        return if (result.isSuccess) result.getOrNull() else null
    }

}
