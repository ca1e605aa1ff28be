/*
 * Sends a state value to the device as a two-byte request; reply handling is left to the base
 * stage.
 */
package app.fota.stage;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

public class WriteStateStage extends com.lorvevel.libfota.stage.FotaStage {

    private int stateValue;

    public WriteStateStage(FotaSessionBase session, int stateValue) {
        super(session);
        this.name = "00_WriteState";
        this.commandId = 0x1C06;
        this.replyType = 0x5B;
        this.stateValue = stateValue;
        this.command = com.lorvevel.libfota.constant.FotaCommand.WriteState;
    }

    @Override
    public void queueRequest() {
        // Low byte first: 0x1234 is sent as 0x34 then 0x12. Bits above the lowest sixteen are
        // dropped.
        byte lowByte = (byte) (stateValue & 0xFF);
        byte highByte = (byte) ((stateValue >> 8) & 0xFF);
        byte[] payload = new byte[2];
        payload[0] = lowByte;
        payload[1] = highByte;
        CommandPacket packet = new CommandPacket((byte) 0x5a, commandId, payload);
        txQueue.offer(packet);
        stagePackets.put(this.name, packet);
    }
}
