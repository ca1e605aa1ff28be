package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;

import com.mitano.m2m.activity.monitor.MonitorPreviewVideoActivity;
import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM.VideoPreViewState;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J65: the live view of a camera gets its P2P link from the server and plays the stream the link serves. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = MonitorSession.start();
    }

    @Test
    public void cameraStreamPlays() {
        MonitorPreviewVideoActivity.Companion.startAction(MonitorSession.CAMERA, "", "客厅", "");
        MonitorPreviewVideoActivity live = MonitorSession.open(MonitorPreviewVideoActivity.class);
        MonitorSession.untilLater("the stream", () -> live.viewModel.getState().getValue() == VideoPreViewState.Playing);

        assertEquals("xinXunP4GCAM01/" + MonitorSession.CAMERA, live.getDeviceInfo().getId());
        assertEquals("xp2p-" + MonitorSession.CAMERA, live.getXp2pInfo());
        assertEquals(MonitorSession.CAMERA, server.lastRequest("/device/device_p2p_info").query().get("deviceName"));
    }
}
