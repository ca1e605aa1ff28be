package app.fota.stage;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

import java.io.InputStream;

public class StartStage extends com.lorvevel.libfota.stage.FotaStage {

    private boolean fullUpdate;

    public StartStage(FotaSessionBase session, boolean fullUpdate) {
        super(session);
        this.a = "00_Start";
        this.l = 0x1C08;
        this.fullUpdate = fullUpdate;
        this.m = 0x5D;
        this.s = com.lorvevel.libfota.constant.FotaCommand.Start;
    }

    @Override
    public void f(int cmdId, byte[] data, byte status, int length) {
        c.d(this.a, "resp status: " + status);
        CommandPacket pendingPacket = (CommandPacket) f.get(this.a);
        InputStream binFile = b.getBinInputStream();
        InputStream dualBinFile = b.getAgentBinInputStream();
        InputStream rightBinFile = b.getPartnerBinInputStream();
        int maxRightSize;
        int maxLeftSize;

        // Partition sizes are split between right and left according to the agent's side. Each
        // loses 4096 bytes.
        if (b.isAgentRight()) {
            maxRightSize = b.getAgentPartitionSize() - 4096;
            maxLeftSize = b.getPartnerPartitionSize() - 4096;
        } else {
            maxLeftSize = b.getAgentPartitionSize() - 4096;
            maxRightSize = b.getPartnerPartitionSize() - 4096;
        }

        try {
            int rightBinSize;
            int leftBinSize;

            // With a single bin, both sides are checked against that one file's size.
            if (binFile != null) {
                rightBinSize = binFile.available();
                leftBinSize = binFile.available();
            } else if (b.isAgentRight()) {
                rightBinSize = dualBinFile.available();
                leftBinSize = rightBinFile.available();
            } else {
                rightBinSize = rightBinFile.available();
                leftBinSize = dualBinFile.available();
            }

            // Sizes are rounded up to whole 4096-byte blocks, for example 10000 becomes 12288.
            if (rightBinSize % 4096 != 0) {
                rightBinSize = (rightBinSize / 4096 + 1) * 4096;
            }
            if (leftBinSize % 4096 != 0) {
                leftBinSize = (leftBinSize / 4096 + 1) * 4096;
            }

            // A limit of zero or below skips the check. A partition of 4096 bytes or less yields
            // such a limit.
            if (maxRightSize > 0 && rightBinSize > maxRightSize) {
                c.i(this.a, "Right Bin File Size is too large");
                this.r = true;
                this.t = com.lorvevel.libfota.constant.FotaResult.FOTA_BIN_FILE_SIZE_TOO_LARGE;
                CommandPacket.setBusy(false);
                // Returning here leaves the pending packet's status untouched and ignores the
                // response status.
                return;
            } else if (maxLeftSize > 0 && leftBinSize > maxLeftSize) {
                c.i(this.a, "Left Bin File Size is too large");
                this.r = true;
                this.t = com.lorvevel.libfota.constant.FotaResult.FOTA_BIN_FILE_SIZE_TOO_LARGE;
                CommandPacket.setBusy(false);
                return;
            }
        } catch (Exception e) {
            c.d(this.a, e.getMessage());
        }

        if (status == 0) {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);
        } else {
            this.r = true;
            CommandPacket.setBusy(false);
        }
    }

    @Override
    public void s() {
        // 0x03 requests a full update and 0x01 otherwise. The second byte is 0x01 only when the
        // start option is not set.
        int updateMode = fullUpdate ? 0x03 : 0x01;
        int isUgo = !b.isStartOptionSet() ? 0x01 : 0x00;
        byte[] payload = new byte[]{(byte) updateMode, (byte) isUgo};
        CommandPacket packet = new CommandPacket((byte) 0x5a, 0x1C08, payload);
        // Busy is set before queuing. Each failure path in f(...) clears it again.
        CommandPacket.setBusy(true); // 開始 FOTA，設置 busy 狀態
        e.offer(packet);
        f.put(this.a, packet);
    }
}
