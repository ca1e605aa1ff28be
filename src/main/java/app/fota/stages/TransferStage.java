package app.fota.stages;

import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.stage.FotaStage;

import java.util.ArrayList;
import java.util.List;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

/**
 * Writes each image page by page (the side's page size): one request per page with role, storage
 * type, address (low byte first) and the page's bytes. The next page goes out when the last one
 * was answered with status 0.
 */
public class TransferStage extends FotaStage {
    /** Pages of the whole run. */
    public static int totalCount;

    private final List<byte[]> pages = new ArrayList<>();

    public TransferStage(FotaSessionBase session) {
        super(session);
        name = "11_Transfer";
        commandId = 0x1C05;
        replyType = 0x5B;
        command = session.isTwsRun() ? FotaCommand.TwsProgramDiffFotaStorage : FotaCommand.ProgramDiffFotaStorage;
    }

    @Override
    public void queueRequest() {
        pages.clear();
        for (FotaSessionBase.Side side : session.getRunSides()) {
            byte[] image = session.getImage(side);
            for (int off = 0; off < image.length; off += side.pageSize) {
                int n = Math.min(side.pageSize, image.length - off);
                byte[] payload = new byte[6 + n];
                payload[0] = side.role.getCode();
                payload[1] = session.getStorageType();
                PrepareStage.putInt(payload, 2, side.partitionAddress + off);
                System.arraycopy(image, off, payload, 6, n);
                pages.add(payload);
            }
        }
        totalCount = pages.size();
        progressCount = pages.size();
        next = 0;
        offerNext();
    }

    @Override
    public void onReply(int cmdId, byte[] data, byte status, int length) {
        onPacketReply(status);
    }

    @Override
    protected void offerNext() {
        CommandPacket packet = new CommandPacket((byte) 0x5a, commandId, pages.get(next++));
        txQueue.offer(packet);
        stagePackets.put(name, packet);
    }
}
