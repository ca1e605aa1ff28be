package com.mitano.m2m.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.mitano.m2m.db.ObjectBox;
import com.mitano.m2m.db.watchDevice.WatchDevice;
import com.mitano.m2m.db.watchDevice.WatchDeviceObjectBox;
import com.mitano.m2m.db.watchDevice.WatchHealthData;
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox;
import com.mitano.m2m.db.watchDevice.WatchHeartData;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** J81: the store the Application opens at start keeps bound watches and health rows, keyed the way the DAOs say. */
@RunWith(RobolectricTestRunner.class)
public class WatchObjectBoxTest {
    private static final String ADDR = "AA:BB:CC:DD:EE:01";

    @Before
    public void setUp() {
        ReplacementServer.start();
        RuntimeEnvironment.getApplication(); // GlobalApplication.onCreate ran ObjectBox.init
    }

    @Test
    public void watchAndHealthRowsAreStoredMergedAndSurviveReopen() {
        WatchDeviceObjectBox.INSTANCE.addOrUpdateWatchDevice(new WatchDevice(0, "W1", ADDR, 0, 0L, 1, true, null));
        // the same address again updates the row instead of adding one
        WatchDeviceObjectBox.INSTANCE.addOrUpdateWatchDevice(new WatchDevice(0, "W1 renamed", ADDR, 0, 0L, 1, true, null));
        assertEquals(1, ObjectBox.INSTANCE.watchDeviceStore().getAll().size());

        WatchHealthObjectBox.INSTANCE.addOrUpdateWatchHealth(WatchHealthData.Companion.fromSamples(ADDR, 2, 2024, 5, 20,
                Arrays.asList(new WatchHeartData(2024, 5, 20, 8, 0, 0, 70), new WatchHeartData(2024, 5, 20, 9, 0, 0, 80))));
        // a second sync of the same day merges its samples (duplicates dropped) into the day's row
        WatchHealthObjectBox.INSTANCE.addOrUpdateWatchHealth(WatchHealthData.Companion.fromSamples(ADDR, 2, 2024, 5, 20,
                Arrays.asList(new WatchHeartData(2024, 5, 20, 9, 0, 0, 80), new WatchHeartData(2024, 5, 20, 10, 0, 0, 90))));
        WatchHealthObjectBox.INSTANCE.addOrUpdateWatchHealth(WatchHealthData.Companion.fromSamples(ADDR, 2, 2024, 5, 21,
                Arrays.asList(new WatchHeartData(2024, 5, 21, 7, 0, 0, 60))));

        // the store is opened again on the same files, as after a restart
        ObjectBox.INSTANCE.getStore().close();
        ObjectBox.INSTANCE.init(RuntimeEnvironment.getApplication());

        WatchDevice device = WatchDeviceObjectBox.INSTANCE.queryWatchDevice(ADDR, 0);
        assertNotNull(device);
        assertEquals("W1 renamed", device.getName());
        assertEquals(true, device.getShouldPairBeforeConnectGatt());
        assertNull(WatchDeviceObjectBox.INSTANCE.queryWatchDevice(ADDR, 1));

        List<WatchHealthData<?>> day = WatchHealthObjectBox.INSTANCE.queryWatchHealth(ADDR, 2, 2024, 5, 20, 0);
        assertEquals(1, day.size());
        List<WatchHeartData> samples = JSON.parseArray(day.get(0).getJson(), WatchHeartData.class);
        assertEquals(3, samples.size());
        assertEquals(0, WatchHealthObjectBox.INSTANCE.queryWatchHealth(ADDR, 5, 2024, 5, 20, 0).size());
        assertEquals(1, WatchHealthObjectBox.INSTANCE.queryWatchHealth(ADDR, 2, 2024, 5, 21, 0).size());
    }
}
