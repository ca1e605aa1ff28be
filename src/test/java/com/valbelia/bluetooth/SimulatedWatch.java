/*
 * Plays a watch on Robolectric's Bluetooth shadows. The constructor builds one primary service
 * with a write and a notify characteristic and installs a connection interceptor; when the engine
 * opens GATT, onGatt publishes the service, wraps the engine's callback in Relay and posts a
 * connected state change. Each write is copied and, after the engine's own write callback, fed on
 * the main looper into one shared packet parser; each complete packet is recorded in received and
 * handled by answer, whose replies go back as notifications on the main looper. The flash fields
 * hold a flash push's state across its start, data and finish commands.
 */
package com.valbelia.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.obvelio.fundo.GattProfile;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.utils.ChecksumCalculator;
import com.valbelia.bluetooth.utils.codec.ByteCodec;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Test-only stand-in for a KCT LE watch, over Robolectric's Bluetooth shadows: it carries the FunDo
 * service, reads what the engine writes and answers through notifications. Used by the engine,
 * command and watch face tests.
 */
public class SimulatedWatch {
    /**
     * Standard Client Characteristic Configuration descriptor UUID, through which the engine
     * switches on notifications from rx.
     */
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    /**
     * The characteristic the engine writes its commands to.
     */
    private final BluetoothGattCharacteristic tx;
    /**
     * The notify characteristic that carries the watch's replies.
     */
    private final BluetoothGattCharacteristic rx;
    private final BluetoothGattService service;
    /**
     * Simulated events are posted here so they run when a test pumps the main looper, not inside
     * the engine's own call.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * One parser for the watch's lifetime, so a frame split across several writes is joined.
     */
    private final FunDoPkt.FunDoPktParser parser = new FunDoPkt.FunDoPktParser();

    /** Every complete packet the engine wrote. */
    public final List<FunDoPkt> received = new ArrayList<>();
    /** Bytes the engine wrote that were no valid frame. */
    public final List<byte[]> refused = new ArrayList<>();

    /** The flash data pushed to the watch. */
    public final ByteArrayOutputStream flash = new ByteArrayOutputStream();
    /**
     * Stays -1 until a flash start command arrives.
     */
    public int flashType = -1;
    /**
     * Size and checksum declared by the start command, compared with the received data at the
     * finish command.
     */
    private long flashSize;
    private int flashCrc;
    public boolean flashDone;
    /** The alarm clock format reported in the compat info: 1 the 28-byte items, 0 the 5-byte ones. */
    public int alarmClockVersion = 1;

    /**
     * Both are set only by onGatt, so notify can be used only after the engine has connected.
     */
    private BluetoothGatt gatt;
    private BluetoothGattCallback engine;

    public SimulatedWatch(String address, String name) {
        this(address, name, GattProfile.PRIMARY_SERVICE.getUuid(), GattProfile.PRIMARY_WRITE.getUuid(),
                GattProfile.PRIMARY_NOTIFY.getUuid());
    }

    /**
     * The watch in its Goodix bootloader: the OTA service with its write and read characteristics.
     */
    public static SimulatedWatch bootloader(String address) {
        // Frame handling stays the same as in application mode; only the service and
        // characteristic UUIDs change, so the engine finds the bootloader's OTA profile.
        return new SimulatedWatch(address, "Goodix_DFU", ota.OtaCharacteristics.SERVICE_UUID,
                ota.OtaCharacteristics.WRITE_CHARACTERISTIC_UUID, ota.OtaCharacteristics.READ_CHARACTERISTIC_UUID);
    }

