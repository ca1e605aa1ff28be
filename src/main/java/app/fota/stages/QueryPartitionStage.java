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
        a = "20_TwsQueryPartition";
        l = 0x1c14;
        m = 0x5d;
        s = FotaCommand.TwsQueryPartition;
    }

    @Override
    public void f(int opcode, byte[] payload, byte status, int payloadLen) {

        c.d(a, "resp status: " + status);
        CommandPacket commandPacket = (CommandPacket) f.get(a);
        // A passing response must hold at least 26 bytes, since the last address ends at index 25.
        if (status == 0) {
            commandPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);

            byte tmp = payload[7];
            byte storageType = payload[8];
            // The storage type is stored before the address check, so it is kept even when the
            // addresses are rejected.
            b.setStorageType(storageType);
            c.d(a, "agent storageType: " + storageType);

            // There are four 4-byte addresses: bytes 9-12 and 13-16, then byte 17 is skipped, then
            // 18-21 and 22-25.
            byte[] addr0Byte = new byte[4];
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
                b.setAgentPartitionAddress(addr0);
                b.setAgentPartitionSize(addr1);
                b.setPartnerPartitionAddress(addr2);
                b.setPartnerPartitionSize(addr3);
            } else {
                // The packet keeps its Success status here. The failure is carried only by r and
                // t, and no address is stored.
                c.i(a, "WRONG_PARTITION_ADDR");
                r = true;
                t = FotaResult.WRONG_PARTITION_ADDR;
            }

        } else {
            commandPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.NotSend);
        }
    }

    @Override
    public void s() {
        byte[] payload = {0x00};

        CommandPacket commandPacket = new CommandPacket((byte) 90, l, payload);

        e.offer(commandPacket);
        f.put(a, commandPacket);
    }
}
