/*
 * Runs firmware-update sessions as ordered lists of stages. A start method builds the list for its
 * run kind, and startRun clears any earlier run before polling the first stage. Each stage queues
 * CommandPackets into txQueue and records its latest packet in stagePackets under its name;
 * sendQueued hands them to the host. Replies and scheduler timeouts are reposted to the main
 * handler, matched against the current stage, and passed to afterReply, which sends the next
 * batch, retries, moves on or fails the run. When the list runs dry, finishRun chains on: a
 * transfer is followed by a new state query, and a query by the subclass hook.
 */
package fota;

import android.os.Handler;
import android.os.Looper;

import com.lorvevel.libbase.RaceCommand.packet.SendStatus;
import com.lorvevel.libbase.constant.DeviceRole;
import com.lorvevel.libfota.constant.FotaCommand;
import com.lorvevel.libfota.constant.FotaResult;
import com.lorvevel.libfota.stage.FotaStage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.fota.stage.CheckIntegrityStage;
import app.fota.stage.QueryStateStage;
import app.fota.stage.StartStage;
import app.fota.stage.WriteStateStage;
import app.fota.stages.CheckAgentChannelStage;
import app.fota.stages.PrepareStage;
import app.fota.stages.QueryPartitionStage;
import app.fota.stages.QueryTwsStateStage;
import app.fota.stages.StartTransactionStage;
import app.fota.stages.TransferStage;
import app.fota.stages.WriteTwsStateStage;
import app.lorvevel.LorvevelLinker;
import app.race.command.CommandPacket;
import extstages.FinishStage;
import extstages.VerifyStage;
import lorvevel.host.AbstractHost;
import lorvevel.host.GeneralHost;
import lorvevel.host.HostDataListener;
import lorvevel.host.HostStateListener;
import lorvevel.host.LorvevelTxScheduler;
import logging.Logger;

/**
 * The FOTA session over one device link: it runs a queue of stages one after another, sending
 * each stage's RACE requests through the host and handing the replies back to the stage. After a
 * state query the subclass decides what to do (handleQueriedStates2 / handleTwsQueriedStates2);
 * after a transfer run the state is queried again; a failed stage ends the run with its result.
 * All stage work happens on the main looper.
 */
public abstract class FotaSessionBase {
    /**
     * Also the key under which startRun registers dataListener with the host.
     */
    private static final String TAG = "FotaSessionBase";

    /** Flash geometry and timing of one side (agent or partner). */
    public static class Side {
        public final DeviceRole role;
        /**
         * Defaults to 2 * 1024 = 2048 bytes; nothing in this class changes it, so stages reach it
         * through the side getters.
         */
        public int pageSize = 2 * 1024;
        public int timeout;
        public int partitionAddress;
        public int partitionSize;
        public byte[] version;

        Side(DeviceRole role) {
            this.role = role;
        }
    }

    /**
     * Kind of the active run; finishRun reads it to choose the follow-up, and ROLE_SWITCH has none
     * there.
     */
    private enum Run {QUERY, TWS_QUERY, TRANSFER, COMMIT, ROLE_SWITCH}

    protected Logger logger = Logger.getInstance();
    protected LorvevelLinker linker;
    protected String deviceAddress;
    protected GeneralHost connection;
    /**
     * Stages still to run, polled front first by nextStage and emptied by clearRun.
     */
    protected final LinkedList<FotaStage> stagesQueue = new LinkedList<>();
    protected final Side agentSide = new Side(DeviceRole.AGENT);
    protected final Side partnerSide = new Side(DeviceRole.PARTNER);
    /**
     * Chooses which side getTargetSide returns and is the role passed with every progress report.
     */
    protected DeviceRole targetRole = DeviceRole.AGENT;
    /**
     * Set by onQueriedState; onTwsState fills the two fields below; resetState zeroes all three.
     */
    protected int historyState;
    protected int agentFotaState;
    protected int partnerFotaState;
    /**
     * Read only by finishRun after a transfer: true re-queries both earbuds with queryStates,
     * false re-queries one device with startSession.
     */
    protected boolean agentMode;
    protected boolean cancelPending;
    protected boolean flashAllowed = true;

