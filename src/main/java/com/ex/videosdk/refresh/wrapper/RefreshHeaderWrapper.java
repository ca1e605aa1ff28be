package com.ex.videosdk.refresh.wrapper;

import app.refresh.api.RefreshHeader;

import android.annotation.SuppressLint;
import android.view.View;

import com.ex.videosdk.refresh.simple.SimpleComponent;

/**
 * 页头包裹器
 */

@SuppressLint("ViewConstructor")
public class RefreshHeaderWrapper extends SimpleComponent implements RefreshHeader {

    /**
     * Lets any view act as a RefreshHeader by handing it to SimpleComponent.
     */
    public RefreshHeaderWrapper(View wrapper) {
        super(wrapper);
    }

}
