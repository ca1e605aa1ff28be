package com.mitano.m2m;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ex.videosdk.base.BCApplication;
import com.kongzue.dialogx.DialogX;
import com.mitano.m2m.db.ObjectBox;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.utils.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application (android:name in the manifest): starts routing, dialogs and the local
 * database, and keeps the activities that are alive so that screens can reach the one on top and
 * exitApp can close them all.
 */
public class GlobalApplication extends BCApplication {

    private static GlobalApplication instance;

    /** Every created activity that is not destroyed yet, oldest first. */
    public final List<Activity> activitys = new ArrayList<>();

    /** The activity that was resumed last. */
    public Activity currentActivity;

    /** The camera call screen that receives the video connection's events. */
    public Activity monitorActivity;

    /** Whether the signed-in user's info was loaded in this process (MainActivity loads it once). */
    public boolean userInfoLoaded;

    public static GlobalApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        DialogX.init(this);
        ObjectBox.INSTANCE.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activitys.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activitys.remove(activity);
            }
        });
    }

    /** Keeps the signed-in user's info for the whole app. */
    public void loadUserInfo(UserData userInfo) {
        Global.INSTANCE.setUserdata(userInfo);
        userInfoLoaded = true;
    }

    /** The user signed out: the next sign-in loads the user info again. */
    public void onLogout() {
        userInfoLoaded = false;
    }

    /** The sign-in screen is showing: no user info is loaded until the next sign-in. */
    public void onAppResumed() {
        userInfoLoaded = false;
    }

    /** Finishes every open activity and ends the process. */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activitys)) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
