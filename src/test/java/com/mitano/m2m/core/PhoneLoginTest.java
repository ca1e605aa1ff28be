/*
 * Signs a new number in through the real login screen. Setup resets the server, marks the login
 * screen as the running task and points ARouter at this test's app. It then ticks the terms box,
 * types the number, asks for a code and waits until the server holds one. Each test then submits
 * that code or a wrong one. The right code must start MainActivity with the user and token saved,
 * and the main screen then loads a zero-gold account and offers the new-user gift once. A wrong
 * code gives a toast and starts no screen.
 */
package com.mitano.m2m.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.login.LoginActivity;
import com.mitano.m2m.activity.user.UserGiftsActivity;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.server.ServerRequest;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J03: phone number + SMS code sign-in against the replacement server; a new number gets its gold account. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    private static final String PHONE = "13900000001";   // no user has it yet
    private ReplacementServer server;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        server.state().reset();
        RunningTask.topIs(LoginActivity.class);
        ARouterApp.useCurrent();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.ll_iv_select).performClick();   // agree to the terms
        ((EditText) activity.findViewById(R.id.etPhone)).setText(PHONE);
        activity.findViewById(R.id.btn_get_message).performClick();
        // Waiting on the server's stored code ensures the request is done before any test reads
        // the code.
        Waits.until("the SMS code", () -> server.state().section("core").path("codes").has(PHONE));
    }

    @Test
    public void issuedCodeSignsInANewNumberAndItsMainScreenLoadsItsGold() {
        String code = server.state().section("core").path("codes").path(PHONE).asText();
        ((EditText) activity.findViewById(R.id.etMessage)).setText(code);
        activity.findViewById(R.id.btn_login).performClick();

        Intent started = Waits.nextStarted(activity);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PHONE, Global.INSTANCE.getUserdata().getMobile());
        // The token in Global and the one saved in the basic preferences must match, so the
        // sign-in is held both in memory and on disk.
        assertEquals(Global.INSTANCE.getToken(), SPUtils.INSTANCE.getSP(activity, "basic").getString("token", ""));

        String userId = Global.INSTANCE.getUserdata().getId();
        // Clearing the gold data lets the wait below see only the account loaded for this new
        // user, not one left by an earlier test.
        Global.INSTANCE.setUserGoldData(null);
        SignedInUser.watchServiceBound();
        // Building from the intent the login screen started gives MainActivity the same extras as
        // a real launch.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started).setup();
        Waits.until("the new user's gold account", () -> Global.INSTANCE.getUserGoldData() != null
                && userId.equals(Global.INSTANCE.getUserGoldData().getUser_id()));
        // A new number's account starts at 0 gold, unlike the seeded user's 1200.
        assertEquals(0, Global.INSTANCE.getUserGoldData().getGold());
        main.destroy();
    }

    /** J05: a new number's home tab offers the new-user gift; its picture claims it into 我的礼品, and it is offered once. */
    @Test
    public void newNumberClaimsTheNewUserGiftOnce() {
        ((ObjectNode) server.state().root().path("ads").path("18").get(2)).put("is_effective", 0);   // no ad popup beside it
        ((EditText) activity.findViewById(R.id.etMessage)).setText(server.state().section("core").path("codes").path(PHONE).asText());
        activity.findViewById(R.id.btn_login).performClick();
        Intent started = Waits.nextStarted(activity);
        SignedInUser.watchServiceBound();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started).setup();
        View decor = main.get().getWindow().getDecorView();
        // iv_card_cat is the same popup picture the ad popup uses; with the ad row switched off
        // above, the picture here is the gift.
        Waits.until("the gift picture", () -> decor.findViewById(R.id.iv_card_cat) != null && decor.findViewById(R.id.iv_card_cat).isShown());
        decor.findViewById(R.id.iv_card_cat).performClick();
        Waits.until("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The 1.5 seconds of idle time let the screen move on to 我的礼品 after the success toast, so
        // its intent is there to read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent gifts = Waits.nextStarted(main.get());
        assertEquals(UserGiftsActivity.class.getName(), gifts.getComponent().getClassName());
        UserGiftsActivity list = Robolectric.buildActivity(UserGiftsActivity.class, gifts).setup().get();
        Waits.until("the gift listed", () -> Waits.withText(list.getWindow().getDecorView(), "新人5元话费券") != null);
        main.destroy();

        // The last gift check is kept, so the wait ends only once lastRequest returns a newer
        // request sent by the second screen.
        ServerRequest firstCheck = server.lastRequest("/v1/app/app_new_user_gift");
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, started).setup();
        Waits.until("the gift check", () -> server.lastRequest("/v1/app/app_new_user_gift") != firstCheck);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After that check and a second of idle time, no picture may appear, because the gift was
        // already claimed.
        assertNull(again.get().getWindow().getDecorView().findViewById(R.id.iv_card_cat));
        again.destroy();
    }

    @Test
    public void wrongCodeIsRefused() {
        String code = server.state().section("core").path("codes").path(PHONE).asText();
        ((EditText) activity.findViewById(R.id.etMessage)).setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.btn_login).performClick();

        Waits.until("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal must start no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
