package app.fota.stage;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

public class WriteStateStage extends com.lorvevel.libfota.stage.FotaStage {

    private int stateValue;

    public WriteStateStage(FotaSessionBase session, int stateValue) {
        super(session);
        this.a = "00_WriteState";
        this.l = 0x1C06;
        this.m = 0x5B;
        this.stateValue = stateValue;
        this.s = com.lorvevel.libfota.constant.FotaCommand.WriteState;
    }

    @Override
    public void s() {
        // Only the low 16 bits are sent, low byte first. For example, 0x1234 gives {0x34, 0x12}.
        byte lowByte = (byte) (stateValue & 0xFF);
        byte highByte = (byte) ((stateValue >> 8) & 0xFF);
        byte[] payload = new byte[2];
        payload[0] = lowByte;
        payload[1] = highByte;
        CommandPacket packet = new CommandPacket((byte) 0x5a, l, payload);
        e.offer(packet);
        f.put(this.a, packet);
    }
}
