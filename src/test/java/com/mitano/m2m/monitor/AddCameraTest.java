package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.MonitorData;
import com.mitano.m2m.activity.monitor.MonitorScanActivity;
import com.mitano.m2m.activity.monitor.addDev.Monitor4gNetworkOneActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceManuallyActivity;
import com.mitano.m2m.core.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J62: the product page lists the server's cameras; a scanned code that names a 4G camera opens the 4G set-up. */
@RunWith(RobolectricTestRunner.class)
public class AddCameraTest {

    @Before
    public void setUp() {
        MonitorSession.start();
    }

    @Test
    public void scannedCodeOpensTheSetUpOfItsProduct() {
        MonitorAddDeviceManuallyActivity page = Robolectric.buildActivity(MonitorAddDeviceManuallyActivity.class).setup().get();
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        Waits.until("the products", () -> grid.getAdapter().getItemCount() == 2);

        page.findViewById(R.id.btnScan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MonitorScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "{\"ProductId\":\"P4GCAM01\",\"DeviceName\":\"cam4g_new\"}"));

        MonitorSession.open(Monitor4gNetworkOneActivity.class);
        assertEquals("cam4g_new", MonitorData.getInstance().getMonitorScanData().getDeviceName());
        assertEquals(1, MonitorData.getInstance().getMonitorScanDeviceNet());
    }
}