    private final FotaListenerMgr listeners = FotaListenerMgr.getInstance();
    /**
     * Every host callback is reposted here, so stage and queue state is only touched on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Packets a stage has queued but that are not yet sent; sendQueued drains it, and a non-empty
     * queue after a reply means the stage asked for another batch.
     */
    private final Queue<CommandPacket> txQueue = new ConcurrentLinkedQueue<>();
    /**
     * Latest packet of each stage by stage name; replies and timeouts are matched against it, and
     * a retry resends it.
     */
    private final Map<String, CommandPacket> stagePackets = new HashMap<>();
    private FotaStage currentStage;
    private Run run;
    private boolean silent;
    /**
     * A stage whose request went unanswered is resent while stage.getRetries() stays below this;
     * past it the run fails.
     */
    private int retryLimit = 3;
    /**
     * Defaults to 0, so without setTimeoutMs a resend is posted with no delay.
     */
    private int timeoutMs;
    /**
     * This flag and the one below are read only when a run's stage list is built, so changing them
     * mid-run does not affect the current run.
     */
    private boolean checkEnabled = true;
    private boolean verifyEnabled = true;
    private boolean agentRight;
    private byte storageType;
    /**
     * A non-null single image marks a single-device run; the pair fields below are then null, and
     * the other way round.
     */
    private byte[] singleImage;
    private byte[] agentImage;
    private byte[] partnerImage;

    /** Registered with the host on connect: readies the link and starts the session on it. */
    protected HostStateListener connectionTag = new HostStateListener() {
        @Override
        public void onHostConnected() {
            // The host may not be known yet; in that case init is skipped.
            handler.post(() -> {
                AbstractHost host = host();
                if (host != null) host.init();
            });
        }

        @Override
        public void onHostInitialized() {
            // Once the link is ready, the subclass chooses the first query.
            handler.post(() -> queryAfterConnected2());
        }

        @Override
        public void onHostError(int errorCode) {
            logger.i(TAG, "host error " + errorCode);
            // An error fails the run only while a stage is active; when idle it is only logged.
            handler.post(() -> {
                if (currentStage != null) fail(currentStage.getCommand(), FotaResult.CONNECTION_ERROR);
            });
        }

        @Override
        public void onHostWaitingConnectable() {
        }

        @Override
        public void onHostDisconnected() {
            // A disconnect during a run drops it and reports notifyAbnormalDisconnect rather than
            // an error; when idle, nothing is reported.
            handler.post(() -> {
                if (currentStage != null) {
                    clearRun();
                    listeners.notifyAbnormalDisconnect();
                }
            });
        }
    };

    private final HostDataListener dataListener = new HostDataListener() {
        @Override
        public void onHostScheduleTimeout(LorvevelTxScheduler.TxData txData) {
            // Reposted so that timeouts and packets below are handled on the same thread as stage
            // progress.
            handler.post(() -> onTimeout(txData));
        }

        @Override
        public void onHostPacketReceived(byte[] packet) {
            handler.post(() -> onPacket(packet));
        }
    };

    public FotaSessionBase(String address, LorvevelLinker linker) {
        this.deviceAddress = address;
        this.linker = linker;
    }

    // ------------------------------------------------------------------ hooks of the subclass

    protected abstract void queryAfterConnected2();

    protected abstract void handleQueriedStates2();

    protected abstract void handleTwsQueriedStates2();

    protected abstract void reportProgress(DeviceRole target, FotaStage stage, int index, int count);

    /** Every received packet: its RACE type, its command id and where its payload starts. */
    protected abstract void handleRhoResponse(byte[] data, int type, int id, int startIdx);

    // ------------------------------------------------------------------ settings

    public void registerListener(String name, FotaListener listener) {
        listeners.addListener(name, listener);
    }

    protected void setSilent(boolean silent) {
        this.silent = silent;
    }

    protected void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    /** Wait before a request is sent again. */
    protected void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    protected void setCheckEnabled(boolean enabled) {
        checkEnabled = enabled;
    }

    protected void setVerifyEnabled(boolean enabled) {
        verifyEnabled = enabled;
    }

    protected void resetState() {
        clearRun();
        historyState = 0;
        agentFotaState = 0;
        partnerFotaState = 0;
        cancelPending = false;
    }

    protected void delayRetry(int delayMs) {
        handler.postDelayed(this::queryAfterConnected2, delayMs);
    }

    // ------------------------------------------------------------------ runs

    /** Single device: asks for its FOTA state, then handleQueriedStates2. */
    protected void startSession() {
        startRun(Run.QUERY, new QueryStateStage(this));
    }

    /** Earbud pair: asks the agent's channel and both sides' states, then handleTwsQueriedStates2. */
    protected void queryStates() {
        startRun(Run.TWS_QUERY, new CheckAgentChannelStage(this), new QueryTwsStateStage(this));
    }

