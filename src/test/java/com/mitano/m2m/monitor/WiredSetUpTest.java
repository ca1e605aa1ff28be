package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.MonitorData;
import com.mitano.m2m.activity.monitor.addDev.Monitor4gNetworkOneActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceSuccessActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.data.MonitorScanData;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J64: a scanned 4G camera is bound to the user, named on the success page and listed on the server and in the home list. */
@RunWith(RobolectricTestRunner.class)
public class WiredSetUpTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = MonitorSession.start();
    }

    @Test
    public void scannedCameraIsBoundNamedAndListed() {
        MonitorData.getInstance().setMonitorScanData(new MonitorScanData("P4GCAM01", "cam4g_new", ""));
        Monitor4gNetworkOneActivity.Companion.startAction();
        Monitor4gNetworkOneActivity setUp = MonitorSession.open(Monitor4gNetworkOneActivity.class);
        setUp.findViewById(R.id.ll_agree).performClick();
        setUp.findViewById(R.id.btn).performClick();

        MonitorAddDeviceSuccessActivity named = MonitorSession.open(MonitorAddDeviceSuccessActivity.class);
        assertEquals("cam4g_new", named.deviceName);
        ((EditText) named.findViewById(R.id.input1)).setText("书房");
        named.findViewById(R.id.btnFinish).performClick();

        Waits.until("the name on the server", () -> {
            JsonNode cam = MonitorSession.camera(server, "cam4g_new");
            return cam != null && "书房".equals(cam.path("monitorNickname").asText());
        });
        assertEquals(MonitorSession.USER_ID, MonitorSession.camera(server, "cam4g_new").path("userId").asText());
        boolean listed = false;
        for (JsonNode d : server.state().list("P03", "devices")) {
            listed |= "cam4g_new".equals(d.path("deviceNumber").asText()) && d.path("platform").asInt() == 5
                    && "书房".equals(d.path("monitorNickname").asText());
        }
        assertTrue("the camera is in the home list", listed);
    }
}
