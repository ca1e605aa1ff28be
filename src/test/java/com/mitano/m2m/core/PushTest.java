package com.mitano.m2m.core;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mitano.m2m.activity.monitor.utils.MonitorBroadcast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.service.JPushMessageReceiver;

/** J08: a camera hang-up push (type 10) reaches the app's receiver and is passed on inside the app. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void hangUpPushIsBroadcastInTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        MonitorBroadcast.Companion.getInstance().destroyBroadcast();   // no main screen is open in this test
        List<String> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction() + ":" + intent.getStringExtra("deviceName"));
            }
        }, new IntentFilter("MonitorHungUpAction"));

        Intent push = new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED)
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, "{\"KJPushType\":\"10\",\"KJPushName\":\"客厅摄像头\"}");
        app.sendBroadcast(push);   // the push channel's broadcast, to the receiver the manifest declares
        Waits.until("the hang-up", () -> !heard.isEmpty());

        assertEquals(List.of("MonitorHungUpAction:客厅摄像头"), heard);
    }
}