    protected void startFromFilePath(String firstPath, String secondPath, Side side) {
        byte[] first = readFile(firstPath);
        byte[] second = readFile(secondPath);
        // Both files must be readable; if either is missing, no run starts.
        if (first == null || second == null) {
            listeners.notifyError(FotaCommand.None, FotaResult.FOTA_BIN_FILE_NOT_FOUND);
            return;
        }
        startFromBinary(first, second, side);
    }

    protected void startFromFilePathSingle(String path, Side side) {
        byte[] image = readFile(path);
        if (image == null) {
            listeners.notifyError(FotaCommand.None, FotaResult.FOTA_BIN_FILE_NOT_FOUND);
            return;
        }
        startFromBinarySingle(image, side);
    }

    /** Earbud pair: the first image goes to the agent, the second to the partner. */
    protected void startFromBinary(byte[] first, byte[] second, Side side) {
        // With singleImage null, isTwsRun is true and getRunSides yields agent then partner.
        singleImage = null;
        agentImage = first;
        partnerImage = second;
        targetRole = side.role;
        LinkedList<FotaStage> stages = new LinkedList<>();
        // The pair run adds a partition query and a transaction start that the single run lacks.
        stages.add(new QueryPartitionStage(this));
        stages.add(new StartStage(this, true));
        stages.add(new StartTransactionStage(this));
        stages.add(new PrepareStage(this));
        stages.add(new TransferStage(this));
        if (checkEnabled) stages.add(new CheckIntegrityStage(this));
        stages.add(new WriteTwsStateStage(this, 0x0311));
        startRun(Run.TRANSFER, stages.toArray(new FotaStage[0]));
    }

    protected void startFromBinarySingle(byte[] image, Side side) {
        // Makes getImage return this image for any side and getRunSides hold only the target side.
        singleImage = image;
        agentImage = null;
        partnerImage = null;
        targetRole = side.role;
        LinkedList<FotaStage> stages = new LinkedList<>();
        stages.add(new StartStage(this, true));
        stages.add(new PrepareStage(this));
        stages.add(new TransferStage(this));
        if (checkEnabled) stages.add(new CheckIntegrityStage(this));
        stages.add(new WriteStateStage(this, 0x0211));
        startRun(Run.TRANSFER, stages.toArray(new FotaStage[0]));
    }

    protected void startCommitAgent() {
        targetRole = DeviceRole.AGENT;
        startCommit(true);
    }

    protected void startCommitPartner() {
        targetRole = DeviceRole.PARTNER;
        startCommit(false);
    }

    private void startCommit(boolean tws) {
        LinkedList<FotaStage> stages = new LinkedList<>();
        // With verify off, the commit run consists of FinishStage alone.
        if (verifyEnabled) stages.add(new VerifyStage(this));
        stages.add(new FinishStage(this, tws));
        startRun(Run.COMMIT, stages.toArray(new FotaStage[0]));
    }

    /** Asks the agent to hand its role to the partner; the outcome comes as an RHO indication. */
    protected void handleRoleSwitch() {
        startRun(Run.ROLE_SWITCH, new RoleSwitchStage(this));
    }

    /** The role handover request (RACE 0x0CD6). */
    static class RoleSwitchStage extends FotaStage {
        RoleSwitchStage(FotaSessionBase session) {
            super(session);
            name = "40_RoleSwitch";
            commandId = 0x0CD6;
            replyType = 0x5B;
            command = FotaCommand.RoleSwitch;
        }

        @Override
        public void queueRequest() {
            // One packet with no payload; it is recorded under the stage name so onPacket and
            // onTimeout can match it.
            CommandPacket packet = new CommandPacket((byte) 0x5a, commandId, null);
            txQueue.offer(packet);
            stagePackets.put(name, packet);
        }
    }

    private void startRun(Run kind, FotaStage... stages) {
        AbstractHost host = host();
        // With no host, nothing is queued and only an error is reported.
        if (host == null) {
            listeners.notifyError(FotaCommand.None, FotaResult.CONNECTION_ERROR);
            return;
        }
        host.addDataListener(TAG, dataListener);
        // Dropping an earlier run's stages and packets first means a new run replaces one already
        // in progress.
        clearRun();
        run = kind;
        for (FotaStage stage : stages) stagesQueue.add(stage);
        nextStage();
    }

