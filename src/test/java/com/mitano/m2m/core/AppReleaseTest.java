/*
 * Drives the version display and the update check through real screens against the replacement
 * server, with a seeded user signed in. The about screen's check first answers 无版本更新. Once the
 * server's release is raised to 1.0.1, the main screen offers it and 暂不更新 closes the dialog. A
 * second check from a new about screen then starts the download page as a view intent, and the
 * server records the upgrade report.
 */
package com.mitano.m2m.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.AboutUsActivity;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.setting.SettingActivity;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J05: the app's version (from its manifest) is shown, and a newer release on the server is offered: closed or taken. */
@RunWith(RobolectricTestRunner.class)
public class AppReleaseTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = SignedInUser.start(SignedInUser.seedUser());
        SignedInUser.watchServiceBound();
    }

    @Test
    public void settingShowsTheAppVersion() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // 版本1.0.0 is the version this test expects from the manifest, so a changed version name
        // fails this lookup.
        assertNotNull(Waits.withText(setting.getWindow().getDecorView(), "版本1.0.0"));
    }

    @Test
    public void newerReleaseCanBeClosedOrTaken() {
        ActivityController<AboutUsActivity> about = Robolectric.buildActivity(AboutUsActivity.class).setup();
        about.get().findViewById(R.id.ll_xinxun_update).performClick();
        Waits.until("the answer to the version check", () -> "无版本更新".equals(ShadowToast.getTextOfLatestToast()));
        about.pause().stop().destroy();

        ((ObjectNode) server.state().section("core").path("release")).put("version", "1.0.1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Waits.clickText(main.get(), "暂不更新");
        Waits.until("the offer closed", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the dialog's closing animation
            return Waits.withText(main.get().getWindow().getDecorView(), "新版本更新") == null;
        });
        main.pause().stop().destroy();

        AboutUsActivity again = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        again.findViewById(R.id.ll_xinxun_update).performClick();
        Waits.clickText(again, "立即更新");
        // nextStarted yields the intent the screen started; the offer hands the download page over
        // as an ACTION_VIEW intent.
        Intent download = Waits.nextStarted(again);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://www.provider.example/app/download.html", download.getDataString());
        // The report is awaited rather than checked at once, since it may reach the server after
        // the intent has started.
        Waits.until("the upgrade reported", () -> server.lastRequest("/app_release/upgrade_success") != null);
    }
}
