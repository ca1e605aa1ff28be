/*
 * A callback that accepts any value and does nothing with it.
 */
package com.ex.videosdk.ui.viewmodel

internal object AnyNoOpConsumer : Function1<Any, Unit> {
    override fun invoke(value: Any) {
    }
}
