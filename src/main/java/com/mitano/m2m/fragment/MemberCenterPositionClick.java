/*
 * Pairs a MemberCenterFragment with a list position so both reach SdkConfigStore as one action
 * listener.
 */
package com.mitano.m2m.fragment;

import config.SdkConfigStore;

public final class MemberCenterPositionClick implements SdkConfigStore.ActionListener {
    public final MemberCenterFragment fragment;
    public final int position;

    public MemberCenterPositionClick(MemberCenterFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
