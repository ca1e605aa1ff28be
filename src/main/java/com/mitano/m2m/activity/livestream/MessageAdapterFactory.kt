/*
 * Supplies a new LivestreamMessageAdapter on every call, as a function object of type () ->
 * LivestreamMessageAdapter.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.adapter.LivestreamMessageAdapter

/**
 * 消息的adapter工厂。
 */
private object MessageAdapterFactory : () -> LivestreamMessageAdapter {
    override fun invoke(): LivestreamMessageAdapter {
        return LivestreamMessageAdapter()
    }
}
