/*
 * Hands the status held in the owner's one-element holder to the owner's callback when the handler
 * runs it.
 */
package com.valbelia.bluetooth;

class ConsumerRunnable implements Runnable {
    final StatusCallbackRunnable owner;

    ConsumerRunnable(StatusCallbackRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.accept(owner.statusHolder[0]);
    }
}
