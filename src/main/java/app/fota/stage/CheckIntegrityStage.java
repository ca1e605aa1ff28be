package app.fota.stage;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

public class CheckIntegrityStage extends com.lorvevel.libfota.stage.FotaStage {

    public CheckIntegrityStage(FotaSessionBase session) {
        super(session);
        this.a = "00_CheckIntegrity";
        this.l = 0x1C01;
        this.m = 0x5B;
        this.s = com.lorvevel.libfota.constant.FotaCommand.CheckIntegrity;
    }

    @Override
    public void f(int cmdId, byte[] data, byte status, int length) {
        c.d(this.a, "resp status: " + status);
        // Needs the packet stored by s() under this.a.
        CommandPacket pendingPacket = (CommandPacket) f.get(this.a);
        if (status == 0) {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);
            // Byte 7 is read only on success, so a success response must be at least 8 bytes.
            byte storageType = data[7];
            c.d(this.a, "storageType:" + storageType);
        } else {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.NotSend);
        }
    }

    @Override
    public void s() {
        byte[] payload = new byte[1];
        payload[0] = b.getStorageType();
        CommandPacket packet = new CommandPacket((byte) 0x5a, this.l, payload);
        e.offer(packet);
        f.put(this.a, packet);
    }
}
