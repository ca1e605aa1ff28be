// Stand-in for the MediaTek wearable SDK (not served): only what the watch engine calls; no MTK link exists, so nothing connects.
package com.mediatek.ctrl.extension;

import android.content.Context;

import com.mediatek.wearable.Controller;

public class ExtensionController extends Controller {
    private static ExtensionController instance;

    private ExtensionController() {
        super("ExtensionController", 2);
    }

    public static synchronized ExtensionController getInstance(Context context) {
        if (instance == null) instance = new ExtensionController();
        return instance;
    }
}
