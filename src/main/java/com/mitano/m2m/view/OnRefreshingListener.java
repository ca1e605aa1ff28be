package com.mitano.m2m.view;

/** Called when the user pulls a {@link SmartSwipeRefreshLayout} to refresh. */
public interface OnRefreshingListener {
    void onRefreshing();
}
