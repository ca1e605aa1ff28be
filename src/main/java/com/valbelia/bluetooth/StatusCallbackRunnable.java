/*
 * Delivers a dial status through the handler. When a callback is set, it fills an empty slot in
 * the shared one-element holder with a default CustomClockDialStatus. It then posts a
 * ConsumerRunnable, which reads that same slot later.
 */
package com.valbelia.bluetooth;

import androidx.core.util.Consumer;

import com.valbelia.bluetooth.bean.CustomClockDialStatus;

class StatusCallbackRunnable implements Runnable {
    final BtHelper btHelper;
    final Consumer<CustomClockDialStatus> callback;
    final CustomClockDialStatus[] statusHolder;
    final HandlerBase handler;

    StatusCallbackRunnable(BtHelper btHelper, Consumer<CustomClockDialStatus> callback, CustomClockDialStatus[] statusHolder, HandlerBase handler) {
        this.btHelper = btHelper;
        this.callback = callback;
        this.statusHolder = statusHolder;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (callback != null) {
            // Filling the slot here means the consumer never receives null, even when no status
            // was stored.
            if (statusHolder[0] == null) {
                statusHolder[0] = new CustomClockDialStatus();
            }
            handler.execute(new ConsumerRunnable(
                    this
            ));
        }
    }
}
