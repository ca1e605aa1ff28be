/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from the wrapped function, so
 * wrappers of one lambda compare equal.
 */
package com.mitano.m2m.activity.monitor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MonitorObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate() = function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
