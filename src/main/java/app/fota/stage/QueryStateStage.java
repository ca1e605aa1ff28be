package app.fota.stage;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

/**
 * Asks a single device for its FOTA state (2 bytes after the status, low byte first).
 */
public class QueryStateStage extends com.lorvevel.libfota.stage.FotaStage {

    public QueryStateStage(FotaSessionBase session) {
        super(session);
        this.a = "00_QueryState";
        this.l = 0x1C02;
        this.m = 0x5B;
        this.s = com.lorvevel.libfota.constant.FotaCommand.QueryState;
    }

    @Override
    public void f(int cmdId, byte[] data, byte status, int length) {
        CommandPacket pendingPacket = f.get(this.a);
        if (status == 0 && data.length >= 9) {
            b.onQueriedState((data[7] & 0xFF) | (data[8] & 0xFF) << 8);
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);
        } else {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.NotSend);
        }
    }

    @Override
    public void s() {
        CommandPacket packet = new CommandPacket((byte) 0x5a, l, null);
        e.offer(packet);
        f.put(this.a, packet);
    }
}
