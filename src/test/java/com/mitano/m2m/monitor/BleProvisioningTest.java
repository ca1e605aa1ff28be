package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.MonitorData;
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceSuccessActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorBluetoothSettingNetworkFourActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorBluetoothSettingNetworkThreeActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorBluetoothSettingNetworkTwoActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;
import com.tencent.iot.explorer.link.core.link.service.BleConfigService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** J63: Wi-Fi name and password are entered, the camera nearby is found over BLE, provisioned, bound and named next. */
@RunWith(RobolectricTestRunner.class)
public class BleProvisioningTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = MonitorSession.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        BleConfigService.get().setContext(app);   // as the splash screen leaves it
    }

    @Test
    public void cameraIsProvisionedAndBound() {
        MonitorBluetoothSettingNetworkTwoActivity.Companion.startAction();
        MonitorBluetoothSettingNetworkTwoActivity wifi = MonitorSession.open(MonitorBluetoothSettingNetworkTwoActivity.class);
        Waits.until("the camera platform's user", () -> !MonitorData.getInstance().getToken().isEmpty());
        wifi.binding.etWifiName.setText("home-wifi");
        wifi.binding.etPassword.setText("12345678");
        wifi.binding.btn.performClick();
        assertEquals("home-wifi", MonitorData.getInstance().getSsid());

        MonitorBluetoothSettingNetworkThreeActivity scan = MonitorSession.open(MonitorBluetoothSettingNetworkThreeActivity.class);
        RecyclerView nearby = scan.findViewById(R.id.recyclerView);
        MonitorSession.untilLater("the camera nearby", () -> nearby.getChildCount() == 1);
        nearby.getChildAt(0).findViewById(R.id.ll).performClick();

        MonitorSession.open(MonitorBluetoothSettingNetworkFourActivity.class);
        MonitorAddDeviceSuccessActivity done = MonitorSession.open(MonitorAddDeviceSuccessActivity.class);
        assertEquals(BleConfigService.SIM_DEVICE_NAME, done.deviceName);
        assertEquals(MonitorSession.USER_ID, MonitorSession.camera(server, BleConfigService.SIM_DEVICE_NAME).path("userId").asText());
    }
}
