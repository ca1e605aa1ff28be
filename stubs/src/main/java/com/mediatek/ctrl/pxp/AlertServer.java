// Stand-in for the MediaTek wearable SDK (not served): only what the watch engine calls; no MTK link exists, so nothing connects.
package com.mediatek.ctrl.pxp;

import com.mediatek.ctrl.fmp.Alerter;

/** The find-me alert server of the wearable link. */
public final class AlertServer {
    private static final AlertServer INSTANCE = new AlertServer();
    private Alerter alerter;
    private int level;

    public static AlertServer getInstance() {
        return INSTANCE;
    }

    public void setAlerter(Alerter alerter) {
        this.alerter = alerter;
    }

    public void updateAlertLevel(int level) {
        this.level = level;
    }
}
