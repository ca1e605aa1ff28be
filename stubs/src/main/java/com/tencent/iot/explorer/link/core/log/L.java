// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): the SDK's log switch.
package com.tencent.iot.explorer.link.core.log;

public class L {
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;

    private static boolean log = true;
    private static int level = LEVEL_DEBUG;

    public static void setLog(boolean enable) {
        log = enable;
    }

    public static void setLOG_LEVEL(int logLevel) {
        level = logLevel;
    }
}
