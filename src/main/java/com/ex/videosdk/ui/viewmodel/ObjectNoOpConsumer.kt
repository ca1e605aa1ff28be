/*
 * A callback that accepts any value and discards it without effect.
 */
package com.ex.videosdk.ui.viewmodel

internal object ObjectNoOpConsumer : Function1<Any, Unit> {
    override fun invoke(value: Any) {
    }
}
