/*
 * Drives the KCT background service with packets the simulated watch sends unprompted, and checks
 * both outcomes. A pushed heart history ends up as an ObjectBox health row of kind 2 for the
 * watch's address and day, and that row's JSON holds the samples. A live reading reaches the
 * callback set with setHeartCallback. setUp creates the service and makes it bindable, and the
 * watch must be connected before it notifies.
 */
package com.mitano.m2m.watch;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.mitano.m2m.db.watchDevice.WatchHealthData;
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox;
import com.mitano.m2m.db.watchDevice.WatchHeartData;
import com.mitano.m2m.utils.KCT.KCTService;
import com.valbelia.bluetooth.SimulatedWatch;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J80: the background service decodes what the connected watch sends by itself: a heart history is stored in
 * ObjectBox under the watch's address, a live heart reading goes to the heart callback.
 */
@RunWith(RobolectricTestRunner.class)
public class KCTServiceTest {
    private static final String ADDR = "C0:FF:EE:00:30:01";
    private KCTService service;

    @Before
    public void setUp() {
        WatchTestSupport.start();
        service = WatchTestSupport.bindableService();
    }

    /**
     * Wraps a payload the way the watch frames its own messages: class 10, the given command id,
     * marked as a reply, and asking for no acknowledgement.
     */
    private static byte[] fromWatch(int cmdId, byte[] payload) {
        return FunDoPkt.builder().setCmdClass(10).setCmdId(cmdId).setReply(true).ackRequired(false)
                .setPayload(payload).build().toBytes();
    }

    @Test
    public void storesPushedHeartHistoryAndPassesLiveHeartOn() {
        SimulatedWatch watch = new SimulatedWatch(ADDR, "KCT W9");
        WatchTestSupport.connect(watch);
        List<Integer> live = new ArrayList<>();
        service.setHeartCallback(live::add);

        // 2024-03-05: 07:15 66, 07:45 70
        watch.notify(fromWatch(0xA4, new byte[]{24, 3, 5, 2, 7, 15, 0, 66, 7, 45, 0, 70}));
        // The row is stored off the test thread, so the main looper is pumped until the day's row
        // appears instead of querying it only once.
        WatchTestSupport.pump(() -> !WatchHealthObjectBox.INSTANCE.queryWatchHealth(ADDR, 2, 2024, 3, 5, 0).isEmpty(),
                "the heart history stored");
        List<WatchHealthData<?>> rows = WatchHealthObjectBox.INSTANCE.queryWatchHealth(ADDR, 2, 2024, 3, 5, 0);
        List<WatchHeartData> samples = JSON.parseArray(rows.get(0).getJson(), WatchHeartData.class);
        assertEquals(2, samples.size());
        assertEquals(Integer.valueOf(70), samples.get(1).getHeart());

        // A single-byte payload under this command goes to the heart callback rather than into the
        // store.
        watch.notify(fromWatch(0xAB, new byte[]{75}));
        WatchTestSupport.pump(() -> !live.isEmpty(), "the live heart reading");
        assertEquals(Integer.valueOf(75), live.get(0));
    }
}
