// Stand-in for the MediaTek wearable SDK (not served): only what the watch engine calls; no MTK link exists, so nothing connects.
package com.mediatek.ctrl.pxp;

import java.util.ArrayList;
import java.util.List;

/** Proximity / find-me state of the wearable. */
public final class PxpFmManager {
    private static final PxpFmManager INSTANCE = new PxpFmManager();
    private final List<PxpFmStatusChangeListener> listeners = new ArrayList<>();

    public static PxpFmManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addStatusChangeListener(PxpFmStatusChangeListener listener) {
        listeners.add(listener);
    }

    /** 0: no find-me running. */
    public int getFindMeStatus() {
        return 0;
    }
}
