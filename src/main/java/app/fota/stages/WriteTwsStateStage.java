/*
 * Defines a stage that sends a state value, given at construction, as a four-byte payload and
 * keeps the queued packet under the stage name.
 */
package app.fota.stages;

import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.stage.FotaStage;
import fota.FotaSessionBase;
import app.race.command.CommandPacket;

public class WriteTwsStateStage extends FotaStage {

    private int value;

    public WriteTwsStateStage(FotaSessionBase session, int value) {
        super(session);
        name = "20_TwsWriteState";
        commandId = 0x1c13;
        this.value = value;
        replyType = 0x5d;
        command = FotaCommand.TwsWriteState;
    }

    @Override
    public void queueRequest() {

        // low and high byte of the state, sent twice
        byte[] payload = new byte[4];
        byte low = (byte) (value & 0xff);
        // Only the low 16 bits of value are sent. For example, 0x1234 gives low 0x34 and high
        // 0x12, so the payload is 34 12 34 12.
        byte high = (byte) ((value >> 8) & 0xff);
        payload[0] = low;
        payload[1] = high;
        payload[2] = low;
        payload[3] = high;

        CommandPacket commandPacket = new CommandPacket((byte) 90, commandId, payload);

        txQueue.offer(commandPacket);
        stagePackets.put(name, commandPacket);
    }
}
