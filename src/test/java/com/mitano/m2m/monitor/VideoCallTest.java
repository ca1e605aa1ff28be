package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.monitor.MonitorCallingActivity;
import com.mitano.m2m.activity.monitor.MonitorPreviewVideoActivity;
import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM.VideoPreViewState;
import com.mitano.m2m.core.SignedInUser;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.scalevideoplayer.VideoPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.jpush.android.service.JPushMessageReceiver;

/** J66: a camera's call push (type 9) opens the call screen over the main screen; answering plays the camera, hanging up ends the call;
 *  the app's own call from the live view reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = MonitorSession.start();
    }

    @Test
    public void callPushOpensTheCallAndAnswerPlays() {
        SignedInUser.watchServiceBound();
        Application app = RuntimeEnvironment.getApplication();
        // the ringtone (a raw resource) plays as media of a known length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED)
                    .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                    .putExtra(JPushMessageReceiver.EXTRA_EXTRA, "{\"KJPushType\":\"9\",\"KJPushName\":\"" + MonitorSession.CAMERA + "\"}"));

            ActivityController<MonitorCallingActivity> callScreen = MonitorSession.started(MonitorCallingActivity.class).setup();
            MonitorCallingActivity call = callScreen.get();
            assertEquals(MonitorSession.CAMERA, call.deviceName);
            assertEquals("邀您通话", ((TextView) call.findViewById(R.id.tvCallWord)).getText().toString());

            // the display hands the video view its surface
            TextureView texture = (TextureView) ((VideoPlayerView) call.findViewById(R.id.v_preview)).getChildAt(0);
            texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
            call.findViewById(R.id.ivMonitorCallHand).performClick();
            MonitorSession.untilLater("the call's video", () -> call.viewModel.getState().getValue() == VideoPreViewState.Playing);
            call.findViewById(R.id.ivMonitorCallUp2).performClick();   // hang up
            assertTrue(call.isFinishing());
            MonitorSession.started(MainActivity.class);
            callScreen.destroy();   // the ring count-down ends with its screen
        } finally {
            main.destroy();   // its push receiver goes with it
        }
    }

    /** From the camera's live view: 视频通话 calls the camera, 挂断 ends the call; the server keeps the call and its hang-up. */
    @Test
    public void liveViewCallAndHangUpReachTheServer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));   // the ringtone
        ActivityController<MainActivity> main = MonitorSession.main();
        try {
            MonitorSession.openCameraRow(main.get());
            ActivityController<MonitorPreviewVideoActivity> preview = MonitorSession.started(MonitorPreviewVideoActivity.class).setup();
            MonitorSession.untilLater("the live view", () -> preview.get().viewModel.getState().getValue() == VideoPreViewState.Playing);
            MonitorSession.tap(preview.get(), "视频通话");
            preview.pause();   // the live view steps back (and ends its session) as the call screen comes up
            ActivityController<MonitorCallingActivity> callScreen = MonitorSession.started(MonitorCallingActivity.class).setup();
            MonitorCallingActivity call = callScreen.get();
            TextureView texture = (TextureView) ((VideoPlayerView) call.findViewById(R.id.v_preview)).getChildAt(0);
            texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
            MonitorSession.untilLater("the call's video", () -> call.viewModel.getState().getValue() == VideoPreViewState.Playing);
            call.findViewById(R.id.ivMonitorCallUp2).performClick();   // the hang-up button over the word 挂断
            MonitorSession.untilLater("the hang-up at the server", () -> server.state().list("monitor", "calls").size() == 1
                    && server.state().list("monitor", "calls").get(0).has("hangupAt"));
            JsonNode kept = server.state().list("monitor", "calls").get(0);
            assertEquals(MonitorSession.CAMERA, kept.path("deviceName").asText());
            assertTrue(kept.has("callAt"));
            callScreen.destroy();
        } finally {
            main.destroy();
        }
    }
}
