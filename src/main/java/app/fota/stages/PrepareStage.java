package app.fota.stages;

import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.stage.FotaStage;

import java.util.List;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

/**
 * Erases the partition of each side that gets an image, rounded up to whole 4096-byte blocks:
 * one request per partition with role, storage type, address and length (low byte first).
 */
public class PrepareStage extends FotaStage {
    /** Erase requests of the whole run, and the partitions they cover. */
    public static int totalCount;
    public static int partitionCount;

    private List<FotaSessionBase.Side> sides;

    public PrepareStage(FotaSessionBase session) {
        super(session);
        name = "10_Prepare";
        commandId = 0x1C04;
        replyType = 0x5B;
        command = session.isTwsRun() ? FotaCommand.TwsDiffFlashPartitionEraseStorage : FotaCommand.DiffFlashPartitionEraseStorage;
    }

    @Override
    public void queueRequest() {
        sides = session.getRunSides();
        partitionCount = sides.size();
        totalCount = sides.size();
        progressCount = sides.size();
        next = 0;
        offerNext();
    }

    @Override
    public void onReply(int cmdId, byte[] data, byte status, int length) {
        onPacketReply(status);
    }

    @Override
    protected void offerNext() {
        FotaSessionBase.Side side = sides.get(next++);
        int size = (session.getImage(side).length + 4095) / 4096 * 4096;
        byte[] payload = new byte[10];
        payload[0] = side.role.getCode();
        payload[1] = session.getStorageType();
        putInt(payload, 2, side.partitionAddress);
        putInt(payload, 6, size);
        CommandPacket packet = new CommandPacket((byte) 0x5a, commandId, payload);
        txQueue.offer(packet);
        stagePackets.put(name, packet);
    }

    static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }
}
