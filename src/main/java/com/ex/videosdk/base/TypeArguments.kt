package com.ex.videosdk.base

import java.lang.reflect.ParameterizedType

/**
 * The class that the nearest generic superclass of cls passes as type argument index (the binding
 * or ViewModel class a screen or adapter names; the bases keep the order <VB, VM>).
 */
fun bindingClassOf(cls: Class<*>, base: Class<*>, index: Int): Class<*> {
    var c: Class<*>? = cls
    while (c != null && c != base) {
        val arg = (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(index)
        if (arg is Class<*>) return arg
        c = c.superclass
    }
    throw IllegalStateException("${cls.name} names no type argument $index of ${base.simpleName}")
}
