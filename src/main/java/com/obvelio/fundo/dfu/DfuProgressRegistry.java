/*
 * Keeps a process-wide list of Listener objects under one lock. register skips a listener already
 * present by equals, and listeners hands the notifying side a copy, so the list can change while
 * that copy is being walked.
 */
package com.obvelio.fundo.dfu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Who hears the progress of DFUs run in this process.
 */
public final class DfuProgressRegistry {

    /**
     * Progress of a DFU; percent -1 .. 100, state one of DfuBaseService's states.
     */
    public interface Listener {
        void onDfuStateChanged(String address, int state);

        void onProgressChanged(String address, int percent);

        void onDfuCompleted(String address);

        void onDfuAborted(String address);

        void onError(String address, int error, String message);
    }

    private static final List<Listener> LISTENERS = new ArrayList<>();

    private DfuProgressRegistry() {
    }

    public static void register(Context context, Listener listener) {
        synchronized (LISTENERS) {
            if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
        }
    }

    public static void unregister(Context context, Listener listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
        }
    }

    static List<Listener> listeners() {
        synchronized (LISTENERS) {
            // The copy is taken under the lock; later register or unregister calls do not change
            // it.
            return new ArrayList<>(LISTENERS);
        }
    }
}
