/*
 * Runs a watch face push end to end through the manager's helper against a simulated watch that
 * setUp connects before each test, then checks what that watch received. Each test gives the push
 * an Outcome callback and hands pump a condition that turns true once the callback reports success
 * or failure. The first test compares the flashed bytes with a fresh download of the same face id
 * and counts the chunk packets. The second test records how many packets the watch already holds,
 * so that only packets sent after the push starts are checked.
 */
package com.valbelia.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obvelio.fundo.WatchFace.WatchFacePushCallback;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.utils.CodecUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.List;

/**
 * J89/J86: a watch face is downloaded from the dial server, validated and pushed to the watch in
 * chunks; a face whose CRC is wrong is refused before anything reaches the watch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatchFacePushTest {
    private Application app;
    private SimulatedWatch watch;

    /**
     * Records what the push reports. The pump condition reads success and failure on the test
     * thread, and they are volatile so it sees writes made by whichever thread delivers the
     * callback.
     */
    private static class Outcome implements WatchFacePushCallback {
        final List<Integer> progress = new ArrayList<>();
        volatile boolean success;
        volatile Throwable failure;

        @Override
        public void onProgress(int percent) {
            progress.add(percent);
        }

        @Override
        public void onSuccess() {
            success = true;
        }

        @Override
        public void onFailure(Throwable error) {
            failure = error;
        }

        /**
         * A cancellation sets neither success nor failure, so the pump condition in either test
         * would not become true.
         */
        @Override
        public void onCancelled() {
        }
    }

    @Before
    public void setUp() {
        // Bluetooth is made ready before the watch is created and connected, and the push in each
        // test relies on that connection.
        app = WatchEngineTest.bluetoothReady();
        watch = new SimulatedWatch("C0:FF:EE:00:00:11", "KCT W3");
        WatchEngineTest.connect(app, watch);
    }

    @Test
    public void downloadsValidatesAndPushesAFaceInChunks() throws Exception {
        Outcome outcome = new Outcome();
        // Face id 101 is expected to validate and reach the watch; the test's second case uses 102
        // with the same other arguments and expects a refusal.
        KCTBluetoothManager.getInstance().helper().startWatchFacePush(101, null, false, null, null, true, false, outcome);
        WatchEngineTest.pump(() -> outcome.success || outcome.failure != null, "the face push");
        assertNull(outcome.failure);
        assertTrue(watch.flashDone);
        assertEquals(3, watch.flashType);
        // the watch holds exactly the file the dial server serves
        byte[] served = downloadFace(101);
        assertArrayEquals(served, watch.flash.toByteArray());
        // Counts packets of class 0x0D and id 0x03, which the assertion message treats as chunks;
        // a count above 1 shows the face was split rather than sent in a single packet.
        long chunks = watch.received.stream().filter(p -> p.getCmdClass() == 0x0D && p.getCmdId() == 0x03).count();
        assertTrue("pushed in several chunks: " + chunks, chunks > 1);
        // The callback must have reported progress at least once before it reported success.
        assertFalse(outcome.progress.isEmpty());
    }

    @Test
    public void refusesAFaceWithABadCrc() throws Exception {
        Outcome outcome = new Outcome();
        // Packets from the connect in setUp are already in the list, so only those after this
        // index belong to the refused push.
        int before = watch.received.size();
        KCTBluetoothManager.getInstance().helper().startWatchFacePush(102, null, false, null, null, true, false, outcome);
        WatchEngineTest.pump(() -> outcome.success || outcome.failure != null, "the face push");
        // The push must end with an InvalidObjectException failure, and pump stops as soon as
        // failure is set.
        assertTrue(outcome.failure instanceof InvalidObjectException);
        for (FunDoPkt p : watch.received.subList(before, watch.received.size())) {
            // Neither class 0x0C nor class 0x0D may appear, 0x0D being the class the first test
            // counts as chunks, so the refused face sent nothing of the push to the watch.
            assertFalse(p.getCmdClass() == 0x0C || p.getCmdClass() == 0x0D);
        }
    }

    /**
     * Fetches the face through the same download path by id into a temporary file, so the first
     * test compares the watch's flash with the bytes that path returns rather than with a copy
     * kept by the test.
     */
    private static byte[] downloadFace(int id) throws Exception {
        java.io.File f = java.io.File.createTempFile("face", ".bin");
        CodecUtils.downloadTo("https://watch-api.invalid/watch/dial/download?id=" + id + "&type=dial", f);
        return java.nio.file.Files.readAllBytes(f.toPath());
    }
}
