/*
 * Connects a simulated watch, sends a firmware-version request built through RequestFactory and
 * waits for its callback, then checks that raw sync commands start being refused. All three
 * callback outcomes set the same done flag, so the pump ends on success, failure or an unsupported
 * reply alike; only the cast and the field checks tell them apart. The expected values come from
 * the simulated watch's fixed answer to command class 1, id 0x12.
 */
package com.obvelio.fundo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valbelia.bluetooth.KCTBluetoothManager;
import com.valbelia.bluetooth.SimulatedWatch;
import com.valbelia.bluetooth.WatchEngineTest;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.Cmd;
import com.valbelia.bluetooth.conn.Conn;
import com.valbelia.bluetooth.pkt.Pkt;
import com.valbelia.command.BLEBluetoothManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import device.FirmwareInfo;

/**
 * J88: a request built by RequestBuilder goes to the connected watch and its reply is dispatched
 * as the request's result; the SDK licence check that the watch's firmware report triggers stays
 * in force (the licence server refuses, so raw commands are blocked afterwards).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommandRequestTest {

    @Test
    public void firmwareVersionRequestIsAnsweredAndTheLicenceCheckBlocksRawCommands() {
        Application app = WatchEngineTest.bluetoothReady();
        SimulatedWatch watch = new SimulatedWatch("C0:FF:EE:00:00:21", "KCT W4");
        WatchEngineTest.connect(app, watch);

        // Single-element arrays let the anonymous callback, which can only capture effectively
        // final locals, hand back its result and its completion flag.
        final Object[] result = new Object[1];
        final boolean[] done = new boolean[1];
        Cmd cmd = RequestFactory.newRequest(null).getFirmwareVersion().send(new CommandCallback() {
            @Override
            public void onDone(BluetoothLeDevice device, Conn conn, Cmd cmd, List pktReceived, Object r) {
                result[0] = r;
                done[0] = true;
            }

            @Override
            public void onFailure(BluetoothLeDevice device, Conn conn, Cmd cmd, Throwable error) {
                done[0] = true;
            }

            @Override
            public void onUnsupported(BluetoothLeDevice device, Conn conn, Cmd cmd, List<Pkt> pktReceived) {
                done[0] = true;
            }
        });
        assertNotNull(cmd);
        WatchEngineTest.pump(() -> done[0], "the firmware info");
        // On failure or an unsupported reply result[0] stays null, so the field reads below throw
        // rather than fail an assertion.
        FirmwareInfo info = (FirmwareInfo) result[0];
        // These match the reply bytes of the simulated watch: 1, 2, 3 as the version and 0x10 as
        // the platform code.
        assertEquals("1.2.3", info.version);
        assertEquals("Goodix", info.braceletTypeName);
        assertEquals(0x10, info.platformCode);

        byte[] sync = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(2, "2024-05-06");
        // The sync command is retried until sendCommand_a2d returns false, so the test waits for
        // the refusal to take hold instead of assuming it is already in place; the next assertion
        // checks that it stays.
        WatchEngineTest.pump(() -> !KCTBluetoothManager.getInstance().sendCommand_a2d(sync), "the licence refusal");
        assertFalse(KCTBluetoothManager.getInstance().sendCommand_a2d(sync));
        // The firmware query itself, class 1 and id 0x12, must still have reached the watch.
        assertTrue(watch.received.stream().anyMatch(p -> p.getCmdClass() == 1 && p.getCmdId() == 0x12));
    }
}
