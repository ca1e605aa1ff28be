/*
 * Checks two refusals on the manual add-device screen. A scanned text that is not a camera code
 * gives a toast. A well-formed code for a camera held by another user goes through the 4G setup
 * steps and ends on the failure screen with its message.
 */
package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.addDev.Monitor4gNetworkOneActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceFailActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceManuallyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J62/J64: a code that names no camera is refused, and so is another user's camera, each with the app's message. */
@RunWith(RobolectricTestRunner.class)
public class WiredSetUpTest {

    @Before
    public void setUp() {
        MonitorSession.start();
    }

    @Test
    public void wrongCodeAndAnotherUsersCameraAreRefused() {
        MonitorAddDeviceManuallyActivity page = Robolectric.buildActivity(MonitorAddDeviceManuallyActivity.class).setup().get();
        MonitorSession.tap(page, "扫码添加");
        // Plain text with no product or device fields, so the scan is rejected before any setup
        // screen opens.
        MonitorSession.scanned(page, "hello");
        assertEquals("未能识别到二维码！", ShadowToast.getTextOfLatestToast());

        MonitorSession.tap(page, "扫码添加");
        // A well-formed code, so the flow goes on to the setup screen; the refusal only shows
        // after 添加设备.
        MonitorSession.scanned(page, "{\"ProductId\":\"P4GCAM01\",\"DeviceName\":\"cam4g_other\"}");
        Monitor4gNetworkOneActivity setUp = MonitorSession.open(Monitor4gNetworkOneActivity.class);
        MonitorSession.tap(setUp, "已完成上述操作");
        MonitorSession.tap(setUp, "添加设备");
        MonitorAddDeviceFailActivity refused = MonitorSession.open(MonitorAddDeviceFailActivity.class);
        assertEquals("设备已被其他用户绑定", ((TextView) refused.findViewById(R.id.textView72)).getText().toString());
    }
}
