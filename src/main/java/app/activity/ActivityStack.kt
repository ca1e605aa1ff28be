/*
 * Holds activities in a shared, app-wide list ordered by when they were added.
 */
package app.activity

import android.app.Activity

import java.util.LinkedList

object ActivityStack {

    val activities = LinkedList<Activity>()

    fun addActivity(activity: Activity) {
        if (activities.contains(activity)) {
            // Re-adding an activity moves it to the tail, so the list never holds duplicates;
            // contains was true, so last cannot throw on an empty list.
            if (activities.last != activity) {
                activities.remove(activity)
                activities.add(activity)
            }
        } else {
            activities.add(activity)
        }
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }
}
