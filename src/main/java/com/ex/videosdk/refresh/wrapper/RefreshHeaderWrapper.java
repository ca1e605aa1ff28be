/*
 * Lets any View act as a SmartRefreshLayout refresh header, with SimpleComponent supplying all
 * behaviour around the wrapped view.
 */
package com.ex.videosdk.refresh.wrapper;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

import android.annotation.SuppressLint;
import android.view.View;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 页头包裹器
 */

@SuppressLint("ViewConstructor")
public class RefreshHeaderWrapper extends SimpleComponent implements RefreshHeader {

    public RefreshHeaderWrapper(View wrapper) {
        super(wrapper);
    }

}
