/*
 * All instances share one background HandlerThread that is started on first construction and never
 * stopped here, so tasks from every OtherHandler run one at a time on that thread.
 */
package com.valbelia.bluetooth;

import android.os.HandlerThread;
import android.os.Looper;

import com.valbelia.bluetooth.utils.Log;

public class OtherHandler<T> extends HandlerBase<T> {

    private static HandlerThread handler;

    private static Looper ensureLooper() {
        // Locking on the class lets concurrent first constructions still start only one thread.
        synchronized (OtherHandler.class) {
            if (handler == null) {
                Log.d("HandlerOther", "Creating new handler thread");

                handler = new HandlerThread("HandlerOther");
                handler.start();
            }
        }
        return handler.getLooper();
    }

    public OtherHandler(T target) {
        super(ensureLooper(), target);
    }

}
