/*
 * Drives the splash screen's consent prompt. Agreeing stores IsAgreePolicy as true, starts
 * LoginActivity and finishes the splash. A first decline leaves the screen open, and closing the
 * next prompt finishes it with no consent stored and no activity started.
 */
package com.mitano.m2m.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.login.LoginActivity;
import com.mitano.m2m.core.ARouterApp;
import com.mitano.m2m.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J02: the splash screen asks for consent, goes on to login without a token, and exits when declined twice. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The looper is idled before the search so that a pending dialog is already on screen. It is
     * idled again after the click so that the click's posted work has run before the caller
     * asserts.
     */
    private static View click(SplashActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // the dialog on top first: the splash layout has a tv_skip of its own (the ad's skip)
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View v = null;
        // Windows are searched from the last one added down to the first, and the loop stops at
        // the first match, so a dialog's view wins over the splash layout's view with the same id.
        for (int i = decor.getChildCount() - 1; i >= 0 && v == null; i--) v = decor.getChildAt(i).findViewById(id);
        assertNotNull("view on screen: " + activity.getResources().getResourceEntryName(id), v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    @Before
    public void setUp() {
        ARouterApp.useCurrent();
    }

    @Test
    public void agreeingGoesOnToLogin() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The search starts at the top window, so this reaches the tv_skip of the consent dialog,
        // not the ad's skip.
        click(activity, R.id.tv_skip);
        assertTrue(SPUtils.getBoolean("IsAgreePolicy", false));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningTwiceExits() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(activity, R.id.tv_no);
        // One decline is not enough to exit. The screen must still be open for the second step,
        // iv_close, to finish it.
        assertTrue(!activity.isFinishing());
        click(activity, R.id.iv_close);
        assertTrue(activity.isFinishing());
        assertTrue(!SPUtils.getBoolean("IsAgreePolicy", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
