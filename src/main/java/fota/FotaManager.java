/*
 * Drives a firmware update over the air for one device or for an agent and partner pair, on top of
 * FotaSessionBase. If the link is already up, startFotaInternal calls queryAfterConnected2, which
 * either queries device states or starts a session. handleQueriedStates2 and
 * handleTwsQueriedStates2 map the queried state codes to a single or dual action.
 * notifySingleAction and notifyDualAction record that action and then run it on the main looper
 * after one second. The acting action fields and the firmware fields are shared by these steps,
 * and a pending cancel clears them. Stage progress is scaled into an overall percentage and sent
 * to listeners through statusReporter, along with status events.
 */
package fota;

import extstages.FinishStage;
import extstages.VerifyStage;
import link.BleLinkParam;
import link.ClassicLinkParam;
import link.ConnectionInfo;
import util.ByteUtils;
import app.lorvevel.LorvevelLinker;
import app.fota.stage.CheckIntegrityStage;
import app.fota.stages.PrepareStage;
import app.fota.stages.TransferStage;
import com.lorvevel.libbase.constant.DeviceRole;
import com.lorvevel.libfota.constant.FotaStep;
import com.lorvevel.libfota.constant.FotaResult;
import com.lorvevel.libfota.constant.FotaProcessStep;

import android.os.Handler;

import java.util.HashMap;

public class FotaManager extends FotaSessionBase {

    /**
     * Reporter returned by FotaExListenerMgr.getInstance(); listeners added through
     * setTargetDevice receive every busy, state, stage, error, cancel and completion notice sent
     * from this class.
     */
    private FotaExListenerMgr statusReporter = FotaExListenerMgr.getInstance();
    /**
     * Last dual action accepted by notifyDualAction; reportProgress and handleTwsQueriedStates2
     * read it, and startFotaInternal or a consumed cancel resets it to UNKNOWN.
     */
    private FotaStep actingDualAction = FotaStep.UNKNOWN;
    /**
     * Last single-device action; StartFota blocks repeated starts in notifySingleAction and
     * enables progress reports, while Commit is set by startCommitProcess2.
     */
    private FotaProcessStep actingSingleAction = FotaProcessStep.UNKNOWN;
    /**
     * Set from the argument of the agent listener's onBusy. It decides which firmware of each pair
     * goes first when a dual update starts.
     */
    private boolean agentRightSide;
    // Firmware file
    private byte[] binaryFile;
    /**
     * Each firmware is paired with its partner counterpart; notifyDualAction needs both members of
     * a pair to be non-null before it starts.
     */
    private byte[] partnerBinaryFile;
    private String filePath;
    private String partnerFilePath;


    /**
     * Registered under the log tag in the constructor, so that agent-channel events reach
     * statusReporter.
     */
    FotaListener agentCallback = new FotaListener() {
        @Override
        public void onBusy(boolean isBusy) {
            // The busy flag is stored as the side flag and also forwarded unchanged as a busy
            // notice.
            agentRightSide = isBusy;
            logger.d("LorvevelFotaMgrEx", "onAgentChannelReceived: mIsAgentRightSide = " + agentRightSide);
            statusReporter.notifyBusy(agentRightSide);
        }

        @Override
        public void onInfo(String s) {
        }

        @Override
        public void onMessage(String s) {
        }

        @Override
        public void onWarning(String s) {
        }

        @Override
        public void onDebug(String s) {
            statusReporter.notifyErrorCode(FotaResult.INTERRUPTED);
        }

        @Override
        public void onFinished() {
            statusReporter.notifyErrorCode(FotaResult.BATTERY_LOW);
        }

        @Override
        public void onErrorDetail(int errorCode, int currentStage, String errorDetailMessage) {
            statusReporter.notifyStageFailed(errorCode, currentStage);
        }

        @Override
        public void onDeviceStatus(byte status, int progress) {
        }

        @Override
        public void onStateChanged(FotaProcessStep fotaProcessStep) {
        }

        @Override
        public void onStageChanged(FotaStep fotaStep) {
        }

        @Override
        public void onDeviceEvent(byte ev, String s) {
        }

        @Override
        public void onDeviceData(byte dataId, String s) {
        }
    };

