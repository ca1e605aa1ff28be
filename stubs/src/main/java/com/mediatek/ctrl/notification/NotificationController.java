// Stand-in for the MediaTek wearable SDK (not served): only what the watch engine calls; no MTK link exists, so nothing connects.
package com.mediatek.ctrl.notification;

import android.content.Context;

import com.mediatek.ctrl.notification.NotificationData;
import com.mediatek.wearable.Controller;

public class NotificationController extends Controller {
    private static NotificationController instance;

    private NotificationController() {
        super("NotificationController", 3);
    }

    public static synchronized NotificationController getInstance(Context context) {
        if (instance == null) instance = new NotificationController();
        return instance;
    }

    /** Sends a notification over the wearable link (none here). */
    public void send(NotificationData data) {
    }
}
