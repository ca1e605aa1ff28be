package com.mitano.m2m.utils;

import android.util.Log;

/** Short log calls of the utilities (tag "L"). */
public abstract class L {
    public static void e(String msg) {
        Log.e("L", msg);
    }
}
