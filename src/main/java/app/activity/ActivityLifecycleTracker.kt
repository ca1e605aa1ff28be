/*
 * Works as application-wide activity lifecycle callbacks. It keeps ActivityStack in step with
 * activity creation and destruction, and logs every other transition except state saving.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.ex.videosdk.ext.util.logd

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activities are added at creation, so the stack's order follows creation order, not which
        // activity is currently in front.
        ActivityStack.addActivity(activity)
        logd("onActivityCreated : ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        logd("onActivityDestroyed : ${activity.localClassName}")
        ActivityStack.removeActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        logd("onActivityPaused : ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        logd("onActivityResumed : ${activity.localClassName}")
    }

    /**
     * Left empty, because saving instance state changes nothing in the stack.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        logd("onActivityStarted : ${activity.localClassName}")
    }

    override fun onActivityStopped(activity: Activity) {
        logd("onActivityStopped : ${activity.localClassName}")
    }
}
