/*
 * Adds a load-more trigger to SwipeRefreshLayout by watching a RecyclerView's scrolling. The
 * loadingMore flag is set when the trigger fires and only finishLoadingMore clears it, so the
 * caller must call finishLoadingMore after each page, whether the load succeeded or failed, or
 * paging stops. A refresh in progress also holds back load-more.
 */
package com.mitano.m2m.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh that also pages a list: once the watched RecyclerView shows its last item, the load-more listener
 * runs once until finishLoadingMore() is called.
 */
public class SmartSwipeRefreshLayout extends SwipeRefreshLayout {
    private boolean loadingMore;

    public SmartSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public SmartSwipeRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshingListener(OnRefreshingListener listener) {
        // A null listener clears the refresh listener instead of wrapping null.
        setOnRefreshListener(listener == null ? null : listener::onRefreshing);
    }

    /**
     * Each call adds another scroll listener; calling it twice on the same list makes both
     * listeners fire.
     */
    public void setOnLoadMoreListener(RecyclerView recyclerView, OnSmartLoadMoreListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only downward scrolls, where dy is positive, count. A layout pass with dy 0 or a
                // scroll back up never loads a page.
                if (loadingMore || isRefreshing() || dy <= 0) {
                    return;
                }
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                RecyclerView.Adapter<?> adapter = rv.getAdapter();
                if (lm instanceof LinearLayoutManager && adapter != null
                        && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadingMore = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    public void finishRefreshing() {
        setRefreshing(false);
    }

    public void finishLoadingMore() {
        loadingMore = false;
    }
}
