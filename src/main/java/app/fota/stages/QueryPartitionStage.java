/*
 * Defines a stage that asks for partition data. On a success status it reads a storage type and
 * four 4-byte integers from the reply and stores them in the session as agent and partner
 * partition address and size. It flags the stage as failed when the first address is zero and the
 * storage type is not 1. The request is kept under the stage name so that onReply sets the status
 * on that same packet.
 */
package app.fota.stages;

import com.lorvevel.libfota.constant.FotaResult;
import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.stage.FotaStage;
import fota.FotaSessionBase;
import app.race.command.CommandPacket;
import util.ByteUtils;

public class QueryPartitionStage extends FotaStage {

    public QueryPartitionStage(FotaSessionBase session) {
        super(session);
        name = "20_TwsQueryPartition";
        commandId = 0x1c14;
        replyType = 0x5d;
        command = FotaCommand.TwsQueryPartition;
    }

    @Override
    public void onReply(int opcode, byte[] payload, byte status, int payloadLen) {

        logger.d(name, "resp status: " + status);
        CommandPacket commandPacket = stagePackets.get(name);
        if (status == 0) {
            commandPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);

            byte tmp = payload[7];
            byte storageType = payload[8];
            // The storage type goes into the session before the address check, so it is set even
            // when the stage then fails.
            session.setStorageType(storageType);
            logger.d(name, "agent storageType: " + storageType);

            byte[] addr0Byte = new byte[4];
            // The reply fields sit at fixed offsets: the type at 8, two 4-byte values at 9 and 13,
            // one byte at 17, then two more 4-byte values at 18 and 22. This means the payload
            // must hold at least 26 bytes.
            System.arraycopy(payload, 9, addr0Byte, 0, 4);

            byte[] addr1Byte = new byte[4];
            System.arraycopy(payload, 13, addr1Byte, 0, 4);

            byte tmp2 = payload[17];

            byte[] addr2Byte = new byte[4];
            System.arraycopy(payload, 18, addr2Byte, 0, 4);

            byte[] addr3Byte = new byte[4];
            System.arraycopy(payload, 22, addr3Byte, 0, 4);

            int addr0 = ByteUtils.bytesToInt(addr0Byte);
            int addr1 = ByteUtils.bytesToInt(addr1Byte);
            int addr2 = ByteUtils.bytesToInt(addr2Byte);
            int addr3 = ByteUtils.bytesToInt(addr3Byte);

            // storage type 1 is accepted even with a zero first address
            if ((1 == storageType) || addr0 != 0) {
                session.setAgentPartitionAddress(addr0);
                session.setAgentPartitionSize(addr1);
                session.setPartnerPartitionAddress(addr2);
                session.setPartnerPartitionSize(addr3);
            } else {
                // The packet keeps its Success status here. The failure is carried only by failed
                // and result, and no address is stored.
                logger.i(name, "WRONG_PARTITION_ADDR");
                failed = true;
                result = FotaResult.WRONG_PARTITION_ADDR;
            }

        } else {
            commandPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.NotSend);
        }
    }

    @Override
    public void queueRequest() {
        byte[] payload = {0x00};

        CommandPacket commandPacket = new CommandPacket((byte) 90, commandId, payload);

        txQueue.offer(commandPacket);
        stagePackets.put(name, commandPacket);
    }
}
