/*
 * Defines a stage that queues a request with no payload and, on a success status, passes two
 * 2-byte fields from the reply to the session through onTwsState. It then marks the packet stored
 * under the stage name as Success, or as NotSend on any other status.
 */
package app.fota.stages;

import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.stage.FotaStage;
import fota.FotaSessionBase;
import app.race.command.CommandPacket;

public class QueryTwsStateStage extends FotaStage {

    public QueryTwsStateStage(FotaSessionBase session) {
        super(session);
        name = "20_TwsQueryState";
        commandId = 0x1c12;
        replyType = 0x5d;
        command = FotaCommand.TwsQueryState;
    }

    @Override
    public void onReply(int opcode, byte[] payload, byte status, int payloadLen) {

        logger.d(name, "resp status: " + status);
        CommandPacket commandPacket = stagePackets.get(name);
        // On a non-zero status the packet is marked NotSend and nothing is passed to session.
        if (status == 0) {
            // Each field is copied byte by byte in reply order, the role from bytes 7 and 8 and
            // the second field from bytes 9 and 10, so the payload must hold at least 11 bytes.
            byte[] tws_role = new byte[]{payload[7], payload[8]};
            byte[] status_x = new byte[]{payload[9], payload[10]};

            session.onTwsState(tws_role, status_x);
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
