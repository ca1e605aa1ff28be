package com.mitano.m2m.view;

/** Called when the list watched by a {@link SmartSwipeRefreshLayout} is scrolled to its last item. */
public interface OnSmartLoadMoreListener {
    void onLoadMore();
}
