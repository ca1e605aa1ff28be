/*
 * Parses raw advertising bytes as a sequence of structures, each made of a length byte, a type
 * byte and the data. From them it collects 16-bit and 128-bit service UUIDs, the device name and
 * manufacturer data keyed by company id. The raw bytes are kept unchanged for getBytes().
 */
package com.valbelia.bluetooth.le.scanner;

import android.os.ParcelUuid;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The advertising data of a scanned device, parsed from its AD structures.
 */
public class ScanRecord {
    /**
     * Appended to a 16-bit UUID padded to 8 hex digits, which places it in the Bluetooth base
     * UUID.
     */
    private static final String BASE_UUID_SUFFIX = "-0000-1000-8000-00805f9b34fb";

    @Nullable
    private final List<ParcelUuid> serviceUuids;
    /**
     * Keyed by the 16-bit company id; a repeated id keeps the later data.
     */
    private final SparseArray<byte[]> manufacturerData;
    @Nullable
    private final String deviceName;
    private final byte[] bytes;

    private ScanRecord(@Nullable List<ParcelUuid> serviceUuids, SparseArray<byte[]> manufacturerData,
                       @Nullable String deviceName, byte[] bytes) {
        this.serviceUuids = serviceUuids;
        this.manufacturerData = manufacturerData;
        this.deviceName = deviceName;
        this.bytes = bytes;
    }

    @Nullable
    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    @Nullable
    public byte[] getManufacturerSpecificData(int manufacturerId) {
        return manufacturerData.get(manufacturerId);
    }

    @Nullable
    public String getDeviceName() {
        return deviceName;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Null for null bytes; a broken structure ends the parse with what was read so far.
     */
    @Nullable
    public static ScanRecord parseFromBytes(@Nullable byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        List<ParcelUuid> uuids = new ArrayList<>();
        SparseArray<byte[]> manufacturer = new SparseArray<>();
        String name = null;
        int pos = 0;
        while (pos < scanRecord.length) {
            // The length counts the type byte plus the data. A zero length ends the parse, and so
            // does a length that runs past the array. For 02 01 06: the length is 2, the type 0x01
            // falls to default, and pos moves from 1 to 3.
            int length = scanRecord[pos++] & 0xff;
            if (length == 0 || pos + length > scanRecord.length) {
                break;
            }
            int type = scanRecord[pos] & 0xff;
            int start = pos + 1;
            int dataLength = length - 1;
            switch (type) {
                case 0x02:
                case 0x03:
                    // Two little-endian bytes per UUID, and a trailing odd byte is ignored: 0D 18
                    // gives 0x180d, then 0000180d-0000-1000-8000-00805f9b34fb.
                    for (int i = start; i + 2 <= start + dataLength; i += 2) {
                        int u = (scanRecord[i] & 0xff) | ((scanRecord[i + 1] & 0xff) << 8);
                        uuids.add(ParcelUuid.fromString(String.format(Locale.ENGLISH, "%08x", u) + BASE_UUID_SUFFIX));
                    }
                    break;
                case 0x06:
                case 0x07:
                    for (int i = start; i + 16 <= start + dataLength; i += 16) {
                        long lsb = 0, msb = 0;
                        // The 16 bytes are little endian: bytes 7 down to 0 form the low half, and
                        // bytes 15 down to 8 form the high half.
                        for (int b = 7; b >= 0; b--) lsb = (lsb << 8) | (scanRecord[i + b] & 0xff);
                        for (int b = 15; b >= 8; b--) msb = (msb << 8) | (scanRecord[i + b] & 0xff);
                        uuids.add(new ParcelUuid(new UUID(msb, lsb)));
                    }
                    break;
                case 0x08:
                case 0x09:
                    // Both shortened (0x08) and complete (0x09) names are read; whichever comes
                    // later wins.
                    name = new String(scanRecord, start, dataLength, StandardCharsets.UTF_8);
                    break;
                case 0xff:
                    // The first two bytes are the little-endian company id and the rest is the
                    // data; a structure shorter than 2 bytes is skipped.
                    if (dataLength >= 2) {
                        int id = (scanRecord[start] & 0xff) | ((scanRecord[start + 1] & 0xff) << 8);
                        manufacturer.put(id, Arrays.copyOfRange(scanRecord, start + 2, start + dataLength));
                    }
                    break;
                default:
                    break;
            }
            pos += length;
        }
        // No UUIDs are reported as null, not as an empty list; the raw bytes include anything
        // after a break.
        return new ScanRecord(uuids.isEmpty() ? null : uuids, manufacturer, name, scanRecord);
    }
}
