/*
 * Adapts a lambda to a LiveData Observer, with equality and hash taken from the lambda itself.
 */
package com.mitano.m2m.activity.monitor

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (t: Any?) -> Unit) : Observer<Any> {
    override fun onChanged(value: Any) { function(value) }

    override fun equals(other: Any?): Boolean = other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
