/*
 * Wraps a MemberCenterFragment so it can be registered with SdkConfigStore as an action listener.
 */
package com.mitano.m2m.fragment;

import config.SdkConfigStore;

public final class MemberCenterCallback implements SdkConfigStore.ActionListener {
    public final MemberCenterFragment fragment;

    public MemberCenterCallback(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }
}
