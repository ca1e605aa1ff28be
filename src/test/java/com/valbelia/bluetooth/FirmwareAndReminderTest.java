/*
 * Exercises BtHelper against the server started by bluetoothReady and a connected simulated watch:
 * firmware lookup and download, AGPS data, and a medicine reminder pushed through the
 * flash-transfer commands, whose bytes the simulated watch records. A second test checks that
 * setDfuCallback replaces the earlier callback instead of adding to it, by running the DFU service
 * directly with an intent that names no firmware file.
 */
package com.valbelia.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.obvelio.fundo.dfu.DfuBaseService;
import com.valbelia.bluetooth.bean.FirmwareVersion;
import com.valbelia.bluetooth.bean.MedicineRemindItem;
import com.valbelia.bluetooth.callback.IDFUProgressCallback;
import com.valbelia.bluetooth.callback.PushFlashDataCallback;
import com.valbelia.bluetooth.conn.PushFlashDataController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * J85: the newest firmware is looked up and downloaded from the vendor server, AGPS data comes
 * from it too, and medicine reminders are pushed into the watch's flash. DFU progress goes to the
 * callback set last.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirmwareAndReminderTest {

    @Test
    public void firmwareAgpsAndRemindersGoThroughTheServerAndTheWatch() throws Exception {
        Application app = WatchEngineTest.bluetoothReady();
        SimulatedWatch watch = new SimulatedWatch("C0:FF:EE:00:00:31", "KCT W5");
        WatchEngineTest.connect(app, watch);
        BtHelper helper = KCTBluetoothManager.getInstance().helper();

        // The lookup takes a device type and the watch's current version; a newer entry comes back
        // filled in, while at 9.9.9 an object still comes back, only with no name.
        FirmwareVersion latest = helper.checkFirmwareVersion(7, "1.1.0");
        assertEquals("W1 v1.2.0", latest.name);
        assertEquals(Integer.valueOf(1), latest.remindLevel);
        assertNull("a watch at 9.9.9 is offered no older firmware", helper.checkFirmwareVersion(7, "9.9.9").name);
        File file = helper.downloadFirmware(latest);
        assertEquals(16, file.length());
        assertArrayEquals(new byte[]{0, 1, 2, 3}, java.util.Arrays.copyOf(Files.readAllBytes(file.toPath()), 4));
        assertArrayEquals("AGPS-DATA".getBytes(), helper.getAgpsData(1, null));

        // Only hour and minute are set; the date and seconds stay at the current time, and the
        // flash checks below read just the hour and minute bytes.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 8);
        at.set(Calendar.MINUTE, 30);
        final boolean[] done = new boolean[1];
        final Throwable[] error = new Throwable[1];
        // Both callbacks set done so the pump ends either way; onError also keeps the failure so
        // the assert can show it.
        helper.pushMedicineReminds(new PushFlashDataCallback() {
            @Override
            public void onSuccess(PushFlashDataController controller) {
                done[0] = true;
            }

            @Override
            public void onError(PushFlashDataController controller, Throwable e) {
                error[0] = e;
                done[0] = true;
            }
        }, new MedicineRemindItem[]{new MedicineRemindItem("Aspirin", at.getTime(), 0x02)});
        WatchEngineTest.pump(() -> done[0], "the reminder push");
        assertNull(error[0]);
        // The simulated watch stores the first payload byte of the flash start command (class
        // 0x0D, id 0x01) as the type, so 8 is what the push declared.
        assertEquals(8, watch.flashType);
        // The bytes the watch accepted, appended in offset order.
        byte[] flash = watch.flash.toByteArray();
        // one time slot, 08:30, then the medicine's name at the end
        assertEquals(1, flash[1]);
        assertEquals(8, flash[2]);
        assertEquals(30, flash[3]);
        // The reminder's name is decoded as UTF-8 and must close the data.
        assertTrue(new String(flash, "UTF-8").endsWith("Aspirin"));
    }

    /** The app's DFU service, its run started from here. */
    static class Dfu extends KCTDFUService {
        /**
         * Runs the service's intent handling directly on the calling thread, without going through
         * the service's start queue.
         */
        void run(Intent intent) {
            onHandleIntent(intent);
        }
    }

    @Test
    public void dfuProgressGoesToTheCallbackSetLast() {
        Application app = WatchEngineTest.bluetoothReady();
        // No watch is connected in this test, so the manager is initialised here rather than by
        // connect.
        KCTBluetoothManager.getInstance().init(app, "YOUR_KCT_APP_KEY", "YOUR_KCT_APP_SECRET");
        BtHelper helper = KCTBluetoothManager.getInstance().helper();
        List<String> first = new ArrayList<>();
        List<String> last = new ArrayList<>();
        // Two callbacks are set in turn; if the second replaced the first, only last receives the
        // error.
        helper.setDfuCallback(errorsTo(first));
        helper.setDfuCallback(errorsTo(last));
        // a run without a firmware file ends at once with an error
        Robolectric.buildService(Dfu.class).create().get()
                .run(new Intent().putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, "C0:FF:EE:00:00:32"));
        // releaseDfu comes after the run, so the error had already been delivered while the last
        // callback was set.
        helper.releaseDfu();
        assertEquals(1, last.size());
        assertTrue(first.isEmpty());
    }

    /**
     * Builds a callback that records only error messages into the given list and ignores every
     * other DFU event.
     */
    private static IDFUProgressCallback errorsTo(List<String> errors) {
        return new IDFUProgressCallback() {
            @Override
            public void onDfuStarting(String address) {
            }

            @Override
            public void onProgressChanged(String address, int percent) {
            }

            @Override
            public void onDfuCompleted(String address) {
            }

            @Override
            public void onDfuAborted(String address) {
            }

            @Override
            public void onError(String address, int error, String message) {
                errors.add(message);
            }
        };
    }
}