    private void nextStage() {
        currentStage = stagesQueue.poll();
        // An empty queue ends the run.
        if (currentStage == null) {
            finishRun();
            return;
        }
        logger.d(TAG, "stage " + currentStage.getName());
        if (!silent) listeners.notifyMessage(currentStage.getName());
        currentStage.queueRequest();
        // A stage that queued nothing is skipped at once; the recursion is at most as deep as the
        // remaining stages.
        if (txQueue.isEmpty()) {
            // nothing to ask for (e.g. no image to verify)
            nextStage();
            return;
        }
        sendQueued();
    }

    private void finishRun() {
        Run done = run;
        // Cleared before the hooks run, so a hook that starts a new run keeps its own kind.
        run = null;
        if (done == Run.QUERY) {
            handleQueriedStates2();
        } else if (done == Run.TWS_QUERY) {
            handleTwsQueriedStates2();
        } else if (done == Run.TRANSFER) {
            // After a transfer the busy flag is cleared and the device states are queried again.
            CommandPacket.setBusy(false);
            if (agentMode) queryStates();
            else startSession();
        } else if (done == Run.COMMIT) {
            listeners.notifyStateChanged(com.lorvevel.libfota.constant.FotaProcessStep.FotaComplete);
        }
    }

    private void sendQueued() {
        AbstractHost host = host();
        CommandPacket packet;
        while ((packet = txQueue.poll()) != null) {
            // Marked Sent here; onTimeout later flips a packet to NotSend, which afterReply reads
            // to choose a resend.
            packet.setStatus(SendStatus.Sent);
            host.scheduleTxData(packet);
        }
    }

    private void onPacket(byte[] data) {
        // Frame layout: 0x05, a type byte, a 2-byte length and a 2-byte id, both low byte first,
        // then the payload. For example, 05 5B 03 00 D6 0C gives type 0x5B, len 3 and id 0x0CD6.
        if (data == null || data.length < 6 || data[0] != 0x05) return;
        int type = data[1] & 0xFF;
        int len = (data[2] & 0xFF) | (data[3] & 0xFF) << 8;
        int id = (data[4] & 0xFF) | (data[5] & 0xFF) << 8;
        // Every well-formed packet reaches the subclass first, even when idle or not for the
        // current stage, so indications are not lost.
        handleRhoResponse(data, type, id, 6);
        FotaStage stage = currentStage;
        // Only a reply whose id matches the current stage's command advances the run.
        if (stage == null || id != stage.getCommandId()) return;
        CommandPacket packet = stagePackets.get(stage.getName());
        if (packet != null) host().unlockScheduler(packet.getLockerKey());
        // Status is the first payload byte, or 0 when the packet has no payload.
        byte status = data.length > 6 ? data[6] : 0;
        stage.onReply(id, data, status, len);
        afterReply(stage, FotaResult.ERROR_STATUS);
    }

    private void onTimeout(LorvevelTxScheduler.TxData txData) {
        FotaStage stage = currentStage;
        // Compared by identity with the stage's recorded packet, so a late timeout from an earlier
        // stage or an older packet is ignored.
        if (stage == null || txData != stagePackets.get(stage.getName())) return;
        ((CommandPacket) txData).setStatus(SendStatus.NotSend);
        afterReply(stage, FotaResult.RESPONSE_TIMEOUT);
    }

    /** What follows a reply (or a timeout) of the current stage. */
    private void afterReply(FotaStage stage, FotaResult resultIfExhausted) {
        // Order matters: a failed stage ends the run before any queued packets are sent.
        if (stage.isFailed()) {
            fail(stage.getCommand(), stage.getResult() != null ? stage.getResult() : FotaResult.ERROR_STATUS);
            return;
        }
        // The stage queued more packets during onReply; they are sent, and progress is reported
        // with the stage's own index.
        if (!txQueue.isEmpty()) {
            reportProgress(targetRole, stage, stage.getProgressIndex(), stage.getProgressCount());
            sendQueued();
            return;
        }
        CommandPacket packet = stagePackets.get(stage.getName());
        // No recorded packet, or one not marked NotSend, means the stage is done. A reply to a
        // packet that a timeout already marked NotSend falls to the retry branch instead.
        if (packet == null || packet.getStatus() != SendStatus.NotSend) {
            reportProgress(targetRole, stage, stage.getProgressCount(), stage.getProgressCount());
            nextStage();
        } else if (stage.getRetries() < retryLimit) {
            stage.addRetry();
            handler.postDelayed(() -> {
                // The run may have moved on or been cleared during the delay; the resend is then
                // dropped.
                if (currentStage != stage) return;
                txQueue.add(packet);
                sendQueued();
            }, timeoutMs);
        } else {
            // From a timeout this is RESPONSE_TIMEOUT; from a late reply it is ERROR_STATUS.
            fail(stage.getCommand(), resultIfExhausted);
        }
    }

