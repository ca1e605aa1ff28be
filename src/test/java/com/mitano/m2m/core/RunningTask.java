package com.mitano.m2m.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The app's task as a device reports it (Robolectric's list is empty): LoginActivity.onStart reads its top screen. */
public final class RunningTask {
    private RunningTask() {
    }

    public static void topIs(Class<? extends Activity> screen) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, screen);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
    }
}
