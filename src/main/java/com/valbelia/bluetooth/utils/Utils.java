package com.valbelia.bluetooth.utils;

import android.content.Context;

/**
 * Error texts for the log, and resource lookup by name.
 */
public final class Utils {
    private Utils() {
    }

    /**
     * "SimpleClassName: message".
     */
    public static String describe(Throwable e) {
        if (e == null) {
            return "null";
        }
        String msg = e.getMessage();
        return e.getClass().getSimpleName() + (msg == null ? "" : ": " + msg);
    }

    public static String getErrorString(Throwable e) {
        return describe(e);
    }

    public static String throwableToString(Throwable e) {
        return describe(e);
    }

    /**
     * The throwable and its causes, outermost first, joined by " <- ".
     */
    public static String getCauseChain(Throwable e) {
        StringBuilder sb = new StringBuilder(describe(e));
        Throwable cause = e == null ? null : e.getCause();
        for (int i = 0; cause != null && i < 8; i++, cause = cause.getCause()) {
            sb.append(" <- ").append(describe(cause));
        }
        return sb.toString();
    }

    public static String getStackTraceString(Throwable e) {
        return android.util.Log.getStackTraceString(e);
    }

    /**
     * 0 when the resource does not exist.
     */
    public static int getResId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
