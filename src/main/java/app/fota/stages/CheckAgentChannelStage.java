/*
 * Defines a stage that queues one request with no payload and, on a reply, passes a flag read from
 * the reply to the session through onAgentChannel. It then records the outcome on the packet
 * stored under the stage name, which is Success or NotSend.
 */
package app.fota.stages;

import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.stage.FotaStage;
import fota.FotaSessionBase;
import app.race.command.CommandPacket;

public class CheckAgentChannelStage extends FotaStage {

    public CheckAgentChannelStage(FotaSessionBase session) {
        super(session);
        name = "20_CheckAgentChannel";
        commandId = 0xcd4;
        command = FotaCommand.CheckAgentChannel;
    }

    @Override
    public void onReply(int opcode, byte[] payload, byte status, int payloadLen) {

        logger.d(name, "resp status: " + status);
        CommandPacket commandPacket = stagePackets.get(name);
        if (status == 0) {
            // Only the exact value 1 at byte 7 counts as on, so any other value, such as 2 or 0,
            // gives false.
            boolean twsOn = payload[7] == 1;
            session.onAgentChannel(twsOn);
            commandPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);
        } else {
            commandPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.NotSend);
        }
    }

    @Override
    public void queueRequest() {
        byte[] payload = null;
        CommandPacket commandPacket = new CommandPacket((byte) 90, commandId, payload);

        txQueue.offer(commandPacket);
        stagePackets.put(name, commandPacket);
    }
}
