/*
 * Builds a static table from each Lifecycle.Event ordinal to a case number: 1 for ON_RESUME, 2 for
 * ON_PAUSE, 3 for ON_DESTROY, and 0 for every other event.
 */
package com.ex.videosdk.base.adapter.viewpage2;

import androidx.lifecycle.Lifecycle;

/**
 * {@link Lifecycle.Event} 的 switch 映射表
 */
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] cases = new int[Lifecycle.Event.values().length];
        // If a constant is absent from the Lifecycle.Event loaded at run time, NoSuchFieldError is
        // caught, its slot stays 0, and the rest of the table still fills.
        try {
            cases[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = cases;
    }
}
