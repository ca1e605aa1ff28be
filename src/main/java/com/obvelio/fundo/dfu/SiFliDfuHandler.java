/*
 * Runs a firmware update over a single GATT characteristic using a framed opcode protocol.
 * initialize loads an init packet and up to five image slots, and performDfu tunes the link and
 * enables notifications. It then either runs the init/resume handshake in enterDfuMode or, when
 * the intent already carries resume extras, goes straight to uploadFromResume. Every command
 * passes through sendOpCode, which splits it into characteristic writes with sendPayloadPackets
 * and parses the notified reply into a StatusResponse subclass. Writer and GATT callback share the
 * inherited lock and the writeDone, writeError and response fields, so each write blocks until its
 * callback or a disconnect wakes it. The intent's resume extras carry the upload position across
 * the service restart made when the device must reboot.
 */
package com.obvelio.fundo.dfu;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.SystemClock;

import com.obvelio.fundo.dfu.internal.exception.DeviceDisconnectedException;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuException;
import com.obvelio.fundo.dfu.internal.exception.InvalidResponseException;
import com.valbelia.bluetooth.utils.StreamUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import firmware.FirmwareArchiveStream;

/** @noinspection DuplicatedCode */
public class SiFliDfuHandler extends DfuProtocolBase {
    /**
     * isClientCompatible accepts a device only when this service exists and carries
     * CHARACTERISTIC_UUID; every command, image packet and reply of the update goes through that
     * one characteristic.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("00000000-0000-0000-6473-5f696c666973");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("00000000-0000-0200-6473-5f696c666973");
    /**
     * Returned by getGattCallback; its handlers set writeDone, writeError and response and wake
     * the thread blocked in writeCharacteristicPacket.
     */
    private final SiFliDfuHandler.GattCallback gattCallback = new SiFliDfuHandler.GattCallback();
    /**
     * Set in isClientCompatible when the KCT service is also present; when true, performDfu skips
     * the 2M PHY and high connection priority requests.
     */
    private boolean hasSecondaryService;
    /**
     * Five image slots read through getImageData with indexes 0 to 4; the slot index is the image
     * id sent to the device, and null slots are skipped during upload.
     */
    private byte[] imageData0;
    private byte[] imageData1;
    private byte[] imageData2;
    private byte[] imageData3;
    private byte[] imageData4;
    /**
     * Number of body packets between requested receipts; it stays 5 until performDfu derives it
     * from the packet buffer size, and it is also sent to the device in the start transmit
     * parameters.
     */
    private int packetReceiptInterval = 5;
    /**
     * Sent unchanged as the parameters of the init (0), resume (3) and force init (14) opcodes.
     */
    private byte[] initData;
    private BluetoothGattCharacteristic dfuCharacteristic;
    /**
     * Integer lengths of the present images in slot order, read when progress moves to the next
     * image; with plain stream input it holds a single entry, the total size.
     */
    private List imageSizes = new ArrayList();

    @Override
    public boolean isClientCompatible(Intent intent, BluetoothGatt gatt) {
        BluetoothGattService dfuService = gatt.getService(SERVICE_UUID);
        if(dfuService == null) {
            return false;
        }
        BluetoothGattCharacteristic dfuCharacteristic = dfuService.getCharacteristic(CHARACTERISTIC_UUID);
        if(dfuCharacteristic == null) {
            return false;
        }

        // Both write-without-response and notify are required, because packets are written with
        // write type 1 and every reply arrives as a notification; a characteristic with only one
        // of the two is rejected.
        int requiredProperties = BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        if((dfuCharacteristic.getProperties() & requiredProperties) == requiredProperties) {
            this.dfuCharacteristic = dfuCharacteristic;
            // Called during compatibility checking, so dfuCharacteristic and hasSecondaryService
            // must be set here before performDfu runs.
            this.hasSecondaryService = gatt.getService(DfuTransferBase.KCT_SERVICE_UUID) != null;
            return true;
        }
        return false;
    }

    @Override
    public ProtocolCallback getGattCallback() {
        return this.gattCallback;
    }

    SiFliDfuHandler(Intent intent, DfuBaseService service) {
        super(intent, service);
    }

    /** @noinspection SpellCheckingInspection */
    private SiFliDfuHandler.EndResponse sendEndTransmitImage(BluetoothGatt gatt, int imageId, boolean hasNextImage) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException {
        log("Sending end transmit image parameters: imageId=" + imageId + ", hasNextImage=" + hasNextImage);
        // Parameters are two bytes: the image id and 1 if another image follows, else 0.
        byte endDfuParam = (byte) (hasNextImage ? 1 : 0);
        byte[] params = new byte[]{(byte) imageId, endDfuParam};
        RawResponse rawResponse;
        try {
            // A timeout or index error on the first try triggers exactly one retry; only a failure
            // of the retry becomes DfuException 7939 (timeout) or 4104 (bad reply).
            rawResponse = sendOpCode(8, params, 5000L, false);
        } catch(TimeoutException | IndexOutOfBoundsException exception ) {
            log("Sending end transmit parameters failure: " + exception);
            try {
                rawResponse = sendOpCode(8, params, 5000L, false);
            } catch (TimeoutException timeoutException) {
                log("Timeout while sending end transmit parameters");
                this.service.broadcastLog(10, "Timeout while sending end transmit parameters");
                throw new DfuException("Unable to send end transmit parameters", 7939);
            } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                log("Error while sending end transmit parameters");
                this.service.broadcastLog(10, "Error while sending end transmit parameters");
                throw new DfuException("Unable to send end transmit parameters", 4104);
            }
        }

