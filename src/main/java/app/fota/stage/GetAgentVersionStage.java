/*
 * Requests a client version from the device and stores the returned bytes in the session as either
 * the agent or the partner version. queueRequest() sends the caller's one-byte request type and
 * files the packet under the stage name, and onReply(...) marks that packet.
 */
package app.fota.stage;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

public class GetAgentVersionStage extends com.lorvevel.libfota.stage.FotaStage {

    private byte requestType;

    public GetAgentVersionStage(FotaSessionBase session, byte requestType) {
        super(session);
        com.lorvevel.libbase.constant.DeviceRole.AGENT.getCode();
        this.name = "00_GetAgentClientVersion";
        this.commandId = 0x1C07;
        this.requestType = requestType;
        this.replyType = 0x5D;
        this.command = com.lorvevel.libfota.constant.FotaCommand.GetAgentClientVersion;
    }

    @Override
    public void onReply(int cmdId, byte[] data, byte status, int length) {
        logger.d(this.name, "resp status: " + status);
        CommandPacket pendingPacket = stagePackets.get(this.name);
        if (status != 0) {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.NotSend);
            return;
        }
        pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);
        // Reply layout used here: byte 7 is the client type, byte 8 the version length, and the
        // version starts at byte 9. A length of 4 needs data.length of at least 13 and copies
        // bytes 9 to 12.
        byte clientType = data[7];
        byte versionLength = data[8];
        // The packet is already marked Success, but a zero or negative length, or a reply too
        // short for that length, leaves the session unchanged. Because versionLength is a signed
        // byte, stated lengths above 127 arrive negative and are skipped.
        if (versionLength <= 0 || data.length < 9 + versionLength) return;
        byte[] versionBytes = new byte[versionLength];
        System.arraycopy(data, 9, versionBytes, 0, versionLength);
        if (clientType == com.lorvevel.libbase.constant.DeviceRole.AGENT.getCode()) {
            session.setAgentVersion(versionBytes);
        } else if (clientType == com.lorvevel.libbase.constant.DeviceRole.PARTNER.getCode()) {
            session.setPartnerVersion(versionBytes);
        }
    }

    @Override
    public void queueRequest() {
        byte[] payload = new byte[1];
        payload[0] = this.requestType;
        CommandPacket packet = new CommandPacket((byte) 0x5a, this.commandId, payload);
        txQueue.offer(packet);
        stagePackets.put(this.name, packet);
    }
}
