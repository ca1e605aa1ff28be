package app.race.command;

import com.lorvevel.libbase.RaceCommand.packet.SendStatus;
import com.lorvevel.liblinker.constant.Priority;

import lorvevel.host.LorvevelTxScheduler;

/**
 * A RACE command as sent to the device: 0x05, type, length (2 bytes, low first; counts the id and
 * the payload), command id (2 bytes, low first), payload. It waits in the host's tx scheduler
 * until its reply unlocks it (locker key "RACE_" + id). The status tells the FOTA session whether
 * the reply was good.
 */
public class CommandPacket implements LorvevelTxScheduler.TxData {
    private static volatile boolean busy;

    private final byte type;
    private final int id;
    private final byte[] payload;
    private SendStatus status = SendStatus.NotSend;

    public CommandPacket(byte type, int id, byte[] payload) {
        this.type = type;
        this.id = id;
        this.payload = payload == null ? new byte[0] : payload;
    }

    /** Set while a FOTA transfer is under way. */
    public static void setBusy(boolean isBusy) {
        busy = isBusy;
    }

    public static boolean isBusy() {
        return busy;
    }

    public int getId() {
        return id;
    }

    public SendStatus getStatus() {
        return status;
    }

    public void setStatus(SendStatus status) {
        this.status = status;
    }

    @Override
    public String getLockerKey() {
        return "RACE_" + id;
    }

    @Override
    public byte[] getData() {
        int len = 2 + payload.length;
        byte[] frame = new byte[4 + len];
        frame[0] = 0x05;
        frame[1] = type;
        frame[2] = (byte) len;
        frame[3] = (byte) (len >> 8);
        frame[4] = (byte) id;
        frame[5] = (byte) (id >> 8);
        System.arraycopy(payload, 0, frame, 6, payload.length);
        return frame;
    }

    @Override
    public Priority getPriority() {
        return Priority.Middle;
    }
}
