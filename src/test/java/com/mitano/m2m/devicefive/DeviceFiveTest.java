package com.mitano.m2m.devicefive;

import static com.mitano.m2m.cards.CardsSupport.open;
import static com.mitano.m2m.cards.CardsSupport.shows;
import static com.mitano.m2m.cards.CardsSupport.waitForText;
import static com.mitano.m2m.cards.CardsSupport.waitUntil;
import static com.mitano.m2m.devicefive.DeviceFiveSupport.opened;
import static com.mitano.m2m.core.Waits.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.map.AMapActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveDetailActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveMealActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveNetActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveRealNameActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveRemoteActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceHomeActivity;
import com.mitano.m2m.cards.CardsSupport;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J37-J41: a 5th-generation device from the server: home, plans, network, SIMs, remote actions, legacy screen and map. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFiveTest {
    static final String IMEI = "861000000000009";
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = CardsSupport.start();
    }

    private JsonNode device() {
        return server.state().list("deviceFive", "devices").get(0);
    }

    private JsonNode lastCommand() {
        JsonNode commands = device().get("commands");
        return commands.get(commands.size() - 1);
    }

    private DeviceHomeActivity home() {
        DeviceHomeActivity.Companion.startAction(IMEI, new CardAuth());
        DeviceHomeActivity home = opened(DeviceHomeActivity.class);
        waitForText(home, "5G-0009");
        return home;
    }

    /** J37: the home shows the device's Wi-Fi, network and state; a Wi-Fi name typed in its dialog goes to the server. */
    @Test
    public void homeShowsTheDeviceAndChangesItsWifi() {
        DeviceHomeActivity home = home();
        assertTrue(shows(home, "当前网络: 电信"));
        assertTrue(shows(home, "在线"));
        assertTrue(shows(home, "设备号：" + IMEI));

        clickText(home, "修改WiFi");
        ((EditText) home.getWindow().getDecorView().findViewById(R.id.et_wifi_name)).setText("5G-Home");
        clickText(home, "确定");
        waitUntil("the new name", () -> "5G-Home".equals(device().path("home").path("device").path("ssid").asText()));
    }

    /** J38: from the home, the plan and order D2001 of the device; a plan bought there is ordered for the signed-in user. */
    @Test
    public void plansOrdersAndPurchase() {
        DeviceHomeActivity home = home();
        clickText(home, "套餐明细");
        // the usage answer comes before the pages are made (no network delay here): they take it when they are made
        DeviceFiveDetailActivity detail = opened(DeviceFiveDetailActivity.class);
        waitForText(detail, "设备月包100GB");
        clickText(detail, "历史订单");
        waitForText(detail, "订单编号：D2001");
        clickText(detail, "卡券兑换");
        assertEquals(WebActivity.class.getName(), Waits.nextStarted(detail).getComponent().getClassName());

        clickText(detail, "立即充值");
        DeviceFiveMealActivity meal = opened(DeviceFiveMealActivity.class);
        View page = meal.getWindow().getDecorView();
        waitUntil("the plan", () -> page.findViewById(R.id.btn_meal_buy) != null);
        page.findViewById(R.id.btn_meal_buy).performClick();
        waitUntil("the pay sheet", () -> page.findViewById(R.id.btn_pay) != null);
        page.findViewById(R.id.btn_pay).performClick();

        JsonNode orders = server.state().list("cards", "payOrders");
        waitUntil("the order", () -> orders.size() == 1);
        JsonNode request = orders.get(0).path("request");
        assertEquals(IMEI, request.path("imei").asText());
        assertEquals("31", request.path("rating_id").asText());
        // the user as the server's user info gives it (its account), which the plan screen loaded
        assertEquals("100001", request.path("user_id").asText());
    }

    /** J39: from the home, a network switch, a SIM's real-name step and a remote restart. */
    @Test
    public void networkSimAndRemoteCommands() {
        DeviceHomeActivity home = home();
        clickText(home, "切换网络");
        DeviceFiveNetActivity net = opened(DeviceFiveNetActivity.class);
        clickText(net, "中国联通");
        clickText(net, "确定");
        waitUntil("the switch", () -> device().get("commands").size() == 1);
        assertEquals("operator_switch", lastCommand().path("action").asText());
        assertEquals("2", lastCommand().path("opcode").asText());

        clickText(home, "实名认证");
        DeviceFiveRealNameActivity sims = opened(DeviceFiveRealNameActivity.class);
        waitForText(sims, "已实名");   // the rows are tagged by their place in the answer: 中国电信 first
        // a row's button reaches the screen; the device has a plan, so the SIM goes on to its operator's real-name page
        clickText(sims, "去实名");
        waitUntil("the operator look-up", () -> server.lastRequest("/v1/app/cards/operator") != null);
        assertEquals("89860000000000000502", server.lastRequest("/v1/app/cards/operator").param("iccid"));
        // its operator's page opens in the browser at a whole address
        Intent page = Waits.nextStarted(null);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().startsWith("https://eqserver.example/realName/operatorName?iccid=89860000000000000502"));

        clickText(home, "远程控制");
        DeviceFiveRemoteActivity remote = opened(DeviceFiveRemoteActivity.class);
        clickText(remote, "远程重启");
        clickText(remote, "确定");
        waitUntil("the restart", () -> device().get("commands").size() == 2);
        assertEquals("restart", lastCommand().path("action").asText());
    }

    /** J40: the older device screen shows the same device. */
    @Test
    public void legacyScreenShowsTheDevice() {
        ARouter.getInstance().build("/app/DeviceFive").withString("imei", IMEI).navigation();
        DeviceFiveActivity activity = open(DeviceFiveActivity.class);
        waitForText(activity, "5G-0009");
    }

    /** J41: the map screen loads the network points around the phone's location. */
    @Test
    public void mapScreenLoadsPoints() {
        AMapActivity.Companion.startAction();
        AMapActivity activity = open(AMapActivity.class);
        waitUntil("the points", () -> activity.getViewModel().getDeviceMapDataList().getValue() != null);
        assertEquals(2, activity.getViewModel().getDeviceMapDataList().getValue().size());
    }
}
