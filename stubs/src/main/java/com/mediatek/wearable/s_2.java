// Stand-in for the MediaTek wearable SDK (not served): only what the watch engine calls; no MTK link exists, so nothing connects.
package com.mediatek.wearable;

import java.util.HashSet;

/**
 * The registry of controllers added to WearableManager.
 */
public final class s_2 {
    private static final s_2 INSTANCE = new s_2();
    final HashSet<Controller> controllers = new HashSet<>();

    public static s_2 u() {
        return INSTANCE;
    }

    public HashSet<Controller> t() {
        return controllers;
    }
}
