// Stand-in for the MediaTek wearable SDK (not served): only what the watch engine calls; no MTK link exists, so nothing connects.
package com.mediatek.ctrl.core;

import android.content.Context;

import com.mediatek.wearable.Controller;

public class CoreController extends Controller {
    private static CoreController instance;

    private CoreController() {
        super("CoreController", 1);
    }

    public static synchronized CoreController getInstance(Context context) {
        if (instance == null) instance = new CoreController();
        return instance;
    }
}
