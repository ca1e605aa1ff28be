package com.mitano.m2m.core;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * ARouter is set up once per JVM (ARouter.init skips later calls) and keeps the first test's Application, while each
 * Robolectric test has its own: screens started without a context (navigation()) must start from this test's app.
 */
public final class ARouterApp {
    private ARouterApp() {
    }

    public static void useCurrent() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
