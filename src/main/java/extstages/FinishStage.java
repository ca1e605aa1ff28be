/*
 * Queues a single commit request with no payload, choosing the TWS commit id 0x1C11 or the
 * single-device id 0x1C0A at construction; the packet is also recorded under the stage name.
 */
package extstages;

import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.stage.FotaStage;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

/**
 * Commits the new firmware (both earbuds with TwsCommit, else Commit); status 0 means done.
 */
public class FinishStage extends FotaStage {
    /**
     * One request per run, matching the single packet that queueRequest offers.
     */
    public static int totalCount = 1;

    public FinishStage(FotaSessionBase session, boolean tws) {
        super(session);
        name = "31_Finish";
        commandId = tws ? 0x1C11 : 0x1C0A;
        replyType = 0x5B;
        command = tws ? FotaCommand.TwsCommit : FotaCommand.Commit;
    }

    @Override
    public void queueRequest() {
        CommandPacket packet = new CommandPacket((byte) 0x5a, commandId, null);
        txQueue.offer(packet);
        stagePackets.put(name, packet);
    }
}
