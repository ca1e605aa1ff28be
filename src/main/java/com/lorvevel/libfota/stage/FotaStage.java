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
 * One step of a FOTA run. s() builds the stage's request(s): it offers them to e and keeps the
 * latest under its name in f. The session sends them and hands each reply with the id l to
 * f(...), which marks the packet Success (next stage) or NotSend (sent again, up to the retry
 * limit), or sets r with the result t (the run stops with that error). A stage that sends several
 * packets offers the next one from f(...) and moves progressIndex on.
 */
public abstract class FotaStage {
    /** Stage name, also the key of its packet in f. */
    protected String a;
    /** The session the stage runs in. */
    protected FotaSessionBase b;
    protected Logger c = Logger.getInstance();
    /** The app's FOTA listeners. */
    protected FotaListenerMgr d;
    /** Packets waiting to be sent. */
    protected Queue<CommandPacket> e;
    /** The latest packet of each stage, by stage name. */
    protected Map<String, CommandPacket> f;
    /** Set by a stage that took its answer from the reply itself. */
    protected boolean j;
    /** Times the stage's packet was sent again. */
    protected int k;
    /** RACE command id of the request and its reply. */
    protected int l;
    /** RACE type of the reply (0x5B response, 0x5D indication). */
    protected int m;
    /** Set when the stage failed; t is then the result the run ends with. */
    protected boolean r;
    protected FotaResult t;
    protected FotaCommand s;

    protected int progressIndex;
    protected int progressCount = 1;
    /** Index of the next packet of a stage that sends progressCount packets one after another. */
    protected int next;

    public FotaStage(FotaSessionBase session) {
        b = session;
        d = FotaListenerMgr.getInstance();
        e = session.getTxQueue();
        f = session.getStagePackets();
    }

    /** Builds and queues the stage's request. */
    public abstract void s();

    /** A reply: status 0 marks the stage's packet Success, any other status NotSend. */
    public void f(int cmdId, byte[] data, byte status, int length) {
        CommandPacket packet = f.get(a);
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
        CommandPacket packet = f.get(a);
        if (status != 0) {
            packet.setStatus(SendStatus.NotSend);
            return;
        }
        packet.setStatus(SendStatus.Success);
        progressIndex = next;
        if (next < progressCount) offerNext();
    }

    /** A request with no payload whose command id is given as two bytes (low byte first). */
    protected CommandPacket d(byte[] commandId) {
        l = (commandId[0] & 0xFF) | (commandId[1] & 0xFF) << 8;
        return new CommandPacket((byte) 0x5A, l, null);
    }

    public String getName() {
        return a;
    }

    public int getCommandId() {
        return l;
    }

    public FotaCommand getCommand() {
        return s;
    }

    public boolean isFailed() {
        return r;
    }

    public FotaResult getResult() {
        return t;
    }

    public int getRetries() {
        return k;
    }

    public void addRetry() {
        k++;
    }

    public int getProgressIndex() {
        return progressIndex;
    }

    public int getProgressCount() {
        return progressCount;
    }
}
