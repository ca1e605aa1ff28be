package com.mitano.m2m.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.mitano.m2m.GlobalApplication;

/**
 * Short messages on screen from anywhere (also from network threads): each new message replaces
 * the one still showing.
 */
public abstract class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void show(CharSequence msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /** duration: Toast.LENGTH_SHORT/LENGTH_LONG or milliseconds; more than 2000 ms shows the long toast. */
    public static void showToast(CharSequence msg, int duration) {
        int length = duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            display(msg, length);
        } else {
            MAIN.post(() -> display(msg, length));
        }
    }

    public static void showLongToast(CharSequence msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    private static void display(CharSequence msg, int length) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(GlobalApplication.getContext(), msg, length);
        toast.show();
    }
}
