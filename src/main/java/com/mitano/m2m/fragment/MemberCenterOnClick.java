/*
 * Wraps a MemberCenterFragment so it can be registered with SdkConfigStore as a click listener.
 */
package com.mitano.m2m.fragment;

import config.SdkConfigStore;

public final class MemberCenterOnClick implements SdkConfigStore.ClickListener {
    public final MemberCenterFragment fragment;

    public MemberCenterOnClick(MemberCenterFragment fragment) {
        this.fragment = fragment;
    }
}
