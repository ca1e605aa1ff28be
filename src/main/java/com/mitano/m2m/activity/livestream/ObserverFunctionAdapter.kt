/*
 * Wraps a plain function as a LiveData Observer and forwards each changed value to that function.
 */
package com.mitano.m2m.activity.livestream

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer接口匿名对象到函数方法的适配器。
 */
private class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Equality and hashCode follow the wrapped function, so two adapters around the same function
     * compare equal and can stand in for each other in equality-based lookups.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