        // Any status reply whose opcode field is not 9 is rejected here with the end transmit
        // opcode 8.
        if(!(rawResponse instanceof SiFliDfuHandler.EndResponse)) {
            throw new InvalidResponseException("Invalid response received", rawResponse.data, 8);
        }
        SiFliDfuHandler.EndResponse endResponse = (SiFliDfuHandler.EndResponse) rawResponse;
        log("Send end transmit image parameters, response result=" + endResponse.status + "(" + endResponse.getStatusMessage() + ")");
        return endResponse;
    }

    /** @noinspection DuplicatedCode*/
    private SiFliDfuHandler.InitResponse forceInitDfu(BluetoothGatt gatt, byte[] initData) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException {
        log("Force init DFU parameters...");
        byte[] params = initData;
        RawResponse rawResponse;
        try {
            // The same init data as opcode 0 is sent with a 2.5 s reply deadline; the reply must
            // parse as an InitResponse, so its opcode field must be 1.
            rawResponse = sendOpCode(14, params, 2500L, false);
        }catch (TimeoutException timeoutException) {
            this.log("Timeout while sending force init DFU parameters");
            this.service.broadcastLog(10, "Timeout while sending force init DFU parameters");
            throw new DfuException("Unable to send force init DFU parameters", 7939);
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            this.log("Error while sending force init DFU parameters");
            this.service.broadcastLog(10, "Error while sending force init DFU parameters");
            throw new DfuException("Unable to send force init DFU parameters", 4104);
        }

        if(!(rawResponse instanceof SiFliDfuHandler.InitResponse)) {
            throw new InvalidResponseException("Invalid response received", rawResponse.data, 14);
        }
        SiFliDfuHandler.InitResponse initResponse = (SiFliDfuHandler.InitResponse) rawResponse;
        log("Force init DFU parameters response result=" + initResponse.status + "(" + initResponse.getStatusMessage() + "), reboot=" + initResponse.rebootRequired);
        return initResponse;
    }

    /** @noinspection DuplicatedCode*/
    private SiFliDfuHandler.StatusResponse sendOpCode(int opCode, byte[] params, long timeoutMillis, boolean allowDisconnect) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException, TimeoutException {
        // A null parameter array is sent as a zero-length parameter block.
        int paramLen = params == null ? 0: params.length;
        String msg = String.format(Locale.ENGLISH, "Sending OpCode 0x%04x (paramLen=%d)", opCode, paramLen);
        log(msg);
        this.service.broadcastLog(5, msg);
        // The frame header is the opcode and the parameter length, each as a little-endian 16-bit
        // value; opcode 6 with 10 parameter bytes gives 06 00 0A 00. Header and parameters then go
        // through sendPayloadPackets as one message.
        byte[] header = new byte[]{(byte) opCode, (byte) (opCode >>> 8), (byte) paramLen, (byte) (paramLen >>> 8)};
        this.sendPayloadPackets(header, params, allowDisconnect);

        msg = String.format(Locale.ENGLISH, "OpCode 0x%04x (paramLen=%d) sent", opCode, paramLen);
        log(msg);
        this.service.broadcastLog(5, msg);
        // A zero or negative timeout means no reply is awaited: the method throws TimeoutException
        // right after sending, and the callers of opcodes 2, 5, 12 and unreceipted body packets
        // catch it as the normal outcome.
        if(timeoutMillis <= 0L) {
            msg = String.format(Locale.ENGLISH, "OpCode 0x%04x no need response", opCode);
            log(msg);
            this.service.broadcastLog(5, msg);
            throw new TimeoutException("Timeout while execute " + Integer.toHexString(opCode));
        }  else {
            msg = String.format(Locale.ENGLISH, "Waiting OpCode 0x%04x response...", opCode);
            log(msg);
            this.service.broadcastLog(5, msg);
            // waitForResponse takes an absolute deadline on the elapsedRealtime clock, so the
            // timeout is added to the current time.
            byte[] resposeBytes = this.waitForResponse(SystemClock.elapsedRealtime() + timeoutMillis);
            msg = String.format(Locale.ENGLISH, "Got OpCode 0x%04x response: " + toHex(resposeBytes), opCode);
            log(msg);
            this.service.broadcastLog(5, msg);
            // A reply that is not a status frame is rejected with the opcode that was sent, so
            // callers only see StatusResponse subclasses.
            RawResponse response = RawResponse.parse(resposeBytes);
            if(response instanceof StatusResponse) {
                return ((SiFliDfuHandler.StatusResponse)response);
            } else {
                throw new InvalidResponseException("Invalid response received", resposeBytes, opCode);
            }
        }
    }

    /** @noinspection DuplicatedCode*/
    private SiFliDfuHandler.StartResponse startTransmitImage(BluetoothGatt gatt, byte[] imageData, int imageId) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException {
        log("Start transmit image parameters: imageId=" + imageId + ", length=" + imageData.length + " ...");
        byte imageSize0 = (byte) imageData.length;
        byte imageSize1 = (byte) (imageData.length >>> 8);
        byte imageSize2 = (byte) (imageData.length >>> 16);
        byte imageSize3 = (byte) (imageData.length >>> 24);
        int imageBodyTotalCount = this.getPacketCount(imageData);
        // Ten parameter bytes: image length and packet count as 32-bit little-endian values, then
        // the receipt interval and the image id. A 1200-byte image with interval 5 gives B0 04 00
        // 00, 03 00 00 00, 05, imageId.
        byte[] params = new byte[]{imageSize0,imageSize1,imageSize2,imageSize3, (byte) imageBodyTotalCount,(byte) (imageBodyTotalCount >>> 8),(byte) (imageBodyTotalCount >>> 16),(byte) (imageBodyTotalCount >>> 24), (byte) this.packetReceiptInterval, (byte) imageId};
        RawResponse parsedResponse;
        // This reply is awaited for up to 180 seconds, far longer than the 2.5 to 5 s used for the
        // other opcodes.
        long timeout = 180000;
        try {
            parsedResponse = this.sendOpCode(6, params, timeout, false);
        }  catch(TimeoutException timeoutException ) {
            log("Timeout while sending start transmit parameters");
            this.service.broadcastLog(10, "Timeout while sending start transmit parameters");
            throw new DfuException("Unable to send start transmit parameters", 7939);
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            log("Error while sending start transmit parameters");
            this.service.broadcastLog(10, "Error while sending start transmit parameters");
            throw new DfuException("Unable to send start transmit parameters", 4104);
        }

        if(parsedResponse instanceof SiFliDfuHandler.StartResponse) {
            SiFliDfuHandler.StartResponse startResponse = (SiFliDfuHandler.StartResponse) parsedResponse;
            log("Start transmit image parameters complete, response result=" + startResponse.status + "(" + startResponse.getStatusMessage() + ")");
            return startResponse;
        } else {
            // A status reply with an opcode field other than 7 is rejected with the start transmit
            // opcode 6.
            throw new InvalidResponseException("Invalid response received", parsedResponse.data, 6);
        }
    }

    /** @noinspection DuplicatedCode*/
    private SiFliDfuHandler.BodyResponse transmitImageBody(BluetoothGatt gatt, byte[] imageBodyData, int imageBodyTotalCount, int imageBodyIndex, long timeout) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException, TimeoutException {
        log("Transmitting image body packet " + imageBodyIndex + "/" + imageBodyTotalCount + " ...");
        RawResponse parsedResponse = null;
        try {
            parsedResponse = sendOpCode(0xA, imageBodyData, timeout, false);
        }  catch(TimeoutException timeoutException ) {
            // With timeout 0 the TimeoutException only means no receipt was requested, so it is
            // swallowed and null is returned. A real receipt timeout is logged and rethrown to
            // transmitImage.
            if(timeout != 0L) {
                logWarning("Transmitting image body packet " + imageBodyIndex + "/" + imageBodyTotalCount + " wait response (" + timeout + "ms) timeout");
                throw timeoutException;
            }
        }

        if(parsedResponse == null) {
            return null;
        } else if(parsedResponse instanceof SiFliDfuHandler.BodyResponse) {
            SiFliDfuHandler.BodyResponse startResponse = (SiFliDfuHandler.BodyResponse) parsedResponse;
            log("Transmit image body packet " + imageBodyIndex + " response result=" + startResponse.status + "(" + startResponse.getStatusMessage() + ")");
            return startResponse;
        } else {
            // Only a reply with opcode field 0xB is accepted as a body receipt.
            throw new InvalidResponseException("Invalid response received", parsedResponse.data, 10);
        }
    }

    /** @noinspection DuplicatedCode*/
    private void sendEndDfu(BluetoothGatt gatt) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException {
        log("Sending end DFU...");
        try {
            // Opcode 12 with one zero byte awaits no reply and passes allowDisconnect true, so a
            // failed write or a lost link during this write raises nothing.
            sendOpCode(12, new byte[]{0x00}, 0, true);
        } catch (TimeoutException timeoutException) {
            // no response is expected for this OpCode
        }

        log("Send end DFU complete");
    }

    @SuppressWarnings("SpellCheckingInspection")
    private void transmitImage(Intent intent, BluetoothGatt gatt, byte[] imageData, int imageId, int imageBodyPacketResumeIndex, boolean hasNextImage) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException {
        log("Transmitting image... (imageId=" + imageId + ", length=" + imageData.length + ", beginBodyIdx=" + imageBodyPacketResumeIndex + ")");
        SiFliDfuHandler.StartResponse startResponse;
        // Status 0 breaks out and any other status throws 8191, so the loop body runs only once.
        do {
            startResponse = this.startTransmitImage(gatt, imageData, imageId);
            if(startResponse.status == 0x00) {
                break;
            } else {
                throw new DfuException("Unable transmit image (" + startResponse.getStatusMessage() + ")", 8191);
            }
        } while(true);

        int imageBodyTotalCount = this.getPacketCount(imageData);

        int imageBodyPacketIndex;
        // Each body message is a 6-byte prefix (image id, packet index and data length, each
        // 16-bit little-endian) plus up to 0x224 (548) image bytes. The buffer is reallocated only
        // for a shorter final chunk.
        byte imageBodyPriBuffer[] = new byte[6 + 0x224];
        // Packet indexes are 1-based and run up to and including the total; resuming at index k
        // starts at byte offset (k-1)*548. A 1200-byte image has 3 packets at offsets 0, 548 and
        // 1096, the last one 104 bytes long.
        for(imageBodyPacketIndex = imageBodyPacketResumeIndex; imageBodyPacketIndex <= imageBodyTotalCount; ++imageBodyPacketIndex) {
            int imageBodyOffset = (imageBodyPacketIndex - 1) * 0x224;
            int imageBodyLength = Math.min(0x224, imageData.length - imageBodyOffset);
            if(imageBodyLength < 0x224) {
                imageBodyPriBuffer = new byte[6 + imageBodyLength];
            }
            imageBodyPriBuffer[0] = (byte) imageId;
            imageBodyPriBuffer[1] = (byte) (imageId >>> 8);
            imageBodyPriBuffer[2] = (byte) imageBodyPacketIndex;
            imageBodyPriBuffer[3] = (byte) (imageBodyPacketIndex >>> 8);
            imageBodyPriBuffer[4] = (byte)imageBodyLength;
            imageBodyPriBuffer[5] = (byte)(imageBodyLength >>> 8);
            System.arraycopy(imageData, imageBodyOffset, imageBodyPriBuffer, 6, imageBodyLength);
            // Zero means no receipt is awaited for this packet.
            long timeout = 0;

            try {
                // only every packetReceiptInterval-th packet and the last one wait for a receipt
                if(imageBodyPacketIndex % this.packetReceiptInterval == 0 || imageBodyPacketIndex == imageBodyTotalCount) {
                    timeout = 5000;
                }
                SiFliDfuHandler.BodyResponse bodyResponse = this.transmitImageBody(gatt, imageBodyPriBuffer, imageBodyTotalCount, imageBodyPacketIndex, timeout);
                // Progress is counted only when transmitImageBody returns; a receipt timeout jumps
                // to the catch below and skips this packet's bytes, while the transfer moves on to
                // the next packet.
                this.progress.addBytes(imageBodyLength);
                // The attempt counter in the intent is reset once a receipted packet succeeds more
                // than ten packets past the resume point. Resuming at 1 with interval 5, packets 5
                // and 10 don't qualify but packet 15 does.
                if (timeout > 0
                    && bodyResponse != null && bodyResponse.status == 0
                    && imageBodyPacketIndex > imageBodyPacketResumeIndex + 10) {
                    intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_DFU_ATTEMPT", 0);
                }
            } catch (TimeoutException timeoutException) {
                // a missing receipt does not stop the transfer
            }
        }

        // Runs only after every body packet has been sent; a non-zero end status fails the image
        // with 8191.
        SiFliDfuHandler.EndResponse endResponse = this.sendEndTransmitImage(gatt, imageId, hasNextImage);
        if(endResponse.status != 0) {
            throw new DfuException("Unable transmit image (" + endResponse.getStatusMessage() + ")", 8191);
        }
        this.log("Transmit image (imageId=" + imageId + ", length=" + imageData.length + ") complete");
    }

    private void sendPayloadPackets(byte[] header, byte[] payload, boolean allowDisconnect) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        int headerLen = 0;
        int payloadLen = 0;
        if(header != null) {
            headerLen = header.length;
        }

        if(payload != null) {
            payloadLen = payload.length;
        }

        int totalLen = headerLen + payloadLen;
        // The first packet carries a 4-byte prefix, so a message fits in one write when prefix,
        // header and payload together are shorter than packetBuffer; otherwise packetBuffer itself
        // is filled. Reusing packetBuffer is possible because writeCharacteristicPacket waits for
        // the write to finish or fail before returning.
        byte[] buffer = this.packetBuffer;
        int firstPacketLen = totalLen + 4;
        byte[] firstPacket;
        if(firstPacketLen < buffer.length) {
            firstPacket = new byte[firstPacketLen];
        } else {
            firstPacket = buffer;
        }

        // first packet: marker, continuation flag, total length
        firstPacket[0] = 1;
        firstPacket[1] = (byte) (firstPacketLen <= buffer.length ? 0 : 1);
        // The length sent is header plus payload, without the 4 prefix bytes.
        firstPacket[2] = (byte) totalLen;
        firstPacket[3] = (byte) (totalLen >>> 8);
        int offset = 4;
        int sent;
        if(header != null) {
            // The header is copied first, and payload bytes fill whatever room is left in the
            // first packet.
            sent = Math.min(header.length, firstPacket.length - 4);
            System.arraycopy(header, 0, firstPacket, 4, sent);
            offset = sent + 4;
        } else {
            sent = 0;
        }

        if(payload != null && offset < firstPacket.length) {
            int payloadPart = Math.min(payload.length, firstPacket.length - offset);
            System.arraycopy(payload, 0, firstPacket, offset, payloadPart);
            sent += payloadPart;
        }

        // sent now counts the header and payload bytes already written, which is what the
        // continuation loop resumes from.
        this.writeCharacteristicPacket(this.dfuCharacteristic, firstPacket, allowDisconnect);

        // continuation packets: marker, 2 = more follows, 3 = last
        byte[] packet;
        // Continuation packets carry a 2-byte prefix, so each one adds packet.length - 2 to sent.
        // With a 244-byte packetBuffer and a 554-byte body message (total 558), the first packet
        // holds 4 header and 236 payload bytes, the next 242 payload bytes with flag 2, and the
        // last is a 78-byte packet with 76 bytes and flag 3.
        for(; sent < totalLen; sent += packet.length - 2) {
            int max = this.packetBuffer.length - 2;
            int remaining = totalLen - sent;
            int packetSize = Math.min(max, remaining);
            packet = this.packetBuffer;
            if(packetSize + 2 < packet.length) {
                packet = new byte[packetSize + 2];
            }

            packet[0] = 1;
            // Flag 3 marks the packet that ends the message, and 2 means more follow.
            packet[1] = (byte) (remaining <= packetSize ? 3 : 2);
            int headerPart;
            int dataOffset;
            // sent counts header and payload bytes together, so leftover header bytes are taken
            // first and the payload read offset is sent - headerLen.
            if(sent < headerLen) {
                headerPart = Math.min(headerLen - sent, packetSize);
                System.arraycopy(header, sent, packet, 2, headerPart);
                dataOffset = headerPart + 2;
            } else {
                headerPart = 0;
                dataOffset = 2;
            }

            if(headerPart != packetSize) {
                System.arraycopy(payload, sent - headerLen, packet, dataOffset, packetSize - headerPart);
            }

            // Each continuation write also blocks until its callback, so the shared buffer is free
            // before the next iteration refills it.
            this.writeCharacteristicPacket(this.dfuCharacteristic, packet, allowDisconnect);
        }
    }

    /** @noinspection SameParameterValue*/
    private int getPacketCount(byte[] data) {
        int dataLength = data == null? 0: data.length;
        // Ceiling division by 548 bytes per body packet: 1200 bytes gives (1200 + 547) / 548 = 3,
        // and null or empty data gives 0.
        int imageBodyPacketCount = (dataLength + 0x224 - 1) / 0x224;
        return imageBodyPacketCount;
    }

    /** @noinspection DuplicatedCode, SameParameterValue*/
    private SiFliDfuHandler.InitResponse initDfuParameters(BluetoothGatt gatt, byte[] initData) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException {
        log("Init DFU parameters...");
        RawResponse parsedResponse = null;
        try {
            // Opcode 0 with the init data and a 2.5 s deadline; a timeout becomes 7939, which
            // enterDfuMode treats as recoverable.
            parsedResponse = sendOpCode(0, initData, 2500L, false);
        }  catch(TimeoutException timeoutException ) {
            log("Timeout while sending init DFU parameters");
            this.service.broadcastLog(10, "Timeout while sending init DFU parameters");
            throw new DfuException("Unable to send init DFU parameters", 7939);
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            log("Error while sending init DFU parameters");
            this.service.broadcastLog(10, "Error while sending init DFU parameters");
            throw new DfuException("Unable to send init DFU parameters", 4104);
        }

        if(parsedResponse instanceof SiFliDfuHandler.InitResponse) {
            SiFliDfuHandler.InitResponse endResponse = (SiFliDfuHandler.InitResponse) parsedResponse;
            log("Init DFU parameters response result=" + endResponse.status + "(" + endResponse.getStatusMessage() + "), reboot=" + endResponse.rebootRequired);
            return endResponse;
        } else {
            // The reply must carry opcode field 1 to count as an init response.
            throw new InvalidResponseException("Invalid response received", parsedResponse.data, 0);
        }
    }

    private void restartDevice(BluetoothGatt gatt) {
        log("All image uploaded, Restarting device...");
        this.service.broadcastLog(15, "All image uploaded, Restarting device...");
        this.progress.setTimeout(60000L); // 60秒重启等待时间
        // Progress is set to the restart stage before waiting, so the waiting period is reported
        // under it.
        this.progress.setStage(-9);
        long now = SystemClock.elapsedRealtime();
        long waitTimeout = 10000L;
        // waitForDisconnect returning true is handled as a timeout: the link is then dropped
        // locally and the connection reset.
        boolean timeout = this.service.waitForDisconnect(SystemClock.elapsedRealtime() + waitTimeout);
        if(timeout) {
            log("Wait device disconnect timeout (" + waitTimeout + "ms), force gatt.disconnect()");
            gatt.disconnect();
            this.service.resetConnection();
        }

        log("Disconnected by the remote device");
        // The total wait is padded to 10 seconds from the start of this method. A disconnect after
        // 3 s leads to a 7 s sleep, while the timeout path has already used the full 10 s and
        // sleeps nothing.
        long elapsed = SystemClock.elapsedRealtime() - now;
        long sleepTime = 10000L - elapsed;
        if(elapsed < 10000L) {
            log("Waiting " + sleepTime + "ms for device ready...");
            this.service.sleep(sleepTime);
        }
    }

    private void sendInitDfuComplete(BluetoothGatt gatt, int status, boolean allowDisconnect) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException {
        this.log("Sending init DFU complete...");
        // Sends 1 when the low byte of status is 0 and 0 otherwise, and enterDfuMode only calls it
        // with status 0. Opcode 2 awaits no reply, and allowDisconnect carries the reboot-required
        // flag, so a write failure or disconnect is tolerated when the device must reboot.
        byte params = (byte) ((byte) status == 0 ? 1 : 0);
        try {
            this.sendOpCode(2, new byte[]{params}, 0L, allowDisconnect);
        } catch (TimeoutException e) {
            // no response is expected for this OpCode
        }
        this.log("Init DFU complete sent");
    }

    private void writeCharacteristicPacket(BluetoothGattCharacteristic characteristic, byte[] data, boolean allowDisconnect) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        // Checked before every write, so an abort stops a multi-packet message between packets.
        if(this.aborted) {
            throw new DfuAbortedException();
        } else {
            // response is cleared so that any value seen afterwards comes from a notification
            // after this write; writeDone and writeError are reset for the callback to set.
            this.response = null;
            this.writeError = 0;
            this.writeDone = false;
            this.allowDisconnect = allowDisconnect;
            // Write type 1 is write-without-response on Android, which matches the property
            // checked in isClientCompatible.
            characteristic.setWriteType(1);
            characteristic.setValue(data);
            logVerbose("Sending packet (Value = " + toHex(data) + ")");
            this.service.broadcastLog(1, "Writing to characteristic " + characteristic.getUuid());
            this.service.broadcastLog(0, "gatt.writeCharacteristic(" + characteristic.getUuid() + ")");
            this.gatt.writeCharacteristic(characteristic);

            try {
                synchronized(this.lock) {
                    // && binds tighter than ||: the thread waits until the write is done, the link
                    // drops or an error is recorded, and it keeps waiting for as long as paused is
                    // set, whatever the other flags say. An interrupt ends the wait early and
                    // falls through to the checks below.
                    while(!this.writeDone && this.connected && this.writeError == 0 || this.paused) {
                        this.lock.wait();
                    }
                }
            } catch (InterruptedException e) {
                this.logException("Sleeping interrupted", e);
            }

            // With allowDisconnect set, both a lost link and a recorded write error pass without
            // an exception.
            if(!this.allowDisconnect && !this.connected) {
                throw new DeviceDisconnectedException("Unable to write packet: device disconnected");
            } else if(!this.allowDisconnect && this.writeError != 0) {
                throw new DfuException("Unable to write packet", this.writeError);
            }
        }
    }

    private void finishDfu(Intent intent, boolean disconnected) {
        boolean keepBond = intent.getBooleanExtra("com.obvelio.fundo.dfu.extra.EXTRA_KEEP_BOND", false);
        // The flag given to removeBond is true when the link was lost or EXTRA_KEEP_BOND is absent
        // or false.
        this.service.removeBond(this.gatt, disconnected || !keepBond);
        this.service.closeGatt(this.gatt);
        // The stage is set only after the bond handling and the GATT close have run.
        this.progress.setStage(-6);
    }

    /** @noinspection SpellCheckingInspection */
    private boolean enterDfuMode(Intent intent, BluetoothGatt gatt) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException {
        // Counts the reboots into update mode made by this method; once the count reaches 3, the
        // next call fails with 7936 before anything is sent.
        int attempt = intent.getIntExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", 0);
        if(attempt >= 3) {
            logWarning("Enter DFU mode failure");
            service.broadcastLog(15, "Enter DFU mode failure");
            throw new DfuException("Unable enter DFU mode", 7936);
        }

        this.progress.setStage(-3);
        SiFliDfuHandler.InitResponse initResp = null;
        try {
            initResp = initDfuParameters(gatt, this.initData);
            // Status 0xA is OTA_ONGOING, which means the device holds an unfinished update. Resume
            // (opcode 3) is requested, and its reply replaces the init reply for all checks below.
            if(initResp.status == 0xA) {
                log("Init DFU response ongoing, then resume");
                SiFliDfuHandler.ResumeResponse resumeResp = resumeDfuParameters(gatt, this.initData);
                initResp = resumeResp;
                if(initResp.status == 0x00) {
                    // With restartFromFirst 1 the position is blanked to -1, and the intent extras
                    // below overwrite it anyway.
                    if (resumeResp.restartFromFirst == 1) {
                        resumeResp.imageId = -1;
                        resumeResp.bodyIndex = -1;
                    } else {
                        // The reported position is checked against the local images: a missing
                        // slot, or a body index above that image's packet count (index 10 for a
                        // 3-packet image, say), sets status -1 so force init runs.
                        byte[] imgData = getImageData(resumeResp.imageId);
                        if(imgData == null) {
                            logWarning("Resume image not exists, will force init.");
                            initResp.status = -1;
                        } else if(getPacketCount(imgData) < resumeResp.bodyIndex) {
                            logWarning("Resume image body index not valid, will force init.");
                            initResp.status = -1;
                        }
                    }
                }

            }
        } catch (DfuException dfuException) {
            // Only timeouts (7939) are swallowed. If init timed out, initResp stays null; if
            // resume timed out, initResp is still the init reply with status 10. Both cases lead
            // to force init below.
            if (dfuException.getErrorCode() != 7939) {
                throw dfuException;
            }
        }

        if(initResp != null) {
            int status = initResp.status;
            // SPACE_NOT_ENOUGH, HW_VERSION_ERROR, SDK_VERSION_ERROR and USER_REJECT end the update
            // with 8191, before any force init is attempted.
            if(status == 3 || status == 5 || status == 6 || status == 0xB) {
                throw new DfuException("Unable enter DFU mode (" + initResp.getStatusMessage() + ")", 8191);
            }

            // FW_VERSION_ERROR, FW_INVALID and CONTROL_PACKET_INVALID map to 4098 instead.
            if(status == 7 || status == 8 ||  status == 9) {
                throw new DfuException("Unable enter DFU mode (" + initResp.getStatusMessage() + ")", 4098);
            }
        }

        // force init
        if(initResp == null || initResp.status != 0) {
            // Force init (opcode 14) runs when init timed out, resume data was rejected, or the
            // status is otherwise non-zero; its reply replaces initResp, so the resume path below
            // is then not taken.
            initResp = forceInitDfu(gatt, this.initData);
        }

        // A failed force init uses the same error codes as above: 4098 for statuses 7 to 9 and
        // 8191 for everything else.
        if(initResp.status != 0) {
            int status = initResp.status;
            if(status == 7 || status == 8 ||  status == 9) {
                throw new DfuException("Unable enter DFU mode (" + initResp.getStatusMessage() + ")", 4098);
            }

            throw new DfuException("Unable enter DFU mode (" + initResp.getStatusMessage() + ")", 8191);
        }

        // image upload resume
        boolean needReset = initResp.rebootRequired == 1;
        // A ResumeResponse that reaches here is accepted resume data: it is confirmed with opcode
        // 5, and the last acknowledged image id and body index are stored as intent extras for
        // uploadFromResume.
        if(initResp instanceof SiFliDfuHandler.ResumeResponse) {
            SiFliDfuHandler.ResumeResponse resumeResp = (SiFliDfuHandler.ResumeResponse) initResp;
            sendResumeDfuComplete(gatt, resumeResp.status, needReset);

            intent.putExtra("EXTRA_SiFli_DFU_RESUME_IMAGE_ID", resumeResp.imageId);
            intent.putExtra("EXTRA_SiFli_DFU_RESUME_BODY_IDX", resumeResp.bodyIndex);

            // restartFromFirst 1 stores 0 and 0, which uploadFromResume turns into image 0, packet
            // 1, the same start as the -1 and -1 stored after a fresh init.
            if(resumeResp.restartFromFirst == 1) {
                intent.putExtra("EXTRA_SiFli_DFU_RESUME_IMAGE_ID", 0);
                intent.putExtra("EXTRA_SiFli_DFU_RESUME_BODY_IDX", 0);
            }
        } else {
            sendInitDfuComplete(gatt, initResp.status, needReset);

            // -1 and -1 make uploadFromResume start at image 0, packet 1.
            intent.putExtra("EXTRA_SiFli_DFU_RESUME_IMAGE_ID", -1);
            intent.putExtra("EXTRA_SiFli_DFU_RESUME_BODY_IDX", -1);
        }

        // Without a reboot, the caller uploads over this same connection.
        if(!needReset) {
            return false;
        }

        long waitTimeail = 10000L;
        log("Wait disconnect or "+ waitTimeail + "ms...");
        service.broadcastLog(5, "Wait disconnect or "+ waitTimeail + "ms...");
        long now = SystemClock.elapsedRealtime();
        // The same timeout convention as in restartDevice: true means the device did not
        // disconnect in time, so the link is dropped locally.
        if(service.waitForDisconnect(now + waitTimeail)) {
            log("Wait disconnect timeout ("+ waitTimeail + "ms), disconnecting the remote device...");
            service.broadcastLog(5, "Wait disconnect timeout, disconnecting the remote device...");
            gatt.disconnect();
            this.service.resetConnection();
            log("Disconnected by the remote device");
            service.broadcastLog(1, "Disconnected by the remote device");
        }

        this.service.closeGatt(gatt);
        // The incremented count travels in the intent, so the restarted service sees it when it
        // next reaches this method.
        attempt++;
        intent.putExtra("com.obvelio.fundo.dfu.EXTRA_ENABLE_DFU_MODE_ATTEMPT", attempt);
        String address = gatt.getDevice().getAddress();
        intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_APP_DEVICE_ADDRESS", address);
        intent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_ISP_DEVICE_ADDRESS", address);
        log("Restarting service that will upload application");
        service.broadcastLog(1, "Restarting service that will upload application");
        Intent newIntent = new Intent();
        // fillIn copies the extras set above, including the resume extras, so performDfu in the
        // restarted service finds EXTRA_SiFli_DFU_RESUME_BODY_IDX and goes straight to
        // uploadFromResume.
        newIntent.fillIn(intent, 24);
        newIntent.putExtra("com.obvelio.fundo.dfu.extra.EXTRA_DFU_ATTEMPT", 0);
        this.service.startService(newIntent);
        // true tells performDfu that the upload will run in the restarted service, not here.
        return true;
    }

    private SiFliDfuHandler.ResumeResponse resumeDfuParameters(BluetoothGatt gatt, byte[] initData) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException {
        log("Resume DFU parameters...");
        RawResponse parsedResponse = null;
        try {
            // Opcode 3 with the init data; timeouts become 7939 so enterDfuMode can fall back to
            // force init.
            parsedResponse = sendOpCode(3, initData, 2500L, false);
        }  catch(TimeoutException timeoutException ) {
            log("Timeout while sending resume DFU parameters");
            this.service.broadcastLog(10, "Timeout while sending resume DFU parameters");
            throw new DfuException("Unable to send resume DFU parameters", 7939);
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            log("Error while sending resume DFU parameters");
            this.service.broadcastLog(10, "Error while sending resume DFU parameters");
            throw new DfuException("Unable to send resume DFU parameters", 4104);
        }

        // Only a reply whose opcode field is 4 is parsed as a ResumeResponse and accepted.
        if(parsedResponse instanceof SiFliDfuHandler.ResumeResponse) {
            SiFliDfuHandler.ResumeResponse resumeResponse = (SiFliDfuHandler.ResumeResponse) parsedResponse;
            log("Resume DFU parameters response result=" + resumeResponse.status + "(" + resumeResponse.getStatusMessage()
                + "), reboot=" + resumeResponse.rebootRequired
                + ", restartFromFirst=" + resumeResponse.restartFromFirst
                + ", imageId=" + resumeResponse.imageId
                + ", bodyIdx=" + resumeResponse.bodyIndex
            );
            return resumeResponse;
        } else {
            throw new InvalidResponseException("Invalid response received", parsedResponse.data, 3);
        }
    }

    /** @noinspection SpellCheckingInspection, SameParameterValue */
    private void sendResumeDfuComplete(BluetoothGatt gatt, int status, boolean allowDisconnect) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException {
        this.log("Sending resume DFU complete...");
        // Sends 1 for status 0, and enterDfuMode only reaches this with status 0; opcode 5 awaits
        // no reply, and disconnects are tolerated when a reboot is required.
        byte params = (byte) ((byte) status == 0 ? 1 : 0);
        try {
            this.sendOpCode(5, new byte[]{params}, 0L, allowDisconnect);
        } catch (TimeoutException timeoutException) {
            // no response is expected for this OpCode
        }
        this.log("Resume DFU complete sent");
    }

    private void uploadFromResume(Intent intent, BluetoothGatt gatt) throws DeviceDisconnectedException, DfuException, InvalidResponseException, DfuAbortedException {
        int imageId = intent.getIntExtra("EXTRA_SiFli_DFU_RESUME_IMAGE_ID", -1);
        int lastBodyIdx = intent.getIntExtra("EXTRA_SiFli_DFU_RESUME_BODY_IDX", -1);
        // Turns the stored last acknowledged position into the next one to send: image -1 becomes
        // 0 and body index -1 becomes packet 1, while image 1 with body index 7 resumes image 1 at
        // packet 8.
        int imageResumeIdx = imageId >= 0 ? imageId : 0;
        int bodyResumeIdx = lastBodyIdx >= 0 ? lastBodyIdx + 1:  1;
        // Each present image before the resume image advances progress by one image without being
        // sent.
        for(int i = 0; i < imageResumeIdx ; i++) {
            byte[] imageData = getImageData(i);
            if(imageData != null) {
                this.progress.startImage((Integer) this.imageSizes.get(this.progress.getImageIndex()), this.progress.getImageIndex() + 1);
            }
        }

        // Bytes of the partially sent image already on the device count as done; resuming at
        // packet 8 adds 7 * 548 = 3836 bytes.
        if(bodyResumeIdx > 1) {
            this.progress.addBytes((bodyResumeIdx -1) * 0x224);
        }

        int i = imageResumeIdx;
        // The loop update resets bodyResumeIdx to 1, so only the first image sent can start
        // mid-way and every later slot starts at packet 1.
        for(; i <= 4; ++i, bodyResumeIdx = 1) {
            byte[] imageData = getImageData(i);
            if(imageData != null) {
                // The same flag tells the device, in the end transmit message, that more images
                // follow, and decides whether progress moves on to the next image size.
                boolean hasNextImage = this.hasImageAfter(i);
                this.transmitImage(intent, gatt, imageData, i, bodyResumeIdx, hasNextImage);
                if(hasNextImage) {
                    this.progress.startImage((Integer) this.imageSizes.get(this.progress.getImageIndex()), this.progress.getImageIndex() + 1);
                }
            }
        }

        // The order matters: end DFU, then the wait for the device to restart, then the bond and
        // GATT cleanup.
        sendEndDfu(gatt);

        restartDevice(gatt);

        finishDfu(intent, false);
    }

    /**
     * Indexes outside 0 to 4 return null, which callers treat like an empty slot.
     */
    private byte[] getImageData(int imageIdx) {
        switch (imageIdx) {
            case 0:
                return this.imageData0;
            case 1:
                return this.imageData1;
            case 2:
                return this.imageData2;
            case 3:
                return this.imageData3;
            case 4:
                return this.imageData4;
            default:
                return null;
        }
    }

    private boolean hasImageAfter(int index) {
        // Scans the slots after index through 4 and reports whether any is non-null; the last
        // present image gets false.
        for(int i = index + 1; i <= 4 ; ++i) {
            if(getImageData(i) != null) {
                return true;
            }
        }
        return false;
    }

    /** @noinspection DuplicatedCode, RedundantCast, SpellCheckingInspection */
    @Override
    public boolean initialize(Intent intent, BluetoothGatt gatt, int fileTypes, InputStream inputStream, InputStream initFileInputStream) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        // Nothing is loaded unless the base initialize succeeds, and false is passed straight
        // back.
        if(((boolean) (super.initialize(intent, gatt, fileTypes, inputStream, initFileInputStream)))) {
            int imageCount = 0;
            // Archive input provides the init data and each slot directly; init data and image 0
            // fall back to the archive's fallback copies when missing, and images 1 to 4 have no
            // fallback.
            if(inputStream instanceof FirmwareArchiveStream) {
                FirmwareArchiveStream archive = (FirmwareArchiveStream)inputStream;
                this.initData = archive.getInitData();
                if(this.initData == null) {
                    this.initData = archive.getFallbackInitData();
                }

                if(this.initData == null) {
                    throw new DfuException("Error while reading init file. Did you set the init file?", 4107);
                }

                this.imageData0 = archive.getImage0();
                if(this.imageData0 == null) {
                    this.imageData0 = archive.getFallbackImage0();
                }
                this.imageData1 = archive.getImage1();
                this.imageData2 = archive.getImage2();
                this.imageData3 = archive.getImage3();
                this.imageData4= archive.getImage4();
                // imageCount and imageSizes follow only non-null slots, in slot order.
                if(this.imageData0 != null) {
                    ++imageCount;
                    this.imageSizes.add(this.imageData0.length);
                }

                if(this.imageData1 != null) {
                    ++imageCount;
                    this.imageSizes.add(this.imageData1.length);
                }

                if(this.imageData2 != null) {
                    ++imageCount;
                    this.imageSizes.add(this.imageData2.length);
                }

                if(this.imageData3 != null) {
                    ++imageCount;
                    this.imageSizes.add(this.imageData3.length);
                }

                if(this.imageData4 != null) {
                    ++imageCount;
                    this.imageSizes.add(this.imageData4.length);
                }
            } else {
                // Plain stream input requires a separate init stream and fails with 4107 without
                // one.
                if(this.initStream == null) {
                    throw new DfuException("Error while reading init file. Did you set the init file?", 4107);
                }

                try {
                    this.initData = StreamUtils.readBytes(this.initStream);
                    // fileTypes bits select which slots are read, each from the same imageStream
                    // in slot order 0 to 4; bit 0x40000 or bit 4 selects slot 0.
                    if((fileTypes & 0x40000) != 0 || (fileTypes & 4) != 0) {
                        this.imageData0 = StreamUtils.readBytes(this.imageStream);
                    }

                    if((fileTypes & 0x80000) != 0) {
                        this.imageData1 = StreamUtils.readBytes(this.imageStream);
                    }

                    if((fileTypes & 0x20000) != 0) {
                        this.imageData2 = StreamUtils.readBytes(this.imageStream);
                    }

                    if((fileTypes & 0x100000) != 0) {
                        this.imageData3 = StreamUtils.readBytes(this.imageStream);
                    }

                    if((fileTypes & 0x200000) != 0) {
                        this.imageData4 = StreamUtils.readBytes(this.imageStream);
                    }

                } catch (Throwable throwable) {
                    // Any failure while reading, of any kind, becomes DfuException 4098.
                    this.logWarning("Error while reading file: " + throwable);
                    throw new DfuException("Error while reading file. Did you set the file?", 4098);
                }

                // Stream input always counts as one image sized at the progress total, however
                // many slots were filled.
                ++imageCount;
                this.imageSizes.add(this.progress.getTotalSize());
            }

            // Progress starts at the first recorded image size with a 1-based image number.
            this.progress.init((Integer) this.imageSizes.get(0), 1, imageCount);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void performDfu(Intent intent) throws DeviceDisconnectedException, DfuException, DfuAbortedException {
        logInfo("performDfu");
        this.progress.setStage(-2);
        BluetoothGatt gatt = this.gatt;
        // A requested MTU above 247 is lowered to 247; without EXTRA_MTU, no MTU request is made.
        final int MTU_MAX = 247;
        if(intent.hasExtra("com.obvelio.fundo.dfu.extra.EXTRA_MTU")) {
            int mtu = intent.getIntExtra("com.obvelio.fundo.dfu.extra.EXTRA_MTU", MTU_MAX);
            if (mtu > MTU_MAX) {
                mtu = MTU_MAX;
            }

            log("Requesting MTU = " + mtu);
            requestMtu(mtu);
        }

        if(!this.hasSecondaryService) {
            log("gatt.setPreferredPhy(PHY_LE_2M_MASK, PHY_LE_2M_MASK, PHY_OPTION_NO_PREFERRED)");
            this.service.broadcastLog(0, "gatt.setPreferredPhy(PHY_LE_2M_MASK, PHY_LE_2M_MASK, PHY_OPTION_NO_PREFERRED)");
            // Requests the 2M PHY for both directions with no PHY option, only on devices without
            // the secondary service.
            gatt.setPreferredPhy(2, 2, 0);
        }

        if (!this.hasSecondaryService) {
            log("gatt.requestConnectionPriority(CONNECTION_PRIORITY_HIGH)");
            this.service.broadcastLog(0, "gatt.requestConnectionPriority(CONNECTION_PRIORITY_HIGH)");
            // After the high-priority request, a 500 ms sleep runs before the first write.
            gatt.requestConnectionPriority(1);   // CONNECTION_PRIORITY_HIGH
            this.service.sleep(500L);
        }

        // Notifications must be on before any opcode is sent, because every reply arrives through
        // onCharacteristicChanged.
        this.enableNotifications(this.dfuCharacteristic, 1);
        logInfo("Characteristic " + dfuCharacteristic.getUuid() + " Notifications enabled");
        this.service.broadcastLog(10, "Characteristic " + dfuCharacteristic.getUuid() + " Notifications enabled");
        // The receipt interval is 1220 divided by the packet buffer length, kept within 1 to 10. A
        // 244-byte buffer (MTU 247, as logged below) gives 5; a 20-byte buffer gives 61, which is
        // lowered to 10.
        packetReceiptInterval = 1220 / this.packetBuffer.length;
        if(packetReceiptInterval < 1) {
            packetReceiptInterval = 1;
        } else if(packetReceiptInterval > 10) {
            packetReceiptInterval = 10;
        }

        log("MTU: " + (this.packetBuffer.length + 3) + ", PRNs (Packet Receipt Notification): " + packetReceiptInterval);
        // The resume extra is present only when enterDfuMode has already run, in this service or
        // in the one it restarted.
        boolean hasResume = intent.hasExtra("EXTRA_SiFli_DFU_RESUME_BODY_IDX");
        try {
            if(hasResume) {
                uploadFromResume(intent, gatt);
            } else {
                boolean enterDfuResult = enterDfuMode(intent, gatt);
                if(!enterDfuResult) {
                    uploadFromResume(intent, gatt);
                }
            }
        } catch (InvalidResponseException exception) {
            // An invalid reply is reported as error 4104; every other exception propagates to the
            // caller.
            logError(exception.getMessage());
            this.service.broadcastLog(20, exception.getMessage());
            this.service.reportError(gatt, 4104);
        }
    }

    /**
     * Base frame view: byte 0 is the type, byte 1 the flag, and bytes 2-3 a little-endian length
     * when more than 3 bytes arrived. At least 2 bytes are required.
     */
    private static class RawResponse {
        protected byte[] data;
        protected int type;
        protected int flag;
        protected int length;

        public RawResponse(byte[] data) {
            this.data = data;
            this.type = data[0] & 0xFF;
            this.flag = data[1] & 0xFF;
            if(data.length > 3) {
                this.length = (data[2] & 0xFF) | ((data[3] & 0xFF) << 8);
            }

        }

        public static SiFliDfuHandler.RawResponse parse(byte[] data) {
            int type = data[0] & 0xFF;
            int flag = data[1] & 0xFF;
            // Only type 1 with flag 0 is a status frame; anything else stays a RawResponse, which
            // sendOpCode rejects.
            return type == 1 && flag == 0 ? SiFliDfuHandler.StatusResponse.fromBytes(data) : new SiFliDfuHandler.RawResponse(data);
        }
    }

    private static class StatusResponse extends SiFliDfuHandler.RawResponse {
        protected int opCode;
        protected int paramLength;
        protected int status = -1;

        public static SiFliDfuHandler.StatusResponse fromBytes(byte[] data) {
            // Dispatches on the opcode field at bytes 4-5, read without a length check. A status
            // frame shorter than 6 bytes throws ArrayIndexOutOfBoundsException, which the opcode
            // senders catching IndexOutOfBoundsException report as 4104.
            switch (data[4] & 0xFF | (data[5] & 0xFF) << 8) {
                case 1:
                    return new SiFliDfuHandler.InitResponse(data);
                case 4:
                    return new SiFliDfuHandler.ResumeResponse(data);
                case 7:
                    return new SiFliDfuHandler.StartResponse(data);
                case 9:
                    return new SiFliDfuHandler.EndResponse(data);
                case 0xb:
                    return new SiFliDfuHandler.BodyResponse(data);
                default:
                    return new SiFliDfuHandler.StatusResponse(data);
            }
        }

        /**
         * Layout: opcode at bytes 4-5, parameter length at 6-7 and status at 8-9, all
         * little-endian. A field missing from a short frame keeps its default: 0 for opcode and
         * length, -1 for status.
         */
        public StatusResponse(byte[] data) {
            super(data);
            if(data.length > 5) {
                this.opCode = (data[4] & 0xFF) | ((data[5] & 0xFF) << 8);
            }

            if(data.length > 7) {
                this.paramLength = (data[6] & 0xFF) | ((data[7] & 0xFF) << 8);
            }

            if(data.length > 9) {
                this.status = (data[8] & 0xFF) | ((data[9] & 0xFF) << 8);
            }

        }

        /**
         * Only codes 0 to 11 and 64 have names, and any other value, including the default -1,
         * reads UNKNOWN_ERROR. enterDfuMode branches on these same numbers.
         */
        public String getStatusMessage() {
            switch (this.status) {
                case 0:
                    return "OK";
                case 1:
                    return "GENERAL_ERROR";
                case 2:
                    return "PARAMETER_INVALID";
                case 3:
                    return "SPACE_NOT_ENOUGH";
                case 4:
                    return "NOT_READY";
                case 5:
                    return "HW_VERSION_ERROR";
                case 6:
                    return "SDK_VERSION_ERROR";
                case 7:
                    return "FW_VERSION_ERROR";
                case 8:
                    return "FW_INVALID";
                case 9:
                    return "CONTROL_PACKET_INVALID";
                case 10:
                    return "OTA_ONGOING";
                case 11:
                    return "USER_REJECT";
                case 64:
                    return "ERROR_INTERNAL";
                default:
                    return "UNKNOWN_ERROR";
            }
        }
    }

    private static class ResumeResponse extends SiFliDfuHandler.InitResponse {
        /**
         * Bytes 11, 12-13 (little-endian) and 14 hold the restart flag, body index and image id;
         * each stays -1 when the frame ends before it.
         */
        protected int restartFromFirst = -1;
        protected int bodyIndex = -1;
        protected int imageId = -1;

        public ResumeResponse(byte[] data) {
            super(data);
            if(data.length > 11) {
                this.restartFromFirst = data[11] & 0xFF;
            }

            if(data.length > 13) {
                this.bodyIndex = (data[12] & 0xFF) | ((data[13] & 0xFF) << 8);
            }

            if(data.length > 14) {
                this.imageId = data[14] & 0xFF;
            }

        }
    }

    private static class InitResponse extends SiFliDfuHandler.StatusResponse {
        /**
         * Byte 10 is the reboot flag, and only the value 1 makes enterDfuMode reboot the device; a
         * frame too short to hold it leaves -1.
         */
        protected int rebootRequired = -1;

        public InitResponse(byte[]data) {
            super(data);
            if(data.length > 10) {
                rebootRequired = data[10] & 0xFF;
            }
        }
    }

    private static class StartResponse extends SiFliDfuHandler.StatusResponse {
        /**
         * StartResponse, EndResponse and BodyResponse add no fields; their type alone lets callers
         * check which opcode replied.
         */
        public StartResponse(byte[]data) {
            super(data);
        }
    }

    private static class EndResponse extends SiFliDfuHandler.StatusResponse {
        public EndResponse(byte[]data) {
            super(data);
        }
    }

    private static class BodyResponse extends SiFliDfuHandler.StatusResponse {
        public BodyResponse(byte[]data) {
            super(data);
        }
    }

    protected class GattCallback extends DfuProtocolBase.ProtocolCallback {
        protected GattCallback() {
            super();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] data = characteristic.getValue();
            UUID dfuUuid =  characteristic.getUuid();
            // Writes to any other characteristic are ignored and do not wake the writer.
            if(CHARACTERISTIC_UUID.equals(dfuUuid)) {
                if(status == 0) {
                    SiFliDfuHandler.this.logVerbose("Data written to " + dfuUuid + ", value 0x" + toHexString(data));
                    SiFliDfuHandler.this.service.broadcastLog(1, "Data written to " + dfuUuid + ", value 0x" + toHexString(data));
                    writeDone = true;
                } else if(allowDisconnect) {
                    writeDone = true;
                } else {
                    logError("Characteristic write error: " + status);
                    SiFliDfuHandler.this.service.broadcastLog(1, "Characteristic write error: " + status);
                    // The GATT status is ORed with 0x4000 to form the DfuException code; status
                    // 133 becomes 0x4085 (16517).
                    SiFliDfuHandler.this.writeError = status | 0x4000;
                }

                // The writer is woken in every branch, so it never stays blocked after a callback
                // for this characteristic.
                notifyWaiters();
            }

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] data = characteristic.getValue();
            UUID dfuUuid =  characteristic.getUuid();
            if(CHARACTERISTIC_UUID.equals(dfuUuid)) {
                SiFliDfuHandler.this.logVerbose("Notification received from " + dfuUuid + ", value 0x" + toHexString(data));
                SiFliDfuHandler.this.service.broadcastLog(1, "Notification received from " + dfuUuid + ", value 0x" + toHexString(data));
                // The latest notification replaces any earlier value in response, and waiting
                // threads are woken to read it.
                response = data;
                notifyWaiters();
            }
        }
    }
}
