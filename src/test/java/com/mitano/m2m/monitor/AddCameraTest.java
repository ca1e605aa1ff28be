package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.monitor.addDev.Monitor4gNetworkOneActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceSuccessActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.fragment.HomeFragment;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J62/J64: on the home tab a camera is added by scanning its code: the code names a 4G camera, whose set-up binds it
 * to the user; it is named on the success page and listed on the server and in the home list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCameraTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = MonitorSession.start();
    }

    @Test
    public void cameraIsAddedByScanningItsCode() {
        ActivityController<MainActivity> main = MonitorSession.main();
        try {
            HomeFragment home = MonitorSession.homeTab(main.get());
            home.binding.llAdd.performClick();   // the home tab's add button
            MonitorSession.tap(main.get(), "摄像头");
            MonitorSession.scanned(main.get(), "{\"ProductId\":\"P4GCAM01\",\"DeviceName\":\"cam4g_new\"}");
        } finally {
            main.destroy();   // its push receiver goes with it
        }

        Monitor4gNetworkOneActivity setUp = MonitorSession.open(Monitor4gNetworkOneActivity.class);
        assertEquals("插入流量卡并开机，等待指示灯常亮", ((android.widget.TextView) setUp.findViewById(R.id.textRestartDev)).getText().toString());
        MonitorSession.tap(setUp, "已完成上述操作");
        MonitorSession.tap(setUp, "添加设备");

        MonitorAddDeviceSuccessActivity named = MonitorSession.open(MonitorAddDeviceSuccessActivity.class);
        assertEquals("cam4g_new", named.deviceName);
        MonitorSession.tap(named, "书房");
        assertEquals("书房", ((EditText) named.findViewById(R.id.input1)).getText().toString());
        MonitorSession.tap(named, "完成");

        Waits.until("the name on the server", () -> {
            JsonNode cam = MonitorSession.camera(server, "cam4g_new");
            return cam != null && "书房".equals(cam.path("monitorNickname").asText());
        });
        assertEquals(MonitorSession.USER_ID, MonitorSession.camera(server, "cam4g_new").path("userId").asText());
        boolean listed = false;
        for (JsonNode d : server.state().list("home", "devices")) {
            listed |= "cam4g_new".equals(d.path("deviceNumber").asText()) && d.path("platform").asInt() == 5
                    && "书房".equals(d.path("monitorNickname").asText());
        }
        assertTrue("the camera is in the home list", listed);
        MonitorSession.started(MainActivity.class);   // back to the main screen once named
    }
}
