package app.fota.stage;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

public class CancelStage extends com.lorvevel.libfota.stage.FotaStage {

    private boolean forceMode;
    private byte cancelReason;

    public CancelStage(FotaSessionBase session, boolean forceMode, byte cancelReason) {
        super(session);
        this.a = "00_Cancel";
        this.l = 0x1C03;
        this.m = 0x5B;
        this.forceMode = forceMode;
        this.cancelReason = cancelReason;
        this.s = com.lorvevel.libfota.constant.FotaCommand.Cancel;
    }

    @Override
    public void f(int cmdId, byte[] data, byte status, int length) {
        // Status 0 marks the packet sent, clears busy and reports a user cancel. Any other status
        // only marks it NotSend.
        c.d(this.a, "resp status: " + status);
        // Needs s() to have stored the packet under this.a first, or pendingPacket is null.
        CommandPacket pendingPacket = (CommandPacket) f.get(this.a);
        if (status == 0) {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);
            CommandPacket.setBusy(false);
            d.notifyError(com.lorvevel.libfota.constant.FotaCommand.None, com.lorvevel.libfota.constant.FotaResult.USER_CANCELLED);
        } else {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.NotSend);
        }
    }

    @Override
    public void s() {
        byte[] payload = new byte[3];
        payload[0] = 0x07;
        // The second byte is 0x03 when forceMode is set and 0x01 otherwise. The cancel reason is
        // passed through unchanged.
        payload[1] = this.forceMode ? (byte) 0x03 : (byte) 0x01;
        payload[2] = this.cancelReason;
        CommandPacket packet = new CommandPacket((byte) 0x5a, 0x1C03, payload);
        e.offer(packet);
        f.put(this.a, packet);
    }
}
