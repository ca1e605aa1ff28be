/*
 * Builds the three-byte cancel request for the FOTA flow and handles its reply. queueRequest()
 * puts the packet on txQueue and records it in stagePackets under the stage name. onReply(...)
 * then finds the packet by that same name and marks it. A zero status also clears the shared busy
 * flag on CommandPacket and reports USER_CANCELLED to listeners through the error channel, so a
 * successful cancel ends the session like an error.
 */
package app.fota.stage;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

public class CancelStage extends com.lorvevel.libfota.stage.FotaStage {

    private boolean forceMode;
    private byte cancelReason;

    public CancelStage(FotaSessionBase session, boolean forceMode, byte cancelReason) {
        super(session);
        this.name = "00_Cancel";
        this.commandId = 0x1C03;
        this.replyType = 0x5B;
        this.forceMode = forceMode;
        this.cancelReason = cancelReason;
        this.command = com.lorvevel.libfota.constant.FotaCommand.Cancel;
    }

    @Override
    public void onReply(int cmdId, byte[] data, byte status, int length) {
        logger.d(this.name, "resp status: " + status);
        // Needs queueRequest() to have stored the packet under this.name first, or pendingPacket is null.
        CommandPacket pendingPacket = stagePackets.get(this.name);
        if (status == 0) {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);
            CommandPacket.setBusy(false);
            listeners.notifyError(com.lorvevel.libfota.constant.FotaCommand.None, com.lorvevel.libfota.constant.FotaResult.USER_CANCELLED);
        } else {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.NotSend);
        }
    }

    @Override
    public void queueRequest() {
        byte[] payload = new byte[3];
        payload[0] = 0x07;
        // forceMode selects 0x03 and otherwise 0x01 is sent. The payload is the constant first
        // byte, this mode byte, then the caller's reason byte.
        payload[1] = this.forceMode ? (byte) 0x03 : (byte) 0x01;
        payload[2] = this.cancelReason;
        CommandPacket packet = new CommandPacket((byte) 0x5a, 0x1C03, payload);
        txQueue.offer(packet);
        stagePackets.put(this.name, packet);
    }
}
