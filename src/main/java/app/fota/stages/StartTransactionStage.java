/*
 * Defines a stage that only queues a request with no payload and keeps it under the stage name. It
 * does not override onReply, so any reply handling is inherited from FotaStage.
 */
package app.fota.stages;

import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.stage.FotaStage;
import fota.FotaSessionBase;
import app.race.command.CommandPacket;

public class StartTransactionStage extends FotaStage {

    public StartTransactionStage(FotaSessionBase session) {
        super(session);
        name = "20_TwsStartTranscation";
        commandId = 0x1c10;
        replyType = 0x5d;
        command = FotaCommand.TwsStartTranscation;
    }

    @Override
    public void queueRequest() {
        byte[] payload = null;

        CommandPacket commandPacket = new CommandPacket((byte) 90, commandId, payload);

        txQueue.offer(commandPacket);
        stagePackets.put(name, commandPacket);
    }
}
