/*
 * Singleton callback that accepts any value and does nothing with it.
 */
package com.ex.videosdk.ui.viewmodel

object NoopAnyConsumer : (Any) -> Unit {
    override operator fun invoke(it: Any) {
    }
}
