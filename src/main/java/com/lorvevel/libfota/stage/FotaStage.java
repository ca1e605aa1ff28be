package com.lorvevel.libfota.stage;

import com.lorvevel.libbase.RaceCommand.packet.SendStatus;
import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.constant.FotaResult;

import java.util.Map;
import java.util.Queue;

import app.race.command.CommandPacket;
import fota.FotaListenerMgr;
import fota.FotaSessionBase;
import logging.Logger;

/**
 * One step of a FOTA run. queueRequest() builds the stage's request(s): it offers them to txQueue
 * and keeps the latest under its name in stagePackets. The session sends them and hands each reply
 * with the id commandId to onReply(...), which marks the packet Success (next stage) or NotSend
 * (sent again, up to the retry limit), or sets failed with the result (the run stops with that
 * error). A stage that sends several packets offers the next one from onReply(...) and moves
 * progressIndex on.
 */
public abstract class FotaStage {
    /** Stage name, also the key of its packet in stagePackets. */
    protected String name;
    /** The session the stage runs in. */
    protected FotaSessionBase session;
    protected Logger logger = Logger.getInstance();
    /** The app's FOTA listeners. */
    protected FotaListenerMgr listeners;
    /** Packets waiting to be sent. */
    protected Queue<CommandPacket> txQueue;
    /** The latest packet of each stage, by stage name. */
    protected Map<String, CommandPacket> stagePackets;
    /** Set by a stage that took its answer from the reply itself. */
    protected boolean answeredByReply;
    /** Times the stage's packet was sent again. */
    protected int retries;
    /** RACE command id of the request and its reply. */
    protected int commandId;
    /** RACE type of the reply (0x5B response, 0x5D indication). */
    protected int replyType;
    /** Set when the stage failed; result is then what the run ends with. */
    protected boolean failed;
    protected FotaResult result;
    protected FotaCommand command;

    protected int progressIndex;
    protected int progressCount = 1;
    /** Index of the next packet of a stage that sends progressCount packets one after another. */
    protected int next;

    public FotaStage(FotaSessionBase session) {
        this.session = session;
        listeners = FotaListenerMgr.getInstance();
        txQueue = session.getTxQueue();
        stagePackets = session.getStagePackets();
    }

    /** Builds and queues the stage's request. */
    public abstract void queueRequest();

    /** A reply: status 0 marks the stage's packet Success, any other status NotSend. */
    public void onReply(int cmdId, byte[] data, byte status, int length) {
        CommandPacket packet = stagePackets.get(name);
        if (packet != null) packet.setStatus(status == 0 ? SendStatus.Success : SendStatus.NotSend);
    }

    /** Queues packet next of a stage that sends several (and moves next on). */
    protected void offerNext() {
    }

    /**
     * A reply to one of several packets: status 0 marks it Success, moves progressIndex on and offers the next one,
     * if any; any other status marks it NotSend.
     */
    protected void onPacketReply(byte status) {
        CommandPacket packet = stagePackets.get(name);
        if (status != 0) {
            packet.setStatus(SendStatus.NotSend);
            return;
        }
        packet.setStatus(SendStatus.Success);
        progressIndex = next;
        if (next < progressCount) offerNext();
    }

    /** A request with no payload whose command id is given as two bytes (low byte first). */
    protected CommandPacket requestWithoutPayload(byte[] commandIdBytes) {
        commandId = (commandIdBytes[0] & 0xFF) | (commandIdBytes[1] & 0xFF) << 8;
        return new CommandPacket((byte) 0x5A, commandId, null);
    }

    public String getName() {
        return name;
    }

    public int getCommandId() {
        return commandId;
    }

    public FotaCommand getCommand() {
        return command;
    }

    public boolean isFailed() {
        return failed;
    }

    public FotaResult getResult() {
        return result;
    }

    public int getRetries() {
        return retries;
    }

    public void addRetry() {
        retries++;
    }

    public int getProgressIndex() {
        return progressIndex;
    }

    public int getProgressCount() {
        return progressCount;
    }
}
