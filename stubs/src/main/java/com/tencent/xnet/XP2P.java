// Stand-in for Tencent XP2P (com.tencent.iot.thirdparty.android:xp2p-sdk, not served): sessions without a network; a session with its parameters set reports the link ready and hands out a local stream URL that the player stand-in accepts.
package com.tencent.xnet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class XP2P {
    public static final int EVENT_DISCONNECTED = 1003;
    public static final int EVENT_READY = 1004;
    public static final int EVENT_DOWNLOAD_END = 1009;
    /** Result of setParamsForXp2pInfo without a started service. */
    public static final int ERROR_NOT_STARTED = -7;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> STARTED = new HashSet<>();
    private static final Set<String> READY = new HashSet<>();
    private static final Map<String, String> ANSWERS = new ConcurrentHashMap<>();
    private static volatile XP2PCallback callback;

    public static void setCallback(XP2PCallback cb) {
        callback = cb;
    }

    public static synchronized int startService(Context context, String id, String productId, String deviceName) {
        if (id == null || id.isEmpty()) return -1;
        STARTED.add(id);
        return 0;
    }

    public static synchronized void stopService(String id) {
        STARTED.remove(id);
        READY.remove(id);
    }

    /** The link comes up shortly after the parameters are set. */
    public static int setParamsForXp2pInfo(String id, String secretId, String secretKey, String xp2pInfo) {
        synchronized (XP2P.class) {
            if (!STARTED.contains(id)) return ERROR_NOT_STARTED;
        }
        MAIN.postDelayed(() -> {
            synchronized (XP2P.class) {
                if (!STARTED.contains(id)) return;
                READY.add(id);
            }
            XP2PCallback cb = callback;
            if (cb != null) cb.xp2pEventNotify(id, "ready", EVENT_READY);
        }, 100);
        return 0;
    }

    /** The HTTP-FLV prefix of a ready link; null when the link is not up. */
    public static synchronized String delegateHttpFlv(String id) {
        if (!READY.contains(id)) return null;
        return "http://127.0.0.1:17001/xp2p/" + id + "/";
    }

    /**
     * A test gives the simulated camera an SD card: a command holding {@code command} (e.g.
     * "cmd=get_record_index") gets {@code reply}; a null reply takes the answer back.
     */
    public static void answer(String command, String reply) {
        if (reply == null) ANSWERS.remove(command);
        else ANSWERS.put(command, reply);
    }

    /**
     * The simulated camera answers its status query with "ready" and has no SD card, so other
     * queries get no reply unless a test gave them one (answer).
     */
    public static String postCommandRequestSync(String id, byte[] command, int size, long timeoutUs) {
        synchronized (XP2P.class) {
            if (!READY.contains(id)) return "";
        }
        String cmd = command == null ? "" : new String(command);
        if (cmd.contains("cmd=get_device_st")) return "[{\"status\":0}]";
        for (Map.Entry<String, String> a : ANSWERS.entrySet()) {
            if (cmd.contains(a.getKey())) return a.getValue();
        }
        return "";
    }

    public static void startAvRecvService(String id, String params, boolean crypto) {
        MAIN.post(() -> {
            XP2PCallback cb = callback;
            if (cb != null) cb.xp2pEventNotify(id, "download end", EVENT_DOWNLOAD_END);
        });
    }

    public static void runSendService(String id, String params, boolean crypto) {
    }

    public static void stopSendService(String id, Object unused) {
    }
}
