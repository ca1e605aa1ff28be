package com.mitano.m2m.cards;

import static com.mitano.m2m.cards.CardsSupport.open;
import static com.mitano.m2m.core.Waits.clickText;
import static com.mitano.m2m.core.Waits.until;
import static com.mitano.m2m.core.Waits.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.ConnectionSpeedActivity;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.device.DeviceActivity;
import com.mitano.m2m.activity.device.DeviceTwoActivity;
import com.mitano.m2m.activity.device.DeviceXinXunActivity;
import com.mitano.m2m.activity.home.LookUpActivity;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J29-J31: the speed test and the card-pool routers, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class RouterScreensTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = CardsSupport.start();
    }

    /** J29: a speed test downloads the test file, shows what it measured and reports that to the server. */
    @Test
    public void speedTestReportsWhatItMeasured() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ARouter.getInstance().build("/app/ConnectionSpeed").withInt("task_id", 7).navigation();
        ConnectionSpeedActivity activity = open(ConnectionSpeedActivity.class);
        clickText(activity, "开始测速");
        // the app's clock runs while the test waits (the download takes its time on the server)
        until("the result upload", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return server.state().list("cards", "speedTests").size() == 1;
        });
        JsonNode result = server.state().list("cards", "speedTests").get(0);
        assertEquals("13800000000", result.path("deviceId").asText());
        assertEquals("1", result.path("operator").asText());
        assertTrue(result.path("download").asDouble() > 0);
        assertEquals(result.path("download").asText(), ((TextView) activity.findViewById(R.id.tv_down_speed)).getText().toString());
    }

    /** J30: the MiFi row of the home tab opens the MiFi screen with its Wi-Fi as the card pool reports it. */
    @Test
    public void homeTabMifiOpensItsScreen() {
        ActivityController<MainActivity> main = CardsSupport.tapHomeRow("860000000000001");
        DeviceActivity activity = open(DeviceActivity.class);
        until("MiFi-0101", () -> withText(activity.getWindow().getDecorView(), "MiFi-0101") != null);
        assertNotNull(withText(activity.getWindow().getDecorView(), "89860000000000000101"));
        main.destroy();
    }

    /** J30: 切换网络 on the MiFi screen, then 中国联通: the app says so and the card pool's first operator is 联通 (0). */
    @Test
    public void mifiSwitchesItsOperator() {
        ActivityController<MainActivity> main = CardsSupport.tapHomeRow("860000000000001");
        DeviceActivity activity = open(DeviceActivity.class);
        until("MiFi-0101", () -> withText(activity.getWindow().getDecorView(), "MiFi-0101") != null);
        clickText(activity, "切换网络");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中国联通");
        until("切换成功，请稍后查询", () -> withText(activity.getWindow().getDecorView(), "切换成功，请稍后查询") != null);
        assertEquals(0, server.state().section("cards").path("routers").path("yizheng").get(0).path("network").asInt());
        main.destroy();
    }

    /** J31: 切换网络 on a looked-up Yuntu router, then 切换到中国联通: the app says so and the router's operator is 联通 (2). */
    @Test
    public void yuntuSwitchesItsOperator() {
        LookUpActivity lookUp = Robolectric.buildActivity(LookUpActivity.class).setup().get();
        DeviceTwoActivity yuntu = lookedUp(lookUp, "862000000000301", DeviceTwoActivity.class);
        until("在线", () -> withText(yuntu.getWindow().getDecorView(), "在线") != null);
        clickText(yuntu, "切换网络");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "切换到中国联通");
        until("切换成功，请稍后查询", () -> "切换成功，请稍后查询".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.state().section("cards").path("routers").path("yuntu").get(0).path("operator").asInt());
    }

    /** J31: the look-up of a Yuntu and of a XinXun router's IMEI opens that router's screen with its state. */
    @Test
    public void lookedUpRoutersOpenTheirScreens() {
        LookUpActivity lookUp = Robolectric.buildActivity(LookUpActivity.class).setup().get();
        DeviceTwoActivity yuntu = lookedUp(lookUp, "862000000000301", DeviceTwoActivity.class);
        until("在线", () -> withText(yuntu.getWindow().getDecorView(), "在线") != null);

        DeviceXinXunActivity xinxun = lookedUp(lookUp, "863000000000401", DeviceXinXunActivity.class);
        until("XinXun-0401", () -> withText(xinxun.getWindow().getDecorView(), "XinXun-0401") != null);
    }

    /** The user types the router's IMEI into 查询 and confirms; the router's screen opens. */
    private static <T extends Activity> T lookedUp(LookUpActivity lookUp, String imei, Class<T> screen) {
        lookUp.binding.deviceNumber.setText(imei);
        lookUp.binding.btnConfirm.performClick();
        return open(screen);
    }
}
