/*
 * Classifies BLE devices, either before connecting from advertisement data or after service
 * discovery from the GATT table, and builds the scan filters that find them. Every parsing,
 * device-type and pairing helper turns its input into a library ScanRecord and ends in
 * parseDeviceWithFlags; platform records are re-parsed from their raw bytes on the way.
 * parseDeviceWithFlags tries name, manufacturer-data and service-UUID rules in a fixed order and
 * returns the first BluetoothLeDevice that matches, carrying a type code and a pair-before-connect
 * flag. The device-type and pairing helpers only read those two fields from that result. One bit
 * mask selects both which rule groups run during parsing and which filter groups getFilters
 * returns, and getFilters keeps the last mask and its list in static state.
 */
package com.obvelio.fundo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import com.obvelio.fundo.dfu.SiFliDfuHandler;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.le.scanner.ScanFilter;
import com.valbelia.bluetooth.le.scanner.ScanRecord;

import huntersun.HuntersunCharacteristics;
import ota.OtaCharacteristics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 根据广播数据或 GATT 服务识别设备，并提供扫描用的 ScanFilter 列表。
 */
public abstract class BleDeviceMatcher {

    /**
     * 基于平台 ScanResult 判断是否应该在连接 GATT 前先配对。
     *
     * @param scanResult BLE 扫描结果
     * @return true 表示应先配对
     */
    public static boolean shouldPairFromPlatformResult(android.bluetooth.le.ScanResult scanResult) {
        // Goes through the raw-bytes path: the platform record's bytes are re-parsed into a
        // library ScanRecord and matched with the default 0x0F mask, and an unrecognised device
        // yields false.
        return shouldPairFromPlatformRecord(scanResult.getDevice(), scanResult.getScanRecord());
    }

    /**
     * 基于 ScanResult 判断是否应该在连接 GATT 前先配对。
     *
     * @param scanResult BLE 扫描结果
     * @return true 表示应先配对
     */
    public static boolean shouldPairFromScanResult(com.valbelia.bluetooth.le.scanner.ScanResult scanResult) {
        // Only the device and record are passed on, not the scan result itself, so the parsed
        // device carries no scan result; unrecognised devices give false.
        return shouldPairBeforeConnect(scanResult.getDevice(), scanResult.getScanRecord());
    }

