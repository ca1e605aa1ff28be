// Stand-in for the Tencent VOD player SDK (com.tencent.rtmp, LiteAVSDK_Player, not served): the SDK entry. A licence set with a URL and a key is reported loaded (0) to the listener; without them it fails (-1).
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
        licenceResult = url != null && !url.isEmpty() && key != null && !key.isEmpty() ? 0 : -1;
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
        new Handler(Looper.getMainLooper()).post(() -> l.onLicenceLoaded(result, result == 0 ? "" : "no licence"));
    }
}
