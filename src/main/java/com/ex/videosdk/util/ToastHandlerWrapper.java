package com.ex.videosdk.util;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Takes the place of a toast's own handler (its TN's mHandler, on Android 7.1): passes each message on to that
 * handler and drops the BadTokenException a toast shown after its window went away throws there.
 */
final class ToastHandlerWrapper extends Handler {
    private final Handler impl;

    ToastHandlerWrapper(Object tnObject) {
        Handler original = null;
        try {
            Field field = tnObject.getClass().getDeclaredField("mHandler");
            field.setAccessible(true);
            original = (Handler) field.get(tnObject);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        impl = original;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            if (impl != null) impl.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
