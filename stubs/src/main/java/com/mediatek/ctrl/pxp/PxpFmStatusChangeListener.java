// Stand-in for the MediaTek wearable SDK (not served): only what the watch engine calls; no MTK link exists, so nothing connects.
package com.mediatek.ctrl.pxp;

public interface PxpFmStatusChangeListener {
    void onStatusChange();
}