    /**
     * 根据已发现的 service / characteristic 判断连接后设备使用的协议。
     *
     * @param gatt 连接后的 BluetoothGatt 对象；为 {@code null} 时返回 -1
     * @return 协议编号，无法识别时返回 -1
     */
    public static int identifyProtocol(BluetoothGatt gatt) {
        // A null gatt returns the same -1 as a gatt whose services match none of the rules below,
        // so callers cannot tell the two apart.
        if (gatt == null) {
            return -1;
        }

        // Services are tested in a fixed order and the first complete match decides the code, so a
        // device exposing several of these services is reported with the earliest one; reordering
        // these blocks changes results for such devices.
        BluetoothGattService dfuService = gatt.getService(BleUuids.DFU_SERVICE.getUuid());
        // Service presence alone is not enough: the named characteristic must also be found,
        // otherwise checking moves on to the next service.
        if (dfuService != null
                && dfuService.getCharacteristic(new UUID(-8157989233041780896L, -6937650605005804976L)) != null) {
            return 0;
        }

        BluetoothGattService ffcService = gatt.getService(BleUuids.FFC_SERVICE.getUuid());
        // This rule and the later two-characteristic rules need both characteristics; a service
        // with only one of them falls through.
        if (ffcService != null
                && ffcService.getCharacteristic(UUID.fromString("f000ffc1-0451-4000-b000-000000000000")) != null
                && ffcService.getCharacteristic(UUID.fromString("f000ffc2-0451-4000-b000-000000000000")) != null) {
            return 4;
        }

        BluetoothGattService uartService = gatt.getService(UUID.fromString("6e40ff01-b5a3-f393-e0a9-e50e24dcca9e"));
        if (uartService != null
                && uartService.getCharacteristic(UUID.fromString("6e40ff02-b5a3-f393-e0a9-e50e24dcca9e")) != null
                && uartService.getCharacteristic(UUID.fromString("6e40ff03-b5a3-f393-e0a9-e50e24dcca9e")) != null) {
            return 7;
        }

        BluetoothGattService otaService = gatt.getService(BleUuids.OTA_SERVICE.getUuid());
        if (otaService != null
                && otaService.getCharacteristic(UUID.fromString("a6ed0404-d344-460a-8075-b9e8ec90d71b")) != null) {
            return 8;
        }

        BluetoothGattService sfService = gatt.getService(BleUuids.SIFLI_SERVICE.getUuid());
        if (sfService != null
                && sfService.getCharacteristic(UUID.fromString("00000000-0000-0200-6473-5f696c666973")) != null) {
            return 9;
        }

        BluetoothGattService vendorService = gatt.getService(UUID.fromString("5052494D-2DAB-0341-6972-6F6861424C45"));
        if (vendorService != null
                && vendorService.getCharacteristic(UUID.fromString("43484152-2DAB-3241-6972-6F6861424C45")) != null
                && vendorService.getCharacteristic(UUID.fromString("43484152-2DAB-3141-6972-6F6861424C45")) != null) {
            return 10;
        }

        BluetoothGattService ae00Service = gatt.getService(UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb"));
        if (ae00Service != null
                && ae00Service.getCharacteristic(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb")) != null
                && ae00Service.getCharacteristic(UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb")) != null) {
            return 11;
        }

        return -1;
    }

    /**
     * 解析扫描结果，尝试从广播包构造 {@link BluetoothLeDevice} 对象。
     * 相比 {@link #identifyProtocol}，此方法不需要 GATT 连接。
     *
     * @param scanResult BLE 扫描结果
     * @param scanRecord BLE 广播数据记录
     * @return 设备对象，若无法识别返回 null
     */
    public static BluetoothLeDevice parseDeviceFromScan(BluetoothDevice device,
            com.valbelia.bluetooth.le.scanner.ScanResult scanResult, ScanRecord scanRecord) {
        // 0x01|0x02|0x04|0x08 = 0x0F, so bit 0x10 is left out and the manufacturer-1494 rule and
        // the extended-service rule never run from this path or from any helper that delegates
        // here.
        return parseDeviceWithFlags(device, scanResult, scanRecord,
                MASK_ADVERTISE | MASK_ZEPHYR_H5 | MASK_GENERIC | MASK_ZEPHYR_H4);
    }

    /**
     * Rules run in a fixed order and the first that matches returns, so a later rule is reached
     * only when every earlier enabled rule missed. device must be non-null because its address,
     * and possibly its name, are read unconditionally.
     */
    private static BluetoothLeDevice parseDeviceWithFlags(BluetoothDevice device,
            com.valbelia.bluetooth.le.scanner.ScanResult scanResult, ScanRecord scanRecord, long mask) {
        // An explicitly passed record wins; the scan result's record is used only when none was
        // given.
        if (scanRecord == null && scanResult != null) {
            scanRecord = scanResult.getScanRecord();
        }

        String name = null;
        if (scanRecord != null) {
            name = scanRecord.getDeviceName();
        }
        // The advertised name takes precedence and the device's own name is the fallback; if both
        // are null the name rules are skipped.
        if (name == null) {
            name = device.getName();
        }

        // Stays false for every rule except the MAC-service rule, which derives the flag from the
        // pairing-flag UUID, and the 0x02 rules, which always ask to pair.
        boolean pairBeforeConnect = false;

        String address = device.getAddress();


        // 根据广播名推测
        if ((mask & MASK_ADVERTISE) != 0) {
            if (name != null) {
                String checkAddress = null;

                // Name rules run before the null-record test below, so a device found by name
                // alone still matches without any advertisement record; DfuTarg matches by
                // substring, the other names only exactly.
                if (name.contains("DfuTarg")) {
                    return new BluetoothLeDevice(device, name, scanResult, scanRecord, 1, pairBeforeConnect);
                } else if (name.equals("Huntersun-BLE") || name.equals("HS-OTA")) {

                    // These two names are also checked against the address, which needs a record;
                    // without one no later rule can match either, hence the immediate null.
                    if (scanRecord == null) {
                        return null;
                    }

                    // The reversed MAC in manufacturer 447 data must equal the device address; on
                    // a mismatch or missing data parsing continues with the later rules instead of
                    // returning. Example: leading bytes 66 55 44 33 22 11 reverse to
                    // 11:22:33:44:55:66.
                    checkAddress = getReversedMacFromManufacturerData(scanRecord, 447);
                    if (checkAddress != null) {
                        if (checkAddress.equals(address)) {
                            return new BluetoothLeDevice(device, name, scanResult, scanRecord, 1, pairBeforeConnect);
                        }
                    }


                } else if (name.equals("Goodix_DFU")) {
                    return new BluetoothLeDevice(device, name, scanResult, scanRecord, 1, pairBeforeConnect);
                } else if (name.equals("SiFli_DFU")) {
                    return new BluetoothLeDevice(device, name, scanResult, scanRecord, 1, pairBeforeConnect);
                }
            }
        }
        // Every remaining rule reads manufacturer data or service UUIDs, so with no record the
        // device is unrecognised.
        if (scanRecord == null) {
            return null;
        }

        if ((mask & MASK_ANTS) != 0) {
            // Reads bytes 6..11 of manufacturer 1494 data last byte first; a non-null result
            // guarantees at least 12 bytes, so the prefix test never sees a null array, and the
            // length test then demands 17 or more.
            String macFromManufacturerData = formatMacAddress(scanRecord, 1494, 6, true);
            byte[] aesKeyData = scanRecord.getManufacturerSpecificData(1494);
            if (macFromManufacturerData != null
                    && com.valbelia.bluetooth.utils.ByteUtils.startsWith(aesKeyData, new byte[]{65, 84, 79, 76, 74})
                    && aesKeyData.length >= 17) {
                return new BluetoothLeDevice(device, name, scanResult, scanRecord, 4, pairBeforeConnect);
            }

            // Fallback for the same id: bytes 5..10 in forward order must equal the device
            // address, which needs at least 11 bytes.
            macFromManufacturerData = formatMacAddress(scanRecord, 1494, 5, false);
            if (macFromManufacturerData != null && macFromManufacturerData.equals(address)) {
                return new BluetoothLeDevice(device, name, scanResult, scanRecord, 4, pairBeforeConnect);
            }
        }

        // A record with no service UUID list ends parsing here, so every UUID-based rule below
        // needs at least one advertised UUID.
        List<ParcelUuid> parcelUuids = scanRecord.getServiceUuids();
        if (parcelUuids == null) {
            return null;
        }

        if ((mask & MASK_ADVERTISE) != 0) {
            // 只有一个服务 UUID 的情况
            if (parcelUuids.size() == 1) {
                if (parcelUuids.contains(BleUuids.OTA_SERVICE) || parcelUuids.contains(BleUuids.OTA_SERVICE_ALT)) {
                    // The OTA match also needs manufacturer 1271 data to be present, though its
                    // content is not checked.
                    byte[] manufacturerData = scanRecord.getManufacturerSpecificData(1271);
                    if (manufacturerData != null) {
                        return new BluetoothLeDevice(device, name, scanResult, scanRecord, 1, pairBeforeConnect);
                    }
                }
                if (parcelUuids.contains(BleUuids.SIFLI_SERVICE) && scanRecord.getManufacturerSpecificData(22102) != null) {
                    return new BluetoothLeDevice(device, name, scanResult, scanRecord, 1, pairBeforeConnect);
                }
            }
        }

        if ((mask & MASK_ADVERTISE) != 0) {
            // 厂商数据中的 MAC 需与设备地址一致（正序或倒序）
            if (parcelUuids.contains(BleUuids.MAC_SERVICE) || parcelUuids.contains(BleUuids.MAC_SERVICE_ALT)) {
                String checkAddress = null;
                for (int id : manufacturerIds) {
                    String forward = getMacFromManufacturerData(scanRecord, id);
                    // A null forward MAC means that id has no data or fewer than 6 bytes, and the
                    // reversed read would then be null too, so it is skipped.
                    if (forward != null) {
                        if (forward.equals(address)) {
                            checkAddress = forward;
                            break;
                        }

                        String reversed = getReversedMacFromManufacturerData(scanRecord, id);
                        if (reversed != null && reversed.equals(address)) {
                            checkAddress = reversed;
                            break;
                        }
                    }
                }
                if (checkAddress != null) {
                    // The pairing flag is true only when PAIR_FLAG_SERVICE is also listed among
                    // the advertised UUIDs.
                    boolean pairFlagListed = parcelUuids.contains(BleUuids.PAIR_FLAG_SERVICE);
                    return new BluetoothLeDevice(device, name, scanResult, scanRecord, 1, pairFlagListed);
                }
            }
        }

        if ((mask & MASK_ZEPHYR_H4) != 0) {
            if (parcelUuids.contains(BleUuids.ADDRESS_SERVICE)) {
                // Bytes 0..5 of manufacturer 78 data must equal the address in forward order;
                // otherwise this rule is skipped and later rules still run.
                String checkAddress = getMacFromManufacturerData(scanRecord, 78);
                if (checkAddress != null) {
                    if (checkAddress.equals(address)) {
                        return new BluetoothLeDevice(device, name, scanResult, scanRecord, 1, pairBeforeConnect);
                    }
                }
            }
        }

        if ((mask & MASK_ZEPHYR_H5) != 0) {
            // Both rules in this group return devices that ask to pair before the GATT connect.
            final boolean pairBeforeConnectZephyr = true;

            // This UUID alone is enough; no address is checked.
            if (parcelUuids.contains(BleUuids.PAIR_SERVICE)) {
                return new BluetoothLeDevice(device, name, scanResult, scanRecord, 3, pairBeforeConnectZephyr);
            }

            if (parcelUuids.contains(BleUuids.PAIR_REMOTE_SERVICE)) {
                // The returned object wraps the adapter's device for the MAC found in manufacturer
                // 11 data rather than the scanned device; that MAC is already in the uppercase
                // colon form getRemoteDevice expects. Without a default adapter the rule is
                // skipped.
                String checkAddress = getMacFromManufacturerData(scanRecord, 11);
                if (checkAddress != null) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) {
                        // 使用厂商数据中的地址作为要连接的设备
                        BluetoothDevice realDevice = adapter.getRemoteDevice(checkAddress);
                        return new BluetoothLeDevice(realDevice, name, scanResult, scanRecord, 3,
                                pairBeforeConnectZephyr);
                    }
                }
            }

        }

        // Any of the three UUIDs gives type 2 without an address check, so this rule and the 0x10
        // rule below only decide devices that every address-checked rule missed.
        if ((mask & MASK_GENERIC) != 0) {
            // 普通校验
            if (parcelUuids.contains(BleUuids.GENERIC_SERVICE) || parcelUuids.contains(BleUuids.GENERIC_SERVICE_ALT)
                    || parcelUuids.contains(BleUuids.GENERIC_SERVICE_EXTRA)) {
                // 无法校验其中包含的MAC地址
                return new BluetoothLeDevice(device, name, scanResult, scanRecord, 2, pairBeforeConnect);
            }

        }

        // MASK_JL_OTA and MASK_ANTS share bit 0x10, so this rule only runs after the
        // manufacturer-1494 rule ran and missed.
        if ((mask & MASK_JL_OTA) != 0) {
            if (parcelUuids.contains(BleUuids.EXTENDED_SERVICE) || parcelUuids.contains(BleUuids.EXTENDED_SERVICE_ALT)) {
                // 无法校验其中包含的MAC地址
                return new BluetoothLeDevice(device, name, scanResult, scanRecord, 4, pairBeforeConnect);
            }

        }

        // Null means unrecognised; the type and pairing helpers turn it into 0 or false.
        return null;
    }

    /**
     * 以原生顺序提取厂商数据前6字节，作为设备 MAC 地址进行格式化。
     */
    public static String getMacFromManufacturerData(ScanRecord scanRecord, int manufacturerId) {
        return formatMacAddress(scanRecord, manufacturerId, 0, false);
    }

    /**
     * Formats 6 bytes starting at offset as an uppercase colon-separated MAC, or returns null when
     * the id has no data or fewer than offset + 6 bytes; scanRecord must be non-null. Negative
     * bytes still print two digits because the formatter adds 256, so byte -1 prints FF. Bytes 11
     * 22 33 44 55 66 give 11:22:33:44:55:66 forward and 66:55:44:33:22:11 with reverse.
     */
    public static String formatMacAddress(ScanRecord scanRecord, int manufacturerId, int offset, boolean reverse) {
        final byte[] manufacturerData = scanRecord.getManufacturerSpecificData(manufacturerId);
        if (manufacturerData != null && manufacturerData.length >= offset + 6) {
            return String.format(Locale.US, reverse ? "%6$02X:%5$02X:%4$02X:%3$02X:%2$02X:%1$02X" : "%1$02X:%2$02X:%3$02X:%4$02X:%5$02X:%6$02X",
                    manufacturerData[offset],
                    manufacturerData[offset + 1],
                    manufacturerData[offset + 2],
                    manufacturerData[offset + 3],
                    manufacturerData[offset + 4],
                    manufacturerData[offset + 5]
            );
        }
        return null;
    }

    /**
     * 反向读取厂商数据前6字节，作为设备 MAC 地址进行格式化。
     */
    public static String getReversedMacFromManufacturerData(ScanRecord scanRecord, int manufacturerId) {
        return formatMacAddress(scanRecord, manufacturerId, 0, true);
    }

    /**
     * 判断 GATT 中是否存在已知的服务。
     *
     * <p>遍历所有 service（跳过两个忽略的 service）：若某个已知 service 的关键 characteristic 齐全，
     * 记为命中；命中之后若再遇到其它 service，则返回 false。
     *
     * @param gatt 已连接的 GATT 对象
     * @return 是否命中已知服务
     */
    public static boolean hasKnownServices(BluetoothGatt gatt) {
        // gatt must be non-null; a null service list counts as no known service.
        List<BluetoothGattService> services = gatt.getServices();
        if (services == null) {
            return false;
        }

        boolean hasDeviceInfo = false;
        for (BluetoothGattService service : services) {
            final UUID serviceUuid = service.getUuid();

            // These two services count as neither known nor unknown, so they may appear anywhere
            // in the list.
            if (serviceUuid.equals(BleUuids.IGNORED_SERVICE) || serviceUuid.equals(BleUuids.IGNORED_SERVICE_ALT)) {
                continue;
            }

            // A known service whose required characteristics are missing is treated like an
            // unknown service by the check below.
            if (serviceUuid.equals(BleUuids.OTA_SERVICE.getUuid())) {
                if (service.getCharacteristic(OtaCharacteristics.WRITE_CHARACTERISTIC_UUID) != null
                        && service.getCharacteristic(OtaCharacteristics.READ_CHARACTERISTIC_UUID) != null
                        && service.getCharacteristic(OtaCharacteristics.NOTIFY_CHARACTERISTIC_UUID) != null) {
                    hasDeviceInfo = true;
                    continue;
                }
            } else if (serviceUuid.equals(BleUuids.OTA_SERVICE_ALT.getUuid())) {
                if (service.getCharacteristic(HuntersunCharacteristics.FAST_DFU_TX) != null
                        && service.getCharacteristic(HuntersunCharacteristics.FAST_DFU_RX) != null) {
                    hasDeviceInfo = true;
                    continue;
                }
            } else if (serviceUuid.equals(BleUuids.SIFLI_SERVICE.getUuid())) {
                if (service.getCharacteristic(SiFliDfuHandler.CHARACTERISTIC_UUID) != null) {
                    hasDeviceInfo = true;
                    continue;
                }
            }

            // Order matters: unknown services before the first complete match are tolerated, but
            // any after it fail the check. Example: [unknown, complete OTA] gives true, [complete
            // OTA, unknown] gives false, and a list of only ignored or unknown services gives
            // false.
            if (hasDeviceInfo) {
                return false;
            }
        }
        return hasDeviceInfo;
    }

    /**
     * 便捷封装：从平台 ScanRecord 构造设备。
     */
    public static BluetoothLeDevice parseDeviceFromPlatformRecord(BluetoothDevice bluetoothDevice, android.bluetooth.le.ScanRecord record) {
        // Platform records reach the library parser as raw bytes and then follow the default 0x0F
        // mask through parseDeviceFromBytes; a null record passes null bytes on.
        return parseDeviceFromBytes(bluetoothDevice, record == null ? null : record.getBytes());
    }

    public static BluetoothLeDevice parseDeviceFromPlatformRecordWithFlags(BluetoothDevice bluetoothDevice, android.bluetooth.le.ScanRecord record, long mask) {
        // Same bytes path, but the caller's mask is used, so the bit 0x10 rules can run from here.
        return parseDeviceFromBytesWithFlags(bluetoothDevice, record == null ? null : record.getBytes(), mask);
    }

    /**
     * 从已解析的 ScanRecord 构造设备。
     */
    public static BluetoothLeDevice parseDeviceFromRecord(BluetoothDevice bluetoothDevice, ScanRecord akRecord) {
        // Passes no scan result, so the returned device never carries one.
        return parseDeviceFromScan(bluetoothDevice, null, akRecord);
    }

    public static BluetoothLeDevice parseDeviceFromRecordWithFlags(BluetoothDevice bluetoothDevice, ScanRecord akRecord, long mask) {
        return parseDeviceWithFlags(bluetoothDevice, null, akRecord, mask);
    }

    /**
     * 直接从原始广播字节数组构造设备。
     */
    public static BluetoothLeDevice parseDeviceFromBytes(BluetoothDevice bluetoothDevice, byte[] raw) {
        return parseDeviceFromRecord(bluetoothDevice, ScanRecord.parseFromBytes(raw));
    }

    public static BluetoothLeDevice parseDeviceFromBytesWithFlags(BluetoothDevice bluetoothDevice, byte[] raw, long mask) {
        return parseDeviceFromRecordWithFlags(bluetoothDevice, ScanRecord.parseFromBytes(raw), mask);
    }

    /**
     * 便捷封装：直接从平台 ScanResult 构造设备。
     */
    public static BluetoothLeDevice parseDeviceFromPlatformResult(ScanResult scanResult) {
        // scanResult must be non-null because its device and record are read directly.
        return parseDeviceFromPlatformRecord(scanResult.getDevice(), scanResult.getScanRecord());
    }

    public static BluetoothLeDevice parseDeviceFromPlatformResultWithFlags(ScanResult scanResult, long mask) {
        return parseDeviceFromPlatformRecordWithFlags(scanResult.getDevice(), scanResult.getScanRecord(), mask);
    }

    /**
     * 直接从 ScanResult 构造设备。
     */
    public static BluetoothLeDevice parseDeviceFromScanResult(com.valbelia.bluetooth.le.scanner.ScanResult scanResult) {
        // Unlike the record-only helpers, this forwards the scan result itself so the built device
        // carries it.
        return parseDeviceFromScan(scanResult.getDevice(), scanResult, scanResult.getScanRecord());
    }

    public static BluetoothLeDevice parseDeviceFromScanResultWithFlags(com.valbelia.bluetooth.le.scanner.ScanResult scanResult, long mask) {
        return parseDeviceWithFlags(scanResult.getDevice(), scanResult, scanResult.getScanRecord(), mask);
    }

    /**
     * 便捷封装：从平台 ScanRecord 获取设备类型。
     */
    public static int getDeviceTypeFromPlatformRecord(BluetoothDevice bluetoothDevice,
                                 android.bluetooth.le.ScanRecord record) {
        return getDeviceTypeFromBytes(bluetoothDevice, record != null ? record.getBytes() : null);
    }

    /**
     * 从 ScanRecord 获取设备类型，无法识别时返回 0。
     */
    public static int getDeviceType(BluetoothDevice bluetoothDevice, ScanRecord akRecord) {
        // 0 here means unrecognised, while identifyProtocol returns 0 for a recognised GATT layout
        // and -1 for an unknown one.
        BluetoothLeDevice parsedBleDevice = parseDeviceFromRecord(bluetoothDevice, akRecord);
        if (parsedBleDevice == null) {
            return 0;
        }
        return parsedBleDevice.getDeviceType();
    }

    /**
     * 从原始广播字节数组获取设备类型。
     */
    public static int getDeviceTypeFromBytes(BluetoothDevice bluetoothDevice, byte[] raw) {
        return getDeviceType(bluetoothDevice, ScanRecord.parseFromBytes(raw));
    }

    /**
     * 便捷封装：直接从平台 ScanResult 获取设备类型。
     */
    public static int getDeviceTypeFromPlatformResult(ScanResult scanResult) {
        return getDeviceTypeFromPlatformRecord(scanResult.getDevice(), scanResult.getScanRecord());
    }

    /**
     * 直接从 ScanResult 获取设备类型。
     */
    public static int getDeviceTypeFromScanResult(com.valbelia.bluetooth.le.scanner.ScanResult scanResult) {
        // Only the device and record are used, so the default 0x0F mask applies.
        return getDeviceType(scanResult.getDevice(), scanResult.getScanRecord());
    }

    /**
     * 便捷封装：从平台 ScanRecord 判断是否需要在连接前先配对。
     */
    public static boolean shouldPairFromPlatformRecord(BluetoothDevice bluetoothDevice,
            android.bluetooth.le.ScanRecord record) {
        return shouldPairFromBytes(bluetoothDevice, record != null ? record.getBytes() : null);
    }

    /**
     * 判断连接 GATT 前是否需要先配对。
     *
     * @param bluetoothDevice 蓝牙设备
     * @param akRecord        BLE 广播数据记录，内部会解析为 BluetoothLeDevice
     * @return 若 BluetoothLeDevice.shouldPairBeforeConnectGatt() 为 true 返回 true，否则返回 false
     */
    public static boolean shouldPairBeforeConnect(BluetoothDevice bluetoothDevice, ScanRecord akRecord) {
        // Parses with the default 0x0F mask, so only rules under bits 0x01 to 0x08 can request
        // pairing; an unrecognised device gives false.
        BluetoothLeDevice parsedBleDevice = parseDeviceFromScan(bluetoothDevice, null, akRecord);

        if (parsedBleDevice == null) {
            return false;
        }
        return parsedBleDevice.shouldPairBeforeConnectGatt();
    }

    /**
     * 从原始广播字节数组判断是否需要在连接前先配对。
     */
    public static boolean shouldPairFromBytes(BluetoothDevice bluetoothDevice, byte[] raw) {
        return shouldPairBeforeConnect(bluetoothDevice, ScanRecord.parseFromBytes(raw));
    }

    /**
     * Filters for bit 0x01: the name and UUID filters plus one filter per manufacturer id, 13 + 7
     * = 20 entries, filled in the static block.
     */
    private static final List builtinFilters = new ArrayList();;
    /**
     * Shared by the MAC-matching rule, which tries them in this order, and by the bit 0x01 scan
     * filters, so adding an id affects both.
     */
    private static final int[] manufacturerIds = new int[]{
            86, 89, 210, 447, 1271, 1520, 22102
    };

    /**
     * Filter groups for bits 0x08, 0x02, 0x04 and 0x10 in declaration order; each is built once in
     * the static block.
     */
    private static final List typeEightFilters;
    private static final List typeTwoFilters;
    private static final List typeFourFilters;
    private static final List typeSixteenFilters;

    /**
     * Last mask requested from getFilters and the list built for it; both are only touched inside
     * the synchronized getFilters.
     */
    private static long filterMask = 0;
    private static List cachedFilters = null;

    /**
     * Each bit enables one rule group in parseDeviceWithFlags and one filter group in getFilters.
     */
    private static final int MASK_ADVERTISE = 0x01;
    private static final int MASK_ZEPHYR_H4 = 0x08;
    private static final int MASK_ZEPHYR_H5 = 0x02;
    // 服务UUID
    private static final int MASK_GENERIC = 0x04;
    private static final int MASK_JL_OTA = 0x10;
    /**
     * Shares bit 0x10 with MASK_JL_OTA, so one bit turns on both the manufacturer-1494 rule and
     * the extended-service rule.
     */
    private static final int MASK_ANTS = 0x10;

    static {

        builtinFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.DFU_SCAN_SERVICE).build());
        builtinFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.DFU_SERVICE).build());
        builtinFilters.add(new ScanFilter.Builder().setDeviceName("DfuTarg").build());
        builtinFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.FFC_SERVICE).build());
        builtinFilters.add(new ScanFilter.Builder().setDeviceName("Huntersun-BLE").build());
        builtinFilters.add(new ScanFilter.Builder().setDeviceName("HS-OTA").build());
        builtinFilters.add(new ScanFilter.Builder().setDeviceName("Goodix_DFU").build());
        builtinFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.OTA_SERVICE).build());
        builtinFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.OTA_SERVICE_ALT).build());
        builtinFilters.add(new ScanFilter.Builder().setDeviceName("SiFli_DFU").build());
        builtinFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.SIFLI_SERVICE).build());
        builtinFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.MAC_SERVICE).build());
        builtinFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.MAC_SERVICE_ALT).build());

        // One filter per id in manufacturerIds, each given null data.
        for (int id : manufacturerIds) {
            builtinFilters.add(new ScanFilter.Builder().setManufacturerData(id, null).build());
        }

        typeEightFilters = new ArrayList();
        typeEightFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.ADDRESS_SERVICE).build());
        typeEightFilters.add(new ScanFilter.Builder().setManufacturerData(78, null).build());

        typeTwoFilters = new ArrayList();
        typeTwoFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.PAIR_SERVICE).build());
        typeTwoFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.PAIR_REMOTE_SERVICE).build());
        typeTwoFilters.add(new ScanFilter.Builder().setManufacturerData(11, null).build());

        typeFourFilters = new ArrayList();
        typeFourFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.GENERIC_SERVICE).build());
        typeFourFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.GENERIC_SERVICE_ALT).build());
        typeFourFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.GENERIC_SERVICE_EXTRA).build());

        typeSixteenFilters = new ArrayList();
        typeSixteenFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.EXTENDED_SERVICE).build());
        // Manufacturer 1494 is scanned for under bit 0x10, the same bit that enables its parsing
        // rule.
        typeSixteenFilters.add(new ScanFilter.Builder().setManufacturerData(1494, null).build());
        typeSixteenFilters.add(new ScanFilter.Builder().setServiceUuid(BleUuids.EXTENDED_SERVICE_ALT).build());
    }

    /**
     * 获取用于扫描的 ScanFilter 列表。
     * 按位选择要加入的过滤规则组，结果会被缓存，mask 变化时重建。
     *
     * @param mask 过滤规则组的位标识
     * @return 共享的缓存 ScanFilter 列表
     */
    public synchronized static List getFilters(long mask) {
        // The list is rebuilt only on first use or when the mask differs from the last call; a
        // repeated mask returns the cached list untouched.
        if (filterMask != mask || cachedFilters == null) {
            filterMask = mask;

            // The same list object is reused and cleared, so a list returned earlier for another
            // mask changes under its holder when the mask changes.
            if (cachedFilters == null) {
                cachedFilters = new ArrayList();
            } else {
                cachedFilters.clear();
            }

            // Groups are appended in bit order 0x01, 0x02, 0x04, 0x08, 0x10. Example: mask 0x05
            // gives the 20 built-in filters plus 3 generic ones, 23 in all; mask 0 gives an empty
            // list, and bits above 0x10 are ignored.
            if ((filterMask & MASK_ADVERTISE) != 0) {
                cachedFilters.addAll(builtinFilters);
            }
            if ((filterMask & MASK_ZEPHYR_H5) != 0) {
                cachedFilters.addAll(typeTwoFilters);
            }
            if ((filterMask & MASK_GENERIC) != 0) {
                cachedFilters.addAll(typeFourFilters);
            }
            if ((filterMask & MASK_ZEPHYR_H4) != 0) {
                cachedFilters.addAll(typeEightFilters);
            }
            if ((filterMask & MASK_JL_OTA) != 0) {
                cachedFilters.addAll(typeSixteenFilters);
            }
        }
        return cachedFilters;
    }
}
