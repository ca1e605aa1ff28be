/*
 * Starts an update. When the reply arrives, it checks that the firmware images fit the device
 * partitions before it accepts the reply. The session supplies either one shared image stream or
 * separate agent and partner streams, together with partition sizes and which side the agent is
 * on. Image sizes are rounded up to whole 4096-byte blocks and compared with each partition size
 * less 4096. An image that is too large, or a non-zero status, sets failed and clears the busy
 * flag that queueRequest() raised.
 */
package app.fota.stage;

import app.race.command.CommandPacket;
import fota.FotaSessionBase;

import java.io.InputStream;

public class StartStage extends com.lorvevel.libfota.stage.FotaStage {

    private boolean fullUpdate;

    public StartStage(FotaSessionBase session, boolean fullUpdate) {
        super(session);
        this.name = "00_Start";
        this.commandId = 0x1C08;
        this.fullUpdate = fullUpdate;
        this.replyType = 0x5D;
        this.command = com.lorvevel.libfota.constant.FotaCommand.Start;
    }

    @Override
    public void onReply(int cmdId, byte[] data, byte status, int length) {
        logger.d(this.name, "resp status: " + status);
        CommandPacket pendingPacket = stagePackets.get(this.name);
        InputStream binFile = session.getBinInputStream();
        InputStream dualBinFile = session.getAgentBinInputStream();
        InputStream rightBinFile = session.getPartnerBinInputStream();
        int maxRightSize;
        int maxLeftSize;

        // When isAgentRight() is true, the agent partition is the right side; otherwise it is the
        // left. The partner takes the other side.
        if (session.isAgentRight()) {
            maxRightSize = session.getAgentPartitionSize() - 4096;
            maxLeftSize = session.getPartnerPartitionSize() - 4096;
        } else {
            maxLeftSize = session.getAgentPartitionSize() - 4096;
            maxRightSize = session.getPartnerPartitionSize() - 4096;
        }

        try {
            int rightBinSize;
            int leftBinSize;

            // With a single image, both sides get its size; otherwise the agent stream sizes the
            // agent's side and the partner stream the other. Sizes come from available(), the
            // number of bytes readable without blocking.
            if (binFile != null) {
                rightBinSize = binFile.available();
                leftBinSize = binFile.available();
            } else if (session.isAgentRight()) {
                rightBinSize = dualBinFile.available();
                leftBinSize = rightBinFile.available();
            } else {
                rightBinSize = rightBinFile.available();
                leftBinSize = dualBinFile.available();
            }

            // Rounds up to a whole block: 5000 becomes (5000/4096+1)*4096 = 8192, while 8192 stays
            // as it is.
            if (rightBinSize % 4096 != 0) {
                rightBinSize = (rightBinSize / 4096 + 1) * 4096;
            }
            if (leftBinSize % 4096 != 0) {
                leftBinSize = (leftBinSize / 4096 + 1) * 4096;
            }

            // A limit of zero or less, from a partition of 4096 bytes or smaller, skips the check
            // for that side. The right side is tested first, so at most one failure is reported.
            if (maxRightSize > 0 && rightBinSize > maxRightSize) {
                logger.i(this.name, "Right Bin File Size is too large");
                this.failed = true;
                this.result = com.lorvevel.libfota.constant.FotaResult.FOTA_BIN_FILE_SIZE_TOO_LARGE;
                CommandPacket.setBusy(false);
                return;
            } else if (maxLeftSize > 0 && leftBinSize > maxLeftSize) {
                logger.i(this.name, "Left Bin File Size is too large");
                this.failed = true;
                this.result = com.lorvevel.libfota.constant.FotaResult.FOTA_BIN_FILE_SIZE_TOO_LARGE;
                CommandPacket.setBusy(false);
                return;
            }
        } catch (Exception e) {
            logger.d(this.name, e.getMessage());
        }

        if (status == 0) {
            pendingPacket.setStatus(com.lorvevel.libbase.RaceCommand.packet.SendStatus.Success);
        } else {
            this.failed = true;
            CommandPacket.setBusy(false);
        }
    }

    @Override
    public void queueRequest() {
        int updateMode = fullUpdate ? 0x03 : 0x01;
        // The second payload byte is 0x01 when the session has no start option set, and 0x00
        // otherwise.
        int isUgo = !session.isStartOptionSet() ? 0x01 : 0x00;
        byte[] payload = new byte[]{(byte) updateMode, (byte) isUgo};
        CommandPacket packet = new CommandPacket((byte) 0x5a, 0x1C08, payload);
        // Busy is set before queuing. Each failure path in onReply(...) clears it again.
        CommandPacket.setBusy(true); // 開始 FOTA，設置 busy 狀態
        txQueue.offer(packet);
        stagePackets.put(this.name, packet);
    }
}
