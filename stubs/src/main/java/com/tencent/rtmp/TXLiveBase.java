// Stand-in for the Tencent VOD player SDK (com.tencent.rtmp, LiteAVSDK_Player, not served): the SDK entry; its licence check always refuses (-1), whatever URL or key is set.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;
    private static Integer licenceResult;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        licenceResult = -1;
        report();
    }

    public static void setListener(TXLiveBaseListener l) {
        listener = l;
        report();
    }

    /** Reports success of the (local) network time to the listener. */
    public static void updateNetworkTime() {
        final TXLiveBaseListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onUpdateNetworkTime(0, ""));
    }

    private static void report() {
        final TXLiveBaseListener l = listener;
        final Integer result = licenceResult;
        if (l == null || result == null) return;
        licenceResult = null;
        new Handler(Looper.getMainLooper()).post(() -> l.onLicenceLoaded(result, "licence refused"));
    }
}
