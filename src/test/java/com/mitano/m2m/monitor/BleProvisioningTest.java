/*
 * Walks the Wi-Fi camera's BLE provisioning from the scanner's manual add to the success page,
 * with location, Bluetooth and Wi-Fi faked through Robolectric shadows in setUp. Each tap starts
 * the next screen, and MonitorSession.open builds it from the intent the app started. The taps
 * therefore have to follow the app's screen order. At the end, the success page must show the
 * simulated device's name, and the server's record for that camera must carry the seed user's id.
 */
package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.MonitorData;
import com.mitano.m2m.activity.monitor.MonitorScanActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceManuallyActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceSuccessActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorBluetoothSettingNetworkFourActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorBluetoothSettingNetworkOneActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorBluetoothSettingNetworkThreeActivity;
import com.mitano.m2m.activity.monitor.addDev.MonitorBluetoothSettingNetworkTwoActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;
import com.tencent.iot.explorer.link.core.link.service.BleConfigService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * J62/J63: from the scanner the Wi-Fi camera is picked by hand; after its reset guide the Wi-Fi is picked from the
 * list of those nearby (the list's rows answered no tap: its handler read another id than the row's) and its password
 * entered; the camera nearby is found over BLE, provisioned, bound to the user and named next.
 */
@RunWith(RobolectricTestRunner.class)
public class BleProvisioningTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = MonitorSession.start();
        Application app = RuntimeEnvironment.getApplication();
        // Grants the location and Bluetooth permissions up front, so the screens find them already
        // given.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        // The default adapter is switched on before any screen checks for Bluetooth.
        BluetoothAdapter.getDefaultAdapter().enable();
        // A single scan result with an SSID and a signal level; it is the only network the nearby
        // list can show, and it is later tapped by that name.
        ScanResult homeWifi = new ScanResult();   // the Wi-Fi the phone sees
        homeWifi.SSID = "home-wifi";
        homeWifi.level = -50;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(homeWifi));
        // GPS is reported as enabled, so location services read as on.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BleConfigService.get().setContext(app);   // as the splash screen leaves it
    }

    @Test
    public void cameraIsProvisionedAndBound() {
        // The scanner is built directly, and the provisioning path starts from its manual add
        // button.
        MonitorScanActivity scanner = Robolectric.buildActivity(MonitorScanActivity.class).setup().get();
        MonitorSession.tap(scanner, "手动添加设备");
        MonitorAddDeviceManuallyActivity products = MonitorSession.open(MonitorAddDeviceManuallyActivity.class);
        MonitorSession.tap(products, "WiFi摄像头");

        MonitorBluetoothSettingNetworkOneActivity guide = MonitorSession.open(MonitorBluetoothSettingNetworkOneActivity.class);
        MonitorSession.tap(guide, "已完成上述操作");
        MonitorSession.tap(guide, "下一步");

        MonitorBluetoothSettingNetworkTwoActivity wifi = MonitorSession.open(MonitorBluetoothSettingNetworkTwoActivity.class);
        // Waits until MonitorData holds a non-empty token before the network is switched.
        Waits.until("the camera platform's user", () -> !MonitorData.getInstance().getToken().isEmpty());
        MonitorSession.tap(wifi, "切换网络");
        MonitorSession.tap(wifi, "home-wifi");   // picked from the list of Wi-Fi nearby
        // Tapping the list row must copy its SSID into et_wifi_name.
        assertEquals("home-wifi", ((EditText) wifi.findViewById(R.id.et_wifi_name)).getText().toString());
        ((EditText) wifi.findViewById(R.id.et_password)).setText("12345678");
        MonitorSession.tap(wifi, "下一步");
        // After 下一步 the shared MonitorData singleton holds the chosen SSID, which the later
        // screens read.
        assertEquals("home-wifi", MonitorData.getInstance().getSsid());

        MonitorBluetoothSettingNetworkThreeActivity nearby = MonitorSession.open(MonitorBluetoothSettingNetworkThreeActivity.class);
        MonitorSession.tap(nearby, "连接设备");

        // The fourth screen is opened only so it runs; the success page it starts is opened next.
        MonitorSession.open(MonitorBluetoothSettingNetworkFourActivity.class);
        MonitorAddDeviceSuccessActivity done = MonitorSession.open(MonitorAddDeviceSuccessActivity.class);
        // The device name comes from the simulated BLE service's constant, not from a scanned
        // code.
        assertEquals(BleConfigService.SIM_DEVICE_NAME, done.deviceName);
        // camera returns null when the server lists no camera of that name, so this line also
        // fails in that case.
        assertEquals(MonitorSession.USER_ID, MonitorSession.camera(server, BleConfigService.SIM_DEVICE_NAME).path("userId").asText());
    }
}
