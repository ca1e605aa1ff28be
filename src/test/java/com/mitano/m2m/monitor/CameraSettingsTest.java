/*
 * Opens the seed camera's settings, goes into the indicator group and switches the status light
 * off. It then checks that the server's camera model holds "0" for StatusLightSwitch. statusLight
 * builds the whole path anew on each call, so the second check reads a newly opened screen rather
 * than the first one.
 */
package com.mitano.m2m.monitor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.setting.MonitorSettingActivity;
import com.mitano.m2m.activity.monitor.setting.MonitorSettingItemActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J69: the settings list comes from the camera's model; a setting switched off is kept on the server and shown so again. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = MonitorSession.start();
    }

    private SwitchButton statusLight() {
        MonitorSettingActivity.Companion.startAction(MonitorSession.seedCamera());
        MonitorSettingActivity settings = MonitorSession.open(MonitorSettingActivity.class);
        RecyclerView groups = settings.findViewById(R.id.recyclerView);
        // The groups come from the camera's model, and exactly 4 are expected before the indicator
        // group is tapped.
        Waits.until("the setting groups", () -> groups.getAdapter().getItemCount() == 4);
        MonitorSession.tap(settings, "指示灯");
        MonitorSettingItemActivity light = MonitorSession.open(MonitorSettingItemActivity.class);
        // The row is found through its text, and the switch is taken from inside that row.
        return (SwitchButton) MonitorSession.row(light, "状态指示灯").findViewById(R.id.switchButton);
    }

    @Test
    public void switchedOffSettingIsKept() {
        SwitchButton light = statusLight();
        assertTrue(light.isChecked());
        light.toggle(false);   // the user flips the switch
        // The server stores the setting as the string "0", so the comparison is on text, not on a
        // number.
        Waits.until("the setting on the server", () ->
                "0".equals(MonitorSession.camera(server, MonitorSession.CAMERA).path("model").path("StatusLightSwitch").asText()));

        // A second, fresh pass through the screens must show the switch off, so its state comes
        // from the server.
        assertFalse(statusLight().isChecked());
    }
}
