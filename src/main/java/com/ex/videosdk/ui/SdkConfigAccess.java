package com.ex.videosdk.ui;

import app.context.EventHub;

public abstract class SdkConfigAccess {

    // Current value of the shared SDK config
    public static Object getSdkConfig() {
        // Callers cast the result to SDKConfig and check it for null before use.
        return EventHub.getInstance().getConfig().getValue();
    }
}
