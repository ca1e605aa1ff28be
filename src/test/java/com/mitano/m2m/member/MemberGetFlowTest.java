/*
 * Navigates to the /app/MemberGetFlow route through ARouter from a bare host activity. It checks
 * that the started Intent names MemberGetFlowActivity, builds that activity from the Intent, and
 * checks that its binding has a view model bound.
 */
package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.activity.member.MemberGetFlowActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.gold.GoldSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J59: the unreferenced data-flow gift page opens from its route with its view model bound. */
@RunWith(RobolectricTestRunner.class)
public class MemberGetFlowTest {

    @Test
    public void opensFromItsRoute() {
        GoldSession.start();
        // A plain Activity is built only to give ARouter a context to start the route from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/app/MemberGetFlow").navigation(host);
        Intent started = Waits.nextStarted(host);
        assertEquals(MemberGetFlowActivity.class.getName(), started.getComponent().getClassName());
        // The page is built from the exact Intent ARouter started, so any extras the route adds
        // come along.
        MemberGetFlowActivity page = Robolectric.buildActivity(MemberGetFlowActivity.class, started).setup().get();
        // A non-null view model on the binding is the whole check that the page bound its data.
        assertNotNull(page.binding.getViewModel());
    }
}
