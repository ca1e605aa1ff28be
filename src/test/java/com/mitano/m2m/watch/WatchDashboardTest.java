/*
 * Exercises the watch dashboard against a connected simulated watch. Opening it triggers a sync
 * whose heart and sleep records land in ObjectBox and fill the dashboard cards, and the health
 * pages opened from it chart those records. Each test first calls bind, which connects the watch
 * and stores a matching device row, and only then builds the dashboard from an intent carrying
 * that row. Started screens are not run automatically, so each page is built by hand from the
 * intent the shadow application recorded.
 */
package com.mitano.m2m.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.data.BarData;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.activity.watch.EcgActivity;
import com.mitano.m2m.activity.watch.EcgDetailActivity;
import com.mitano.m2m.activity.watch.HeartLateActivity;
import com.mitano.m2m.activity.watch.SleepActivity;
import com.mitano.m2m.activity.watch.WatchDeviceActivity;
import com.mitano.m2m.db.watchDevice.WatchDevice;
import com.mitano.m2m.db.watchDevice.WatchDeviceObjectBox;
import com.mitano.m2m.db.watchDevice.WatchECGData;
import com.mitano.m2m.db.watchDevice.WatchHealthData;
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox;
import com.mitano.m2m.db.watchDevice.WatchHeartData;
import com.valbelia.bluetooth.SimulatedWatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * J78 / J79: the dashboard of a bound, connected watch syncs heart rate and sleep from the simulated watch into
 * ObjectBox and shows them, and offers 重新连接 when the link drops; after the dashboard is closed and opened again,
 * the health pages chart the stored records and an ECG row opens its detail, which reads its date, speed and gain with
 * their labels and units.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchDashboardTest {
    private SimulatedWatch watch;
    private WatchDevice device;

    @Before
    public void setUp() {
        WatchTestSupport.start();
        WatchTestSupport.bindableService();
    }

    private ActivityController<WatchDeviceActivity> openDashboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchDeviceActivity.class)
                .putExtra("device", device).putExtra("imageUrl", "");
        // setup runs create, start and resume, so the returned controller holds a live, visible
        // dashboard.
        return Robolectric.buildActivity(WatchDeviceActivity.class, intent).setup();
    }

    private void bind(String address) {
        watch = new SimulatedWatch(address, "KCT W8");
        WatchTestSupport.connect(watch);
        // The stored row uses the same address as the simulated watch, so the dashboard's device
        // matches the connected link.
        device = new WatchDevice(0, "KCT W8", address, 0, System.currentTimeMillis(), 1, false, null);
        WatchDeviceObjectBox.INSTANCE.addOrUpdateWatchDevice(device);
    }

    @Test
    public void syncsHeartRateAndSleepIntoTheStoreAndShowsThem() {
        String address = "C0:FF:EE:00:20:01";
        bind(address);
        WatchDeviceActivity screen = openDashboard().get();

        // The heart card reads 80 once the sync has finished. The sleep card is awaited on its own
        // because it may fill later.
        WatchTestSupport.pump(() -> "80".contentEquals(screen.getBinding().tvHeartLate.getText()), "the heart card");
        WatchTestSupport.pump(() -> screen.getBinding().tvSleep.getText().length() > 0, "the sleep card");
        assertEquals("已连接", screen.getBinding().tvStatus.getText().toString());

        Calendar today = Calendar.getInstance();
        // Calendar months count from 0, hence the +1. Kind 2 is today's heart row, which holds two
        // samples with 72 first.
        List<WatchHealthData<?>> heart = WatchHealthObjectBox.INSTANCE.queryWatchHealth(address, 2,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), 0);
        assertEquals(1, heart.size());
        List<WatchHeartData> samples = JSON.parseArray(heart.get(0).getJson(), WatchHeartData.class);
        assertEquals(2, samples.size());
        assertEquals(Integer.valueOf(72), samples.get(0).getHeart());

        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Sleep is looked up under yesterday as kind 1, since the night starts at 23:10 the day
        // before.
        assertEquals(1, WatchHealthObjectBox.INSTANCE.queryWatchHealth(address, 1, yesterday.get(Calendar.YEAR),
                yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH), 0).size());
        // 23:10-02:30 deep and 02:30-06:45 light: 7 h 35 min
        assertEquals("7", screen.getBinding().tvSleep.getText().toString());
        // 3 h 20 min deep plus 4 h 15 min light gives 7 h 35 min, split over the hour and minute
        // fields.
        assertEquals("35", screen.getBinding().tvSleep2.getText().toString());

        // the watch drops the link: the dashboard offers 重新连接, which brings it back
        watch.reboot();
        // reboot drops the link. The offer shows only after the disconnect is noticed, and the
        // status then reads 连接断开.
        WatchTestSupport.pump(() -> screen.getBinding().tvReConnect.isShown(), "the reconnect offer");
        assertEquals("连接断开", screen.getBinding().tvStatus.getText().toString());
        WatchTestSupport.tap(screen, "重新连接");
        WatchTestSupport.pump(() -> "已连接".contentEquals(screen.getBinding().tvStatus.getText()), "the link back");
        // Once the link is back, the reconnect offer is hidden again.
        assertEquals(View.GONE, screen.getBinding().tvReConnect.getVisibility());
    }

    @Test
    public void healthPagesChartTheStoredRecordsAfterTheDashboardIsReopened() {
        String address = "C0:FF:EE:00:20:02";
        bind(address);
        ActivityController<WatchDeviceActivity> first = openDashboard();
        WatchTestSupport.pump(() -> "80".contentEquals(first.get().getBinding().tvHeartLate.getText()), "the first sync");
        // The first dashboard is destroyed before the second is built, so the second is a fresh
        // screen that must still get its data.
        first.pause().stop().destroy();

        WatchDeviceActivity screen = openDashboard().get();
        WatchTestSupport.pump(() -> "80".contentEquals(screen.getBinding().tvHeartLate.getText()), "the heart card again");

        WatchTestSupport.tap(screen, "心率");
        // The tap only records the start, so the page is built here from the recorded intent.
        Intent heartIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(heartIntent);
        assertEquals(HeartLateActivity.class.getName(), heartIntent.getComponent().getClassName());
        HeartLateActivity heartPage = Robolectric.buildActivity(HeartLateActivity.class, heartIntent).setup().get();
        // The chart data is polled because the page loads it after setup.
        WatchTestSupport.pump(() -> heartPage.getBinding().chart.getData().getEntryCount() > 0, "the heart chart");
        BarData bars = heartPage.getBinding().chart.getData();
        assertEquals(2, bars.getEntryCount());                       // the 08:00 and 09:00 hours
        assertEquals("72~80", heartPage.getBinding().tvHeartLate.getText().toString());

        WatchTestSupport.tap(screen, "睡眠");
        Intent sleepIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SleepActivity.class.getName(), sleepIntent.getComponent().getClassName());
        SleepActivity sleepPage = Robolectric.buildActivity(SleepActivity.class, sleepIntent).setup().get();
        // The sleep chart may have no data object yet, so null is checked before the entry count.
        WatchTestSupport.pump(() -> sleepPage.getBinding().chart.getData() != null
                && sleepPage.getBinding().chart.getData().getEntryCount() > 0, "the sleep chart");
        assertEquals("7小时35分钟", sleepPage.getBinding().tvSleep.getText().toString());

        // an ECG record of today (as KCTService stores one): its row's 查看详情 opens the detail
        WatchECGData ecg = new WatchECGData(System.currentTimeMillis(), 25, 10, 250, 76, new ArrayList<>());
        Calendar today = Calendar.getInstance();
        // Kind 6 files the record as today's ECG, so the ECG page lists it with its detail button.
        WatchHealthObjectBox.INSTANCE.addOrUpdateWatchHealth(WatchHealthData.Companion.fromSamples(address, 6,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), List.of(ecg)));
        WatchTestSupport.tap(screen, "心电");
        Intent ecgIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EcgActivity.class.getName(), ecgIntent.getComponent().getClassName());
        EcgActivity ecgPage = Robolectric.buildActivity(EcgActivity.class, ecgIntent).setup().get();
        WatchTestSupport.tap(ecgPage, "查看详情");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the ECG row opens its detail", detail);
        assertEquals(EcgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The record reaches the detail as the parcelable extra named data.
        assertEquals(Integer.valueOf(76), ((WatchECGData) detail.getExtras().getParcelable("data")).getHeartRate());
        View detailPage = Robolectric.buildActivity(EcgDetailActivity.class, detail).setup().get().getWindow().getDecorView();
        // Each label, value and unit must appear somewhere in the detail's view tree.
        for (String word : new String[]{"测量日期", "走速", "25", "mm/s", "增益", "10", "mm/mV"}) {
            assertNotNull("the detail reads " + word, Waits.withText(detailPage, word));
        }
    }
}
