package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.monitor.MonitorCallingActivity;
import com.mitano.m2m.activity.monitor.MonitorPreviewVideoActivity;
import com.mitano.m2m.activity.monitor.MonitorShareActivity;
import com.mitano.m2m.activity.monitor.playback.MonitorPlayBackActivity;
import com.mitano.m2m.activity.monitor.setting.MonitorSettingActivity;
import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM.VideoPreViewState;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J65: the camera on the home tab opens its live view, which plays the stream its P2P link serves; the view turns
 * sideways and back, and its controls open the call, the playback, the settings and the sharing of the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = MonitorSession.start();
    }

    @Test
    public void cameraPlaysAndItsControlsOpen() {
        ActivityController<MainActivity> main = MonitorSession.main();
        try {
            cameraOnTheHomeTab(main.get());
        } finally {
            main.destroy();   // its push receiver goes with it
        }
    }

    private void cameraOnTheHomeTab(MainActivity main) {
        MonitorSession.openCameraRow(main);

        MonitorPreviewVideoActivity live = MonitorSession.open(MonitorPreviewVideoActivity.class);
        MonitorSession.untilLater("the stream", () -> live.viewModel.getState().getValue() == VideoPreViewState.Playing);
        assertEquals("xp2p-" + MonitorSession.CAMERA, live.getXp2pInfo());
        assertEquals(MonitorSession.CAMERA, server.lastRequest("/device/device_p2p_info").query().get("deviceName"));

        // sideways: the video fills the screen under its own title bar, whose arrow turns it back
        MonitorSession.tap(live, "全屏");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        assertTrue(live.findViewById(R.id.llTitleBar).isShown());
        live.findViewById(R.id.ivLeft).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.tbView).getVisibility());

        MonitorSession.tap(live, "视频通话");
        assertEquals(1, MonitorSession.started(MonitorCallingActivity.class).get().getIntent().getIntExtra("call", 0));
        MonitorSession.tap(live, "回放");
        MonitorSession.started(MonitorPlayBackActivity.class);
        MonitorSession.tap(live, "设置");
        MonitorSession.started(MonitorSettingActivity.class);
        live.findViewById(R.id.tbView).findViewById(R.id.ivRight).performClick();   // the title bar's share image
        MonitorSession.started(MonitorShareActivity.class);
    }
}