    private SimulatedWatch(String address, String name, UUID serviceUuid, UUID txUuid, UUID rxUuid) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        tx = new BluetoothGattCharacteristic(txUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        rx = new BluetoothGattCharacteristic(rxUuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        rx.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(tx);
        service.addCharacteristic(rx);
        // The interceptor runs when the engine connects to this device, the first moment a GATT
        // object exists.
        shadowOf(device).setGattConnectionInterceptor(this::onGatt);
    }

    private void onGatt(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        shadow.addDiscoverableService(service);
        // Lets the engine turn on notifications for rx through the shadow.
        shadow.allowCharacteristicNotification(rx);
        engine = shadow.getGattCallback();
        // The shadow now delivers events to Relay, which forwards them, while engine keeps the
        // original callback for notify to call.
        shadow.setGattCallback(new Relay(engine));
        // Posted rather than called, so the engine's connect call returns before it sees the
        // connected state.
        main.post(() -> shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
    }

    /** Passes every event on to the engine and answers what it writes. */
    private class Relay extends BluetoothGattCallback {
        private final BluetoothGattCallback target;

        Relay(BluetoothGattCallback target) {
            this.target = target;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            target.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            target.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            target.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            target.onDescriptorWrite(g, d, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            // The bytes are copied before the engine's callback runs, so later writes to the same
            // characteristic cannot change what is parsed; parsing is posted so the engine
            // finishes its write callback before any answer arrives.
            byte[] written = c.getValue().clone();
            target.onCharacteristicWrite(g, c, status);
            main.post(() -> onWritten(written));
        }
    }

    private void onWritten(byte[] bytes) {
        // The first pass feeds the new bytes and later passes feed null, so packets still buffered
        // in the parser are drained until parse returns null.
        for (byte[] data = bytes; ; data = null) {
            FunDoPkt.FunDoPktParser.FunDoParseResult r = parser.parse(data);
            if (r == null) {
                return;
            }
            // Bytes that made no valid frame are kept for the tests and parsing continues with
            // what is left.
            if (r.rawData != null) {
                refused.add(r.rawData);
                continue;
            }
            // A result holds either a whole packet or a frame packet; either one is recorded and
            // answered.
            FunDoPkt pkt = r.pkt != null ? r.pkt : r.framePkt;
            received.add(pkt);
            answer(pkt);
        }
    }

    /** The watch restarts: the link drops. */
    public void reboot() {
        // The disconnect is posted, so it arrives on the next pump; the mark-DFU answer and the
        // DFU test use it to end the link.
        main.post(() -> shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED));
    }

    /** Sends a packet from the watch. */
    public void notify(byte[] frame) {
        // The frame goes to the engine's callback as-is, without Relay or the parser, so tests can
        // inject malformed bytes.
        main.post(() -> engine.onCharacteristicChanged(gatt, rx, frame));
    }

    public void reply(FunDoPkt request, int cmdId, byte[] payload) {
        // The reply carries the request's class and sequence number, is marked as a reply and asks
        // for no acknowledgement.
        notify(FunDoPkt.builder().setCmdClass(request.getCmdClass()).setCmdId(cmdId).setSeq(request.getSeq())
                .setReply(true).ackRequired(false).setPayload(payload).build().toBytes());
    }

    private void answer(FunDoPkt p) {
        int c = p.getCmdClass();
        int id = p.getCmdId();
        byte[] in = p.getPayload();
        // A command not matched below gets no reply at all.
        if (c == 0xFF && id == 0) {
            reply(p, 0, new byte[0]);                       // FF00 handshake: not supported
        } else if (c == 0xFE && id == 85) {
            reply(p, 86, new byte[]{1});                    // bond auth accepted
        } else if (c == 1 && id == 20) {
            // app MTU 244, GPS chip 0, weather type 3, long messages, packet length 512, alarm format
            reply(p, 21, new byte[]{0, 0, (byte) 244, 0, 3, 0, 1, 2, 0, (byte) alarmClockVersion});
        } else if (c == 1 && id == 16) {
            reply(p, 17, new byte[]{1});                    // mark DFU: accepted, then into the bootloader
            // The reboot 100 ms later drops the link, as a watch leaving for its bootloader would.
            main.postDelayed(this::reboot, 100);
        } else if (c == 1 && id == 0x12) {
            // firmware 1.2.3 (build 4) of type 8, platform code 0x000010
            reply(p, 0x13, new byte[]{0x01, 0x02, 0x03, 8, 0, 0, 0x10, 1, 2, 3, 4});
        } else if (c == 10 && id == 160 && in.length >= 4 && in[0] == 1) {
            // sleep of the asked day: two periods, 23:10-02:30 deep (1), 02:30-06:45 light (2)
            reply(p, 0xA2, new byte[]{in[1], in[2], in[3], 2, 1, 23, 10, 2, 30, 2, 2, 30, 6, 45});
        } else if (c == 10 && id == 160 && in.length >= 4 && in[0] == 2) {
            reply(p, 0xA4, new byte[]{in[1], in[2], in[3], 2, 8, 0, 0, 72, 9, 30, 0, 80});
        } else if (c == 0x0C) {
            answerDial(p, id);
        } else if (c == 0x0D) {
            answerFlash(p, id, in);
        }
    }

    private void answerDial(FunDoPkt p, int id) {
        switch (id) {
            case 0x01:   // status: supported, showing dial 0x10001, background changes, faces and backgrounds
                reply(p, 0x02, new byte[]{1, 0, 1, 0, 1, 1, 1, 1});
                break;
            case 0x03:   // one preset dial 1, one custom dial room 0x10001
                reply(p, 0x04, new byte[]{1, 0, 0, 0, 1, 1, 0, 1, 0, 1});
                break;
            case 0x05: { // display 240x280 RGB565, 1 MiB free, current protocol
                byte[] r = new byte[16];
                ByteCodec.putUInt32(r, 0, 0x4B435446);
                ByteCodec.putUInt16(r, 4, 1);
                ByteCodec.putUInt16(r, 6, 240);
                ByteCodec.putUInt16(r, 8, 280);
                r[10] = 0;
                ByteCodec.putUInt32(r, 11, 1 << 20);
                r[15] = (byte) 0xFF;
                reply(p, 0x06, r);
                break;
            }
            default:     // switch, delete, require push, cancel: accepted
                // Each of these is answered with the request id plus one, the same pairing as the
                // fixed cases above, for example 0x07 gets 0x08.
                reply(p, id + 1, new byte[]{1});
                break;
        }
    }

    private void answerFlash(FunDoPkt p, int id, byte[] in) {
        switch (id) {
            case 0x01:
                // Start command: type in byte 0, total size in bytes 2 to 5, checksum in bytes 6
                // to 9; any earlier flash data is dropped.
                flashType = in[0];
                flashSize = ByteCodec.getUInt32(in, 2);
                flashCrc = ByteCodec.getInt32(in, 6);
                flash.reset();
                reply(p, 0x02, new byte[]{1, 0, 0, 0, 0});
                break;
            case 0x03: {
                long offset = ByteCodec.getUInt32(in, 0);
                // Data command: a chunk is appended only when its offset equals the bytes already
                // held, so a resent or out-of-order chunk is ignored; the reply always reports the
                // current size as the next offset. With 100 bytes held, a chunk at 100 is
                // appended, while a resend at 0 just gets 100 back.
                if (offset == flash.size()) {
                    flash.write(in, 4, in.length - 4);
                }
                byte[] next = new byte[4];
                ByteCodec.putUInt32(next, 0, flash.size());
                reply(p, 0x04, next);
                break;
            }
            case 0x05: {
                byte[] data = flash.toByteArray();
                // Finish command: success only when both the length and the computed checksum
                // match the values from the start command.
                boolean ok = data.length == flashSize && new ChecksumCalculator(data, 0, data.length).getValue() == flashCrc;
                flashDone = ok;
                reply(p, 0x06, new byte[]{(byte) (ok ? 1 : 0)});
                break;
            }
            // Unknown flash ids get no reply.
            default:
                break;
        }
    }
}
