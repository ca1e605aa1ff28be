/*
 * Lets any View act as a SmartRefreshLayout refresh footer, with SimpleComponent supplying all
 * behaviour around the wrapped view.
 */
package com.ex.videosdk.refresh.wrapper;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

import android.annotation.SuppressLint;
import android.view.View;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 页脚包装
 */
@SuppressLint("ViewConstructor")
public class RefreshFooterWrapper extends SimpleComponent implements RefreshFooter {

    public RefreshFooterWrapper(View wrapper) {
        super(wrapper);
    }
}
