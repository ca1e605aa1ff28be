/*
 * Queries the model name with a payload-free request built from a fixed id, and passes the name
 * decoded from a long enough reply to listeners as a message. A good reply also sets
 * answeredByReply and resets retries, which are fields kept by the base stage.
 */
package app.fota.stage;

import app.race.command.CommandPacket;
import util.ByteUtils;
import fota.FotaSessionBase;

import java.util.Arrays;

public class GetModelNameStage extends com.lorvevel.libfota.stage.FotaStage {

    private int modelRequestId = 0xF500;

    public GetModelNameStage(FotaSessionBase session) {
        super(session);
        this.name = "00_GetModelName";
        this.command = com.lorvevel.libfota.constant.FotaCommand.GetModelName;
    }

    @Override
    public void onReply(int cmdId, byte[] data, byte status, int length) {
        // The reply length comes from bytes 2 and 3 of the frame. Only a value above 0x28 (40)
        // counts as a full answer; anything shorter marks the packet NotSend.
        short payloadLength = ByteUtils.toShort(data[3], data[2]);
        logger.d(this.name, "resp length: " + payloadLength);
        CommandPacket pendingPacket = stagePackets.get(this.name);
        if (payloadLength > 0x28) {
            Arrays.copyOfRange(data, 8, 28);
            // Twenty bytes, indexes 28 to 47, are decoded as the model string sent to listeners.
            byte[] middleModel = Arrays.copyOfRange(data, 28, 48);
            String agentModel = ByteUtils.bytesToString(middleModel);
            listeners.notifyMessage(agentModel);
            answeredByReply = true;
            retries = 0;
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);
        } else {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.NotSend);
        }
    }

    @Override
    public void queueRequest() {
        byte[] commandIdBytes = ByteUtils.toBytes((short) modelRequestId);
        CommandPacket packet = requestWithoutPayload(commandIdBytes);
        txQueue.offer(packet);
        stagePackets.put(this.name, packet);
    }
}
