package com.valbelia.bluetooth;

import android.os.Looper;

/**
 * A HandlerBase on the main looper.
 */
public class HandlerMain<T> extends HandlerBase<T> {
    public HandlerMain(T target) {
        super(Looper.getMainLooper(), target);
    }
}
