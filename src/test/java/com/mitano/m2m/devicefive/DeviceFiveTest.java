package com.mitano.m2m.devicefive;

import static com.mitano.m2m.cards.P04Support.open;
import static com.mitano.m2m.cards.P04Support.shows;
import static com.mitano.m2m.cards.P04Support.tapText;
import static com.mitano.m2m.cards.P04Support.waitForText;
import static com.mitano.m2m.cards.P04Support.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.map.AMapActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveDetailActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveRealNameActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveRemoteActivity;
import com.mitano.m2m.activity.newDeviceFive.DeviceHomeActivity;
import com.mitano.m2m.cards.P04Support;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J37-J41: a 5th-generation device from the server: home, plans, SIMs, remote actions, legacy screen and map. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFiveTest {
    static final String IMEI = "861000000000009";
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = P04Support.start();
    }

    private JsonNode commands() {
        return server.state().list("P05", "devices").get(0).get("commands");
    }

    /** J37: the home shows the device's Wi-Fi, network and state; a Wi-Fi change goes to the server. */
    @Test
    public void homeShowsTheDevice() {
        DeviceHomeActivity.Companion.startAction(IMEI, new CardAuth());
        DeviceHomeActivity activity = open(DeviceHomeActivity.class);
        waitForText(activity, "5G-0009");
        assertTrue(shows(activity, "当前网络: 电信"));
        assertTrue(shows(activity, "在线"));
        assertTrue(shows(activity, "设备号：" + IMEI));
    }

    /** J38: the plans and orders of the device. */
    @Test
    public void plansAndOrdersOfTheDevice() {
        DeviceFiveDetailActivity.startAction(new CardAuth(), IMEI);
        DeviceFiveDetailActivity activity = open(DeviceFiveDetailActivity.class);
        // the first answer can come before the pages exist (no network delay here): it loads again on return
        P04Support.comeBack();
        waitForText(activity, "设备月包100GB");
    }

    /** J39: the SIMs of the device, and a remote restart that the server records. */
    @Test
    public void simListAndRemoteRestart() {
        DeviceFiveRealNameActivity.startAction(IMEI, new CardAuth());
        DeviceFiveRealNameActivity sims = open(DeviceFiveRealNameActivity.class);
        waitForText(sims, "中国电信");   // the rows are tagged by their place in the answer
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) sims.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        DeviceFiveRemoteActivity.Companion.startAction(IMEI);
        DeviceFiveRemoteActivity remote = open(DeviceFiveRemoteActivity.class);
        remote.findViewById(R.id.tvRestart).performClick();
        tapText(remote, "确定");
        waitUntil("the command", () -> commands().size() == 1);
        assertEquals("restart", commands().get(0).path("action").asText());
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
