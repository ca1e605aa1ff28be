/*
 * Drives a full firmware update against two simulated watches, one in application mode and one
 * exposing the bootloader's OTA service at a second address. DfuStarter only queues a service
 * start; the test takes each queued intent from the Robolectric shadow and runs the service's
 * onHandleIntent on a worker thread while this thread pumps the main looper, where the Bluetooth
 * callbacks are posted. The first run must send the handshake and the mark-DFU command and queue a
 * second intent aimed at the bootloader; the second run does the transfer. A listener registered
 * with DfuProgressRegistry collects states, completions and errors.
 */
package com.obvelio.fundo.dfu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.valbelia.bluetooth.KCTDFUService;
import com.valbelia.bluetooth.SimulatedWatch;
import com.valbelia.bluetooth.WatchEngineTest;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * J90: a DFU runs its steps: the watch in application mode is switched into its bootloader over
 * FunDo (handshake, mark DFU), the service restarts against the bootloader's ISP address and the
 * Goodix transfer finishes once the watch restarts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DfuTest {
    /**
     * Copy-on-write lists, because the DFU worker thread adds to them while the test thread reads
     * them inside the pump condition.
     */
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private final List<String> completed = new CopyOnWriteArrayList<>();
    private final List<String> errors = new CopyOnWriteArrayList<>();

    /**
     * Runs one service intent to its end: the worker blocks in onHandleIntent while this thread
     * pumps the main looper, calling whileRunning once per round, until the worker exits; join
     * then makes the worker's writes visible to the asserts.
     */
    private void run(KCTDFUService service, Intent intent, Runnable whileRunning) throws Exception {
        Thread worker = new Thread(() -> service.onHandleIntent(intent));
        worker.start();
        WatchEngineTest.pump(() -> {
            if (whileRunning != null) whileRunning.run();
            return !worker.isAlive();
        }, "the DFU run");
        worker.join();
    }

    @Test
    public void switchesIntoTheBootloaderAndTransfersTheFirmware() throws Exception {
        Application app = WatchEngineTest.bluetoothReady();
        SimulatedWatch watch = new SimulatedWatch("C0:FF:EE:00:00:41", "KCT W6");
        SimulatedWatch bootloader = SimulatedWatch.bootloader("C0:FF:EE:00:00:42");
        DfuProgressRegistry.register(app, new DfuProgressRegistry.Listener() {
            @Override
            public void onDfuStateChanged(String address, int state) {
                states.add(state);
            }

            @Override
            public void onProgressChanged(String address, int percent) {
            }

            @Override
            public void onDfuCompleted(String address) {
                completed.add(address);
            }

            @Override
            public void onDfuAborted(String address) {
            }

            @Override
            public void onError(String address, int error, String message) {
                errors.add(message);
            }
        });
        File firmware = new File(app.getCacheDir(), "w1.bin");
        try (FileOutputStream out = new FileOutputStream(firmware)) {
            out.write(new byte[4096]);
        }

        new DfuStarter("C0:FF:EE:00:00:41").setFile(null, firmware.getPath()).start(app, KCTDFUService.class);
        // The starter only queued the start, so the intent is taken from the shadow application
        // and run by hand on a service built here.
        Intent first = shadowOf(app).getNextStartedService();
        KCTDFUService service = Robolectric.buildService(KCTDFUService.class, first).create().get();
        run(service, first, null);
        // handshake (declined by the watch), then mark DFU
        assertTrue(watch.received.stream().anyMatch(p -> p.getCmdClass() == 0xFF && p.getCmdId() == 0));
        FunDoPkt mark = watch.received.stream().filter(p -> p.getCmdClass() == 1).findFirst().orElse(null);
        assertNotNull(mark);
        // Class 1, id 16 is the command the simulated watch accepts before posting its reboot 100
        // ms later, which drops the link and ends the first run.
        assertEquals(16, mark.getCmdId());
        assertTrue(states.contains(DfuBaseService.STATE_ENABLING_DFU_MODE));

        // The first run queued this second start, carrying the bootloader's address as the ISP
        // device.
        Intent second = shadowOf(app).getNextStartedService();
        assertEquals("C0:FF:EE:00:00:42", second.getStringExtra(DfuBaseService.EXTRA_ISP_DEVICE_ADDRESS));
        // Only states reported during the second run should count, so the index where that run
        // begins is kept.
        final int from = states.size();
        final int[] waited = new int[1];
        // Rounds are counted only once the second STARTING state has been seen; on exactly the
        // 20th such round, about 400 ms of looper time, the bootloader reboots, and because the
        // counter keeps rising past 20 the reboot fires just once.
        run(service, second, () -> {
            // the bootloader restarts a moment after the transfer started (the second STARTING)
            if (states.stream().skip(from).filter(s -> s == DfuBaseService.STATE_STARTING).count() >= 2
                    && ++waited[0] == 20) {
                bootloader.reboot();
            }
        });
        // The error list is the failure message, so a failing run shows what the service reported.
        assertTrue(errors.toString(), errors.isEmpty());
        assertEquals(1, completed.size());
        assertEquals("C0:FF:EE:00:00:42", completed.get(0));
    }
}