    private void fail(FotaCommand command, FotaResult result) {
        logger.i(TAG, "failed: " + command + " " + result);
        clearRun();
        // The run and busy flag are cleared before listeners hear of the error, so a listener that
        // starts a new run finds the session idle.
        CommandPacket.setBusy(false);
        listeners.notifyError(command != null ? command : FotaCommand.None, result);
    }

    /**
     * Images, sides, states and the host listener registration are kept.
     */
    private void clearRun() {
        stagesQueue.clear();
        txQueue.clear();
        stagePackets.clear();
        currentStage = null;
        run = null;
    }

    private AbstractHost host() {
        // The host given directly wins; otherwise it is looked up by address on each call and may
        // be null.
        if (connection != null) return connection;
        return linker.getDevice(deviceAddress);
    }

    private static byte[] readFile(String path) {
        try {
            // A null path or any read error gives null; otherwise the whole file is held in
            // memory.
            return path == null ? null : Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ what the stages read and report

    public Queue<CommandPacket> getTxQueue() {
        return txQueue;
    }

    public Map<String, CommandPacket> getStagePackets() {
        return stagePackets;
    }

    public Side getAgentSide() {
        return agentSide;
    }

    public Side getPartnerSide() {
        return partnerSide;
    }

    public Side getTargetSide() {
        // Any role other than PARTNER maps to the agent side.
        return targetRole == DeviceRole.PARTNER ? partnerSide : agentSide;
    }

    /** The image of a single-device run, else null. */
    public InputStream getBinInputStream() {
        // A new stream on each call, so every reader starts at byte 0.
        return singleImage == null ? null : new ByteArrayInputStream(singleImage);
    }

    public InputStream getAgentBinInputStream() {
        return agentImage == null ? null : new ByteArrayInputStream(agentImage);
    }

    public InputStream getPartnerBinInputStream() {
        return partnerImage == null ? null : new ByteArrayInputStream(partnerImage);
    }

    /** The sides that get an image in this run: the target side, or agent and partner. */
    public java.util.List<Side> getRunSides() {
        java.util.List<Side> sides = new java.util.ArrayList<>();
        if (singleImage != null) sides.add(getTargetSide());
        if (agentImage != null) sides.add(agentSide);
        if (partnerImage != null) sides.add(partnerSide);
        return sides;
    }

    public byte[] getImage(Side side) {
        // A single-device image serves any side; otherwise the partner side gets the partner image
        // and any other side gets the agent image.
        if (singleImage != null) return singleImage;
        return side == partnerSide ? partnerImage : agentImage;
    }

    public boolean isTwsRun() {
        // Also true before any run has set an image.
        return singleImage == null;
    }

    public boolean isAgentRight() {
        return agentRight;
    }

    /** Whether the agent is the right earbud; the listeners hear it through onBusy. */
    public void onAgentChannel(boolean right) {
        agentRight = right;
        listeners.notifyBusy(right);
    }

    /** FOTA states of both sides, each 2 bytes, low byte first. */
    public void onTwsState(byte[] agentState, byte[] partnerState) {
        // For example, bytes {0x11, 0x02} give 0x0211.
        agentFotaState = (agentState[0] & 0xFF) | (agentState[1] & 0xFF) << 8;
        partnerFotaState = (partnerState[0] & 0xFF) | (partnerState[1] & 0xFF) << 8;
    }

    public void onQueriedState(int state) {
        historyState = state;
    }

    public int getAgentPartitionSize() {
        return agentSide.partitionSize;
    }

    public int getPartnerPartitionSize() {
        return partnerSide.partitionSize;
    }

    public void setAgentPartitionAddress(int address) {
        agentSide.partitionAddress = address;
    }

    public void setAgentPartitionSize(int size) {
        agentSide.partitionSize = size;
    }

    public void setPartnerPartitionAddress(int address) {
        partnerSide.partitionAddress = address;
    }

    public void setPartnerPartitionSize(int size) {
        partnerSide.partitionSize = size;
    }

    public byte getStorageType() {
        return storageType;
    }

    public void setStorageType(byte storageType) {
        this.storageType = storageType;
    }

    /** No start option is offered by this session. */
    public boolean isStartOptionSet() {
        return false;
    }

    public void setAgentVersion(byte[] version) {
        agentSide.version = version;
    }

    public void setPartnerVersion(byte[] version) {
        partnerSide.version = version;
    }
}
