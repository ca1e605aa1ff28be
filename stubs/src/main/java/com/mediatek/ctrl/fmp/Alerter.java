// Stand-in for the MediaTek wearable SDK (not served): only what the watch engine calls; no MTK link exists, so nothing connects.
package com.mediatek.ctrl.fmp;

/** Find-me alerts of the wearable (alert level 0 off, 1 mild, 2 high). */
public interface Alerter {
    boolean alert(int level);
}
