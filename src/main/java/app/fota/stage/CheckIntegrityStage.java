/*
 * Asks the device to check integrity for the session's storage type and records whether the reply
 * succeeded. queueRequest() sends one byte from session.getStorageType() and files the packet
 * under the stage name so onReply(...) can mark it.
 */
package app.fota.stage;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

public class CheckIntegrityStage extends com.lorvevel.libfota.stage.FotaStage {

    public CheckIntegrityStage(FotaSessionBase session) {
        super(session);
        this.name = "00_CheckIntegrity";
        this.commandId = 0x1C01;
        this.replyType = 0x5B;
        this.command = com.lorvevel.libfota.constant.FotaCommand.CheckIntegrity;
    }

    @Override
    public void onReply(int cmdId, byte[] data, byte status, int length) {
        logger.d(this.name, "resp status: " + status);
        // Needs the packet stored by queueRequest() under this.name.
        CommandPacket pendingPacket = stagePackets.get(this.name);
        if (status == 0) {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);
            // On success, byte 7 of the reply is read only for logging. The reply must be at least
            // eight bytes long or this read throws.
            byte storageType = data[7];
            logger.d(this.name, "storageType:" + storageType);
        } else {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.NotSend);
        }
    }

    @Override
    public void queueRequest() {
        byte[] payload = new byte[1];
        payload[0] = session.getStorageType();
        CommandPacket packet = new CommandPacket((byte) 0x5a, this.commandId, payload);
        txQueue.offer(packet);
        stagePackets.put(this.name, packet);
    }
}