    /**
     * Slice of the 0 to 100 overall progress given to a stage: start is where it begins, weight is
     * its width. A start of -1 means the stage is not reported.
     */
    class ProgressRange {
        public ProgressRange(int s, int w) {
            this.start = s;
            this.weight = w;
        }

        int start;
        int weight;
    }

    private ConnectionInfo deviceInfo;

    /**
     * Duplicate StartFota requests are dropped, and a pending cancel is consumed only when the
     * request is StartFota. The action is recorded even when flashing is not allowed, so a later
     * identical request is treated as a duplicate.
     */
    void notifyDualAction(final FotaStep actionEnum) {
        logger.d("LorvevelFotaMgrEx", "notifyDualAction");
        logger.d("LorvevelFotaMgrEx", "actionEnum= " + actionEnum);
        logger.d("LorvevelFotaMgrEx", "mActingDualAction= " + actingDualAction);

        if (FotaStep.StartFota == actingDualAction && FotaStep.StartFota == actionEnum) {
            return;
        }

        // Clears both firmware pairs and the acting action, so a cancelled run cannot be restarted
        // by a later state query without new input.
        if (cancelPending && FotaStep.StartFota == actionEnum) {
            cancelPending = false;
            filePath = null;
            partnerFilePath = null;
            binaryFile = null;
            partnerBinaryFile = null;
            actingDualAction = FotaStep.UNKNOWN;

            statusReporter.notifyCancelled();

            logger.d("LorvevelFotaMgrEx", "mActingDualAction= " + actingDualAction);

            return;
        }

        actingDualAction = actionEnum;

        logger.d("LorvevelFotaMgrEx", "mIsFlashOperationAllowed= " + flashAllowed);

        if (!flashAllowed) {
            return;
        }

        // The work runs one second later on the main looper. By then the listener may have updated
        // agentRightSide, and the file fields may have changed.
        final Handler h = new Handler(linker.getContext().getMainLooper());
        final long delay = 1000;

        h.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (FotaStep.StartFota == actionEnum) {
                    logger.d("LorvevelFotaMgrEx", "mIsAgentRightSide = " + agentRightSide);

                    // File paths take precedence over binary arrays when both pairs are set.
                    if (filePath != null && partnerFilePath != null) { // if fota by file path
                        // When the agent is on the right side the pair is passed in stored order;
                        // otherwise the two entries are swapped before being passed with
                        // agentSide.
                        if (agentRightSide) {

                            startFromFilePath(filePath, partnerFilePath, agentSide);
                        } else {

                            startFromFilePath(partnerFilePath, filePath, agentSide);
                        }
                    } else if (binaryFile != null && partnerBinaryFile != null) { // if fota by binary arrays
                        if (agentRightSide) {

                            startFromBinary(binaryFile, partnerBinaryFile, agentSide);
                        } else {

                            startFromBinary(partnerBinaryFile, binaryFile, agentSide);
                        }
                    } else {
                        logger.d("LorvevelFotaMgrEx", "Error: both FilePath and BinayFile are null");
                    }
                } else if (FotaStep.TwsCommit == actionEnum) {
                    statusReporter.notifyState(DeviceRole.PARTNER, 100);
                    statusReporter.notifyCompleted();
                } else if (FotaStep.RoleSwitch == actionEnum) {
                    handleRoleSwitch();
                }
            }
        }, delay);
    }

    /**
     * The address and linker are assigned again here after the super call, and the agent listener
     * is registered before any session starts.
     */
    public FotaManager(String addr, LorvevelLinker linker, ConnectionInfo deviceInfo) {
        super(addr, linker);
        deviceAddress = addr;
        this.linker = linker;
        registerListener("LorvevelFotaMgrEx", agentCallback);
        this.deviceInfo = deviceInfo;
    }

    /**
     * Listeners are keyed by type, so several callers can watch the same update.
     */
    public void setTargetDevice(String type, FotaExListener callback) {
        statusReporter.addListener(type, callback);
    }


    /**
     * Stored only; they are read once the one-second delayed start in notifyDualAction or
     * notifySingleAction fires.
     */
    public void setBinaryFiles(byte[] agentBinary, byte[] partnerBinary) {
        this.binaryFile = agentBinary;
        this.partnerBinaryFile = partnerBinary;
    }

    @Override
    protected void queryAfterConnected2() {
        logger.d("LorvevelFotaMgrEx", "queryAfterConnected()");

        // A non-empty stage queue means a session is still running, so the query is retried via
        // delayRetry(2000) instead of starting a second one.
        if (stagesQueue != null && !stagesQueue.isEmpty()) {
            logger.d("LorvevelFotaMgrEx", "mStagesQueue is not empty");
            delayRetry(2000);
            return;
        }

        // In agent mode the device states are queried first, and the result reaches
        // handleQueriedStates2 or handleTwsQueriedStates2; otherwise the session starts directly.
        if (agentMode) {
            queryStates();
        } else {
            startSession();
        }
    }

    @Override
    protected void handleQueriedStates2() {
        logger.d("LorvevelFotaMgrEx", "handleQueriedStates()");
        logger.d("LorvevelFotaMgrEx", "mHistoryState= " + historyState);

        // The five codes in the first two groups start a single update, 0x0211 reports completion,
        // and any other code is ignored with no notice.
        switch (historyState) {
            case 0x0101:
            case 0x0102:
            case 0x0200:
            case 0x0210:
                notifySingleAction();
                break;

            case 0xFFFF:
                notifySingleAction();
                break;

            case 0x0211:

                statusReporter.notifyCompleted();
                break;

            default:
                break;
        }
    }


    /**
     * Every branch requests StartFota except two. When both sides report 0x0311, the result is
     * TwsCommit if StartFota is already acting and StartFota otherwise. When only the agent
     * reports 0x0311, the result is RoleSwitch.
     */
    @Override
    protected void handleTwsQueriedStates2() {
        logger.d("LorvevelFotaMgrEx", "handleTwsQueriedStates()");
        logger.d("LorvevelFotaMgrEx", "mAgentFotaState= " + agentFotaState);
        logger.d("LorvevelFotaMgrEx", "mPartnerFotaState= " + partnerFotaState);

        if (agentFotaState == 0xFFFF) {
            if (partnerFotaState == 0xFFFF) {
                notifyDualAction(FotaStep.StartFota);

                return;
            } else if (partnerFotaState == 0x0311) {
                notifyDualAction(FotaStep.StartFota);

                return;
            }
        }

        if (agentFotaState == 0x0101) {
            if (partnerFotaState == 0x0101) {
                notifyDualAction(FotaStep.StartFota);

                return;
            } else if (partnerFotaState == 0x0311) {
                notifyDualAction(FotaStep.StartFota);

                return;
            }
        }

        if (agentFotaState == 0x0311) {
            if (partnerFotaState == 0x0311) {
                // On the first pass actingDualAction is not StartFota, so StartFota is requested.
                // A later query with both sides still at 0x0311 then moves on to TwsCommit.
                if (actingDualAction == FotaStep.StartFota) {
                    notifyDualAction(FotaStep.TwsCommit);
                } else {
                    notifyDualAction(FotaStep.StartFota);
                }

                return;
            } else {
                notifyDualAction(FotaStep.RoleSwitch);

                return;
            }
        }

        // Reached only when the agent is not 0x0311, so a partner at 0x0311 starts the update
        // whatever the agent code.
        if (agentFotaState != 0x0311 && partnerFotaState == 0x0311) {
            notifyDualAction(FotaStep.StartFota);

            return;
        }

        if (agentFotaState == 0x0201) {
            if (partnerFotaState == 0x0201) {
                notifyDualAction(FotaStep.StartFota);

                return;
            } else if (partnerFotaState == 0x0311) {
                notifyDualAction(FotaStep.StartFota);

                return;
            }
        }

        if (agentFotaState == 0x0310 && partnerFotaState == 0x0311) {
            notifyDualAction(FotaStep.StartFota);

            return;
        }

        // Unmatched pairs also fall back to StartFota.
        notifyDualAction(FotaStep.StartFota);
    }

    /**
     * The result is the range start plus the weight times the fraction of the stage already done.
     * Example: TransferStage with several partitions has range 15 and 84; with totalCount 20,
     * count 10 and index 3 the fraction is (3+10)/20 = 0.65, so progress is 15 + 54.6, truncated
     * to 69.
     */
    @Override
    protected void reportProgress(DeviceRole target, com.lorvevel.libfota.stage.FotaStage stage, int index, int count) {
        // A stage with no slice, such as a single-partition PrepareStage or VerifyStage, is not
        // reported at all.
        ProgressRange range = getProgressRange(stage);
        if (range.start < 0) {
            return;
        }
        // Generic formula used by CheckIntegrityStage. With index 1 and count 2 it gives 99 + 0.5,
        // which truncates to 99.
        int progress = (int) (range.start + range.weight * ((float) index / count));
        // For these stage types, count is treated as the steps still remaining out of the stage's
        // static totalCount. index is offset by the steps already done, so progress does not
        // restart at the slice start.
        if (stage instanceof PrepareStage) {
            progress = (int) (range.start + range.weight *
                    ((float) (index + PrepareStage.totalCount - count) / PrepareStage.totalCount));
        } else if (stage instanceof TransferStage) {
            progress = (int) (range.start + range.weight *
                    ((float) (index + TransferStage.totalCount - count) / TransferStage.totalCount));
        } else if (stage instanceof VerifyStage) {
            progress = (int) (range.start + range.weight *
                    ((float) (index + VerifyStage.totalCount - count) / VerifyStage.totalCount));
        } else if (stage instanceof FinishStage) {
            progress = (int) (range.start + range.weight *
                    ((float) (index + FinishStage.totalCount - count) / FinishStage.totalCount));
        }
        logger.d("LorvevelFotaMgrEx", "over-all progress: " + progress +
                ", " + stage.getClass().getSimpleName());

        // Progress is sent only during an update or a dual commit. A single-device Commit sets
        // actingSingleAction to Commit, so it reports only if a dual action already qualifies.
        if (actingDualAction == FotaStep.StartFota || actingDualAction == FotaStep.TwsCommit ||
                actingSingleAction == FotaProcessStep.StartFota) {
            statusReporter.notifyState(target, progress);
        }
    }

    /**
     * Single-device counterpart of notifyDualAction. It has no action argument and always aims to
     * start the update on partnerSide.
     */
    void notifySingleAction() {
        logger.d("LorvevelFotaMgrEx", "mActingSingleAciton= " + actingSingleAction);

        // An update already marked as started is not started again when a later state query
        // arrives.
        if (FotaProcessStep.StartFota == actingSingleAction) {
            return;
        }

        if (cancelPending) {
            cancelPending = false;
            filePath = null;
            partnerFilePath = null;
            binaryFile = null;
            partnerBinaryFile = null;
            actingSingleAction = FotaProcessStep.UNKNOWN;

            statusReporter.notifyCancelled();

            logger.d("LorvevelFotaMgrEx", "mActingSingleAciton= " + actingSingleAction);

            return;
        }

        // The start is marked before the flash check, so a blocked start still suppresses later
        // starts until startFotaInternal resets the field.
        actingSingleAction = FotaProcessStep.StartFota;

        logger.d("LorvevelFotaMgrEx", "mIsFlashOperationAllowed= " + flashAllowed);

        if (!flashAllowed) {
            return;
        }

        final Handler h = new Handler(linker.getContext().getMainLooper());
        final long delay = 1000;

        h.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Only the first file of each pair is used. The file path wins over the binary
                // array, and with neither set nothing starts.
                if (filePath != null) { // if fota by file path

                    startFromFilePathSingle(filePath, partnerSide);
                } else if (binaryFile != null) { // if fota by binary arrays

                    startFromBinarySingle(binaryFile, partnerSide);
                }
            }
        }, delay);
    }


    /**
     * In agent mode the commit goes through the agent; otherwise the partner is committed and the
     * single action becomes Commit. In both cases listeners are told the process started, and
     * targetRole is set to AGENT afterwards.
     */
    public void startCommitProcess2() {
        logger.d("LorvevelFotaMgrEx", "startCommitProcess()");

        if (agentMode) {
            startCommitAgent();
        } else {
            actingSingleAction = FotaProcessStep.Commit;

            startCommitPartner();
        }

        statusReporter.notifyStarted();

        targetRole = DeviceRole.AGENT;
    }

    /**
     * Prepare and Transfer share the 0 to 99 span, as do Verify and Finish. When a stage has more
     * than one partition its first stage takes 0 to 15 and the second 15 to 99. A single partition
     * gives its second stage 0 to 99 and its first stage no slice. CheckIntegrityStage always
     * takes the last 1.
     */
    ProgressRange getProgressRange(com.lorvevel.libfota.stage.FotaStage stage) {
        if (stage instanceof PrepareStage) {
            // prepare stage takes 15% of the entire process
            if (PrepareStage.partitionCount > 1) {
                return new ProgressRange(0, 15);
            }
        } else if (stage instanceof TransferStage) {
            // transfer stage takes 84% of the entire process
            if (PrepareStage.partitionCount > 1) {
                return new ProgressRange(15, 84);
            } else {
                return new ProgressRange(0, 99);
            }
        } else if (stage instanceof CheckIntegrityStage) {                                          // check integrity stage takes 1% of the entire process
            return new ProgressRange(99, 1);
        } else if (stage instanceof VerifyStage) {
            // verify stage takes 15% of the entire process
            if (VerifyStage.partitionCount > 1) {
                return new ProgressRange(0, 15);
            }
        } else if (stage instanceof FinishStage) {
            // finish stage takes 84% of the entire process
            if (VerifyStage.partitionCount > 1) {
                return new ProgressRange(15, 84);
            } else {
                return new ProgressRange(0, 99);
            }
        }
        // Unknown stage types get start -1, which reportProgress treats as no report.
        return new ProgressRange(-1, 0);
    }

    /**
     * Only a packet with this id and this exact length is handled. One status byte at startIdx is
     * forwarded as a stage notice; all other packets are ignored here.
     */
    @Override
    protected void handleRhoResponse(byte[] data, int pktId, int len, int startIdx) {
        if (pktId == 0x5D && len == 0x0CD6) {
            logger.d("LorvevelFotaMgrEx", "RHO resp: " + ByteUtils.toHexString(data));
            byte status = data[startIdx];
            statusReporter.notifyStage(status);
        }
    }

    /**
     * packetSize is passed in the mask argument, and the page size argument is fixed at 2 KiB.
     */
    public void startFota(ConnectionInfo connectionInfo, int packetSize, boolean resume, boolean isFireFly, boolean tws) {
        startFotaInternal(connectionInfo, packetSize, resume, isFireFly, tws, 2 * 1024);
    }

    void startFotaInternal(ConnectionInfo device, int maskNumber, boolean resume, boolean isFireFly, boolean tws, int pageSize) {
        logger.d("LorvevelFotaMgrEx", "start()");
        deviceAddress = device.getAddress();
        agentMode = isFireFly;

        // Both sides take their page size from the mask argument.
        agentSide.pageSize = maskNumber;
        partnerSide.pageSize = maskNumber;

        actingDualAction = FotaStep.UNKNOWN;
        actingSingleAction = FotaProcessStep.UNKNOWN;

        // A resumed run is silent, uses 200 ms timeouts on both sides and skips the check and
        // verify steps. A fresh run uses timeout 0 and enables both steps. The retry limit is 3
        // either way.
        if (resume) {
            setSilent(true);
            setRetryLimit(3);
            setTimeoutMs(200);
            setCheckEnabled(false);
            setVerifyEnabled(false);

            partnerSide.timeout = 200;
            agentSide.timeout = 200;
        } else {
            setSilent(false);
            setRetryLimit(3);
            setTimeoutMs(0);
            setCheckEnabled(true);
            setVerifyEnabled(true);

            partnerSide.timeout = 0;
            agentSide.timeout = 0;
        }

        // State is reset before any query or connect, so codes from a previous run cannot drive
        // this one.
        resetState();

        // An existing link goes straight to the state query; otherwise a connection is opened and
        // the query is not made here.
        if (linker.isLinked(deviceAddress)) {
            queryAfterConnected2();
        } else {
            final HashMap loggers = new HashMap<>();
            loggers.put("LorvevelFotaMgrEx", connectionTag);
            // The device must be a BleLinkParam for GATT or a ClassicLinkParam for SPP, or the
            // cast throws ClassCastException. Any other link type leaves the connection untouched.
            switch(device.getLinkType()) {
                case GATT:
                    connection = linker.connect3((BleLinkParam) device, loggers);
                    break;
                case SPP:
                    connection = linker.connect2((ClassicLinkParam) device, loggers);
                    break;
                default:
                    break;
            }
        }
    }
}
