package app.fota.stages;

import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.stage.FotaStage;
import fota.FotaSessionBase;
import app.race.command.CommandPacket;

public class CheckAgentChannelStage extends FotaStage {

    public CheckAgentChannelStage(FotaSessionBase session) {
        super(session);
        a = "20_CheckAgentChannel";
        l = 0xcd4;
        s = FotaCommand.CheckAgentChannel;
    }

    @Override
    public void f(int opcode, byte[] payload, byte status, int payloadLen) {

        c.d(a, "resp status: " + status);
        CommandPacket commandPacket = (CommandPacket) f.get(a);
        // Only status 0 counts. Any other status marks the packet NotSend and passes nothing on.
        if (status == 0) {
            // Byte 7 must be exactly 1 to give true. Any other value, including 2, gives false.
            boolean twsOn = payload[7] == 1;
            b.onAgentChannel(twsOn);
            commandPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);
        } else {
            commandPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.NotSend);
        }
    }

    @Override
    public void s() {
        byte[] payload = null;
        CommandPacket commandPacket = new CommandPacket((byte) 90, l, payload);

        e.offer(commandPacket);
        f.put(a, commandPacket);
    }
}
