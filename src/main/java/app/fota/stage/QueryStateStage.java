/*
 * queueRequest puts one payload-free 0x5a request in the tx queue and files it under the stage
 * name, where onReply finds it to mark it good or not.
 */
package app.fota.stage;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

/**
 * Asks a single device for its FOTA state (2 bytes after the status, low byte first).
 */
public class QueryStateStage extends com.lorvevel.libfota.stage.FotaStage {

    public QueryStateStage(FotaSessionBase session) {
        super(session);
        this.name = "00_QueryState";
        this.commandId = 0x1C02;
        this.replyType = 0x5B;
        this.command = com.lorvevel.libfota.constant.FotaCommand.QueryState;
    }

    @Override
    public void onReply(int cmdId, byte[] data, byte status, int length) {
        CommandPacket pendingPacket = stagePackets.get(this.name);
        // A nonzero status or a reply shorter than 9 bytes leaves the packet NotSend and reports
        // no state to the session.
        if (status == 0 && data.length >= 9) {
            // Reply bytes 7 and 8 form the state, low byte first: 0x11 then 0x02 gives 0x0211,
            // which is 529.
            session.onQueriedState((data[7] & 0xFF) | (data[8] & 0xFF) << 8);
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);
        } else {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.NotSend);
        }
    }

    @Override
    public void queueRequest() {
        CommandPacket packet = new CommandPacket((byte) 0x5a, commandId, null);
        txQueue.offer(packet);
        stagePackets.put(this.name, packet);
    }
}
