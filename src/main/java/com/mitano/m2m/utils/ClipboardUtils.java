/*
 * Wraps the system clipboard for app code. Each static method fetches the ClipboardManager from
 * the GlobalApplication instance on every call, so GlobalApplication.getInstance() must return a
 * live application before any of them runs. Callers can clear, copy and read the clipboard, and
 * add or remove change listeners.
 */
package com.mitano.m2m.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.mitano.m2m.GlobalApplication;

public abstract class ClipboardUtils {
    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) GlobalApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Clears by placing an empty plain-text clip with a null label; a clip still exists, so
        // getClipboardText afterwards returns an empty string.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
    }

    public static void addChangedListener(ClipboardManager.OnPrimaryClipChangedListener listener) {
        ClipboardManager clipboard = (ClipboardManager) GlobalApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(listener);
    }

    public static void copyText(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) GlobalApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Labels the clip with the app's package name.
        clipboard.setPrimaryClip(ClipData.newPlainText(GlobalApplication.getInstance().getPackageName(), text));
    }

    public static CharSequence getClipboardText() {
        ClipboardManager cmb = (ClipboardManager) GlobalApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cmb.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // Only the first item is read; coerceToText turns a non-text item such as a URI or
            // intent into text, and a null result falls through to the empty string.
            CharSequence text = clip.getItemAt(0).coerceToText(GlobalApplication.getInstance());
            if (text != null) return text;
        }
        return "";
    }

    public static void removeChangedListener(ClipboardManager.OnPrimaryClipChangedListener listener) {
        ClipboardManager clipboard = (ClipboardManager) GlobalApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Pass the same listener instance that was given to addChangedListener, or nothing is
        // removed.
        clipboard.removePrimaryClipChangedListener(listener);
    }
}
