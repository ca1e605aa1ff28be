/*
 * Supplies a new, empty LivestreamMemberAdapter on every call, as a function object of type () ->
 * LivestreamMemberAdapter.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.activity.livestream.LivestreamRoomActivity.LivestreamMemberAdapter

/**
 * 成员adapter工厂。
 */
private object MemberAdapterFactory : () -> LivestreamMemberAdapter {
    override fun invoke(): LivestreamMemberAdapter {
        return LivestreamMemberAdapter()
    }
}
