/*
 * Checks under Robolectric that the manifest's Application is a GlobalApplication, that its
 * getInstance and BCApplication's static instance both point at it with the shared view models
 * created, and that it tracks an activity it sees start. The activity is then finished through
 * exitApp and, once destroyed, is no longer in the app's list.
 */
package com.mitano.m2m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ex.videosdk.base.BCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J01: the Application named by the manifest is created and its init runs. */
@RunWith(RobolectricTestRunner.class)
public class GlobalApplicationTest {

    @Test
    public void applicationFromTheManifestStartsAndTracksActivities() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalApplication);
        GlobalApplication app = GlobalApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        // BCApplication's init: the shared view models exist
        assertSame(app, BCApplication.instance);
        assertTrue(BCApplication.appViewModelInstance != null && BCApplication.eventViewModelInstance != null);

        // setup() takes the activity through create, start, resume and visible, so the app has
        // seen its whole start before currentActivity and the list are read.
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        assertSame(c.get(), app.currentActivity);
        assertEquals(1, app.activitys.size());
        app.exitApp();
        assertTrue(c.get().isFinishing());
        // The list is checked only after destroy, so the check covers the activity's destroy step
        // and not just its finishing.
        c.destroy();
        assertFalse(app.activitys.contains(c.get()));
    }
}
