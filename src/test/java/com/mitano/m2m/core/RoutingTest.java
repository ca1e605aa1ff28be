/*
 * Builds the splash screen under Robolectric with an extra, then checks three results of ARouter's
 * start-up in turn. The extra lands in the screen's injected field. A path navigated from that
 * screen starts the sign-in screen. The serialization provider looked up by its interface is the
 * app's own class.
 */
package com.mitano.m2m.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.activity.SplashActivity;
import com.mitano.m2m.activity.login.LoginActivity;
import com.mitano.m2m.utils.ARouterSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J06: ARouter, started by the app, finds the app's routes, its providers and the screens' injectors. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    @Test
    public void routesProvidersAndInjection() {
        Intent intent = new Intent().putExtra("isToMain", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).create().get();
        assertTrue("the @Autowired extra is injected", splash.isToMain);

        // The splash is passed as the context, so the started intent is recorded on its shadow; if
        // nothing was started, the next line throws on null.
        ARouter.getInstance().build("/app/login").navigation(splash);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        assertTrue(ARouter.getInstance().navigation(SerializationService.class) instanceof ARouterSerializer);
    }
}
