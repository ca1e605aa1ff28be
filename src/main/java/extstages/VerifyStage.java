package extstages;

import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.constant.FotaResult;
import com.lorvevel.libfota.stage.FotaStage;

import java.util.List;
import java.util.zip.CRC32;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

/**
 * Before a commit: asks the device to compare each written partition with the image (role,
 * storage type, address, length and CRC-32 of the image, low byte first). Status 0 means equal;
 * any other status ends the run with ERROR_STATUS.
 */
public class VerifyStage extends FotaStage {
    /** Compare requests of the whole run, and the partitions they cover. */
    public static int totalCount;
    public static int partitionCount;

    private List<FotaSessionBase.Side> sides;

    public VerifyStage(FotaSessionBase session) {
        super(session);
        name = "30_Verify";
        commandId = 0x1C09;
        replyType = 0x5B;
        command = session.isTwsRun() ? FotaCommand.TwsComparePartitionV2Storage : FotaCommand.ComparePartitionV2Storage;
    }

    @Override
    public void queueRequest() {
        sides = session.getRunSides();
        partitionCount = sides.size();
        totalCount = sides.size();
        progressCount = sides.size();
        next = 0;
        if (!sides.isEmpty()) offerNext();
    }

    @Override
    public void onReply(int cmdId, byte[] data, byte status, int length) {
        if (status != 0) {
            failed = true;
            result = FotaResult.ERROR_STATUS;
            return;
        }
        onPacketReply(status);
    }

    @Override
    protected void offerNext() {
        FotaSessionBase.Side side = sides.get(next++);
        byte[] image = session.getImage(side);
        CRC32 crc = new CRC32();
        crc.update(image);
        byte[] payload = new byte[14];
        payload[0] = side.role.getCode();
        payload[1] = session.getStorageType();
        putInt(payload, 2, side.partitionAddress);
        putInt(payload, 6, image.length);
        putInt(payload, 10, (int) crc.getValue());
        CommandPacket packet = new CommandPacket((byte) 0x5a, commandId, payload);
        txQueue.offer(packet);
        stagePackets.put(name, packet);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }
}
