package com.valbelia.bluetooth;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.OperationCanceledException;
import androidx.core.util.Consumer;

import com.obvelio.fundo.Cmd;
import com.obvelio.fundo.ConnectionMarker;
import com.obvelio.fundo.ConvertUtils;
import com.valbelia.bluetooth.pkt.Pkt;
import com.valbelia.bluetooth.pkt.mtk.MtkPkt;
import com.valbelia.bluetooth.utils.ByteUtils;
import com.valbelia.bluetooth.utils.EndianUtils;
import com.valbelia.bluetooth.utils.IoUtils;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.ChecksumCalculator;
import com.mediatek.wearable.Controller;

import com.mediatek.ctrl.fmp.Alerter;
import com.mediatek.ctrl.pxp.AlertServer;
import com.mediatek.ctrl.pxp.PxpFmManager;
import com.mediatek.ctrl.pxp.PxpFmStatusChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Registers with the base Controller under command type 9, the same value onReceive compares
 * against other controllers to decide whether a tagged frame belongs to someone else.
 */
public class EXCDController extends Controller implements ConnectionMarker {
    private static final String TAG = "EXCDController";
    private static final String LOG_TAG = "EXCDController";
    /**
     * Static counter stamped onto each command as it is enqueued; the queue comparator uses it as
     * the tiebreak, so commands of equal priority leave in the order they were enqueued.
     */
    private static final AtomicLong idCounter = new AtomicLong();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * controller to other threads.
     */
    private static volatile EXCDController instance;

    /**
     * Supplies the context, the main and worker loopers, and the link state, and receives every
     * frame this controller decides to deliver, plus the level taken from a GET,0 reply.
     */
    interface ControllerHost {
        Context getContext();
        Looper getMainLooper();
        Looper getWorkLooper();
        boolean isConnected();

        void setLevel(int level);

        /**
         * rawData is the frame as it should be seen by the host; header and text describe the
         * parsed packet and are both null when the frame did not parse as a packet.
         */
        void deliverPacket(byte[] rawData, @Nullable byte[] header, @Nullable String text);
    }

    private final ControllerHost host;
    private final Context context;
    private final HandlerBase<EXCDController> mainHandler;
    private final HandlerBase<EXCDController> workHandler;
    /**
     * Pending commands not yet sent, ordered by the comparator built in the constructor; a command
     * leaves it only when pumpQueue polls it, when it is cancelled, or when failPending clears it.
     */
    private final Queue<MtkCommand> cmdQueue;
    /**
     * The command most recently sent; while it is non-null, pumpQueue(false) sends nothing, which
     * is how one command at a time is enforced unless a forced pump overrides it.
     */
    private MtkCommand currentCmd;
    private final FmpServerAlerter fmpAlerter = new FmpServerAlerter();
    /**
     * Set by onConnect and cleared by the first GET,0 reply handled by GetCmdMapper, which is the
     * only reply that gets the first-init prefix.
     */
    private boolean firstInitPending;
    /**
     * For each reply packet class, the commands sent and still awaiting a reply of that class, in
     * send order; matchWaiting always finishes the first entry, and detachCmd drops a list once it
     * is empty.
     */
    private final Map<Class<? extends MtkPkt>, LinkedList<MtkCommand>> waitingByType;
    /**
     * Every command awaiting a reply, in send order across all reply classes; used to restart the
     * timeouts of commands sent later than the one that just got its reply.
     */
    private final List<MtkCommand> waitingCmds;
    /**
     * Last parsed GET,0 reply; Set18Mapper reads it to choose the SET,18 layout and
     * notifyWatchFaceInfo falls back to its goal values and level.
     */
    private DeviceInfo2 deviceInfo;
    /**
     * Guarded by this controller's monitor; non-null means a GETNEW,1 request is already in
     * flight, so further callers are only appended and all are answered together by
     * notifyWatchFaceInfo.
     */
    private List<Consumer<com.obvelio.fundo.WatchFace.WatchFaceCompatInfo>> pendingConsumers;
    /**
     * Created on the first startWatchFacePush call and kept afterwards; failPending reads it under
     * the monitor to pass on disconnects.
     */
    private volatile WatchFacePusher watchFacePusher;

    /**
     * Sends a face file as a SETNEW,1 size handshake followed by SETNEW,2 chunks; each chunk is
     * read and submitted from the reply callback of the previous one, so only one chunk is in
     * flight and the device's answers drive progress.
     */
    private static class WatchFacePusher extends com.obvelio.fundo.WatchFace.FacePusher {
        private static final String TAG2 = "EXCDController.WatchFacePusher";
        private final EXCDController controller;

        /**
         * buildCmd is given an empty suffix array, not null, so the command text still gets a
         * trailing comma, for example SETNEW,1,10000, for a 10000-byte file; the reply is expected
         * to carry the packet size in field 3 and a status in field 4.
         */
        private void requirePushWatchFace(@NonNull final PushTask task) {
            MtkCommand cmd = controller.buildCmd("SETNEW,1," + task.totalSize, new byte[0][]);
            // Callbacks stay on the worker looper so the next file read and submission happen
            // there rather than on the main thread.
            cmd.setCallbackOnMainThread(false);
            cmd.setListener(new MtkCommand.MtkCommandListener() {
                @Override
                public void handleDone(EXCDController sender, MtkCommand cmd, List<Pkt> results) {
                    Integer packetSizeParam;
                    Integer stat;
                    // A missing reply packet, a short reply, or an unparsable number all leave the
                    // corresponding value null, which the checks below turn into errors or
                    // defaults.
                    if (cmd.resultPkt != null) {
                        if (cmd.resultPkt.parts.length > 3) {
                            packetSizeParam = ConvertUtils.parseIntOrNull(cmd.resultPkt.parts[3]);
                        } else {
                            packetSizeParam = null;
                        }
                        if (cmd.resultPkt.parts.length > 4) {
                            stat = ConvertUtils.parseIntOrNull(cmd.resultPkt.parts[4]);
                        } else {
                            stat = null;
                        }
                    } else {
                        packetSizeParam = null;
                        stat = null;
                    }
                    Log.v(WatchFacePusher.TAG2, "requirePushWatchFace: SETNEW,1,: onDone: packetSize=" + packetSizeParam + ", status=" + stat);
                    // Only status 1 lets the push continue; null means the reply could not be read
                    // and any other number is a refusal by the device.
                    if (stat == null) {
                        Log.w(WatchFacePusher.TAG2, "requirePushWatchFace: SETNEW,1,: onDone: invalid response");
                        WatchFacePusher.this.onPushError(task, new Exception("invalid response from device"));
                    } else if (stat.intValue() != 1) {
                        Log.d(WatchFacePusher.TAG2, "requirePushWatchFace: SETNEW,1,: onDone: response failure");
                        WatchFacePusher.this.onPushError(task, new Exception("response failure from device"));
                    } else {
                        // Chunk size rule: a missing or non-positive value gives 128, a value
                        // above 1048576 gives 32768, and anything else is used as sent; for
                        // example 4096 stays 4096 and 2000000 becomes 32768.
                        int packetSize = 128;
                        int cappedSize = 32768;
                        if (packetSizeParam == null || packetSizeParam.intValue() <= 0) {
                            Log.i(WatchFacePusher.TAG2, "requirePushWatchFace: SETNEW,1,: onDone: packetSize " + packetSizeParam + " ==> 128");
                        } else {
                            if (packetSizeParam.intValue() <= 1048576) {
                                cappedSize = packetSizeParam.intValue();
                            } else {
                                Log.i(WatchFacePusher.TAG2, "requirePushWatchFace: SETNEW,1,: onDone: packetSize " + packetSizeParam + " ==> 32768");
                            }
                            packetSize = cappedSize;
                        }
                        // Ceiling division done in long: a 10000-byte file with 4096-byte chunks
                        // gives (4096 + 9999) / 4096 = 3 chunks, and the push starts with zero
                        // chunks acknowledged.
                        int totalPackets = (int) ((((long) packetSize) + (task.totalSize - 1)) / ((long) packetSize));
                        WatchFacePusher.this.doPushWatchFace(task, packetSize, totalPackets, 0);
                    }
                }

                @Override
                public void onFailure(@Nullable ConnectionMarker marker, Cmd cmd, Throwable error) {
                    Log.w(WatchFacePusher.TAG2, "requirePushWatchFace: SETNEW,1,: onFailure: " + ConvertUtils.getCauseChain(error));
                    WatchFacePusher.this.onPushError(task, error);
                }
            });
            this.controller.submitCmd(cmd);
        }

        /**
         * packetCurrent counts chunks already acknowledged; the call reports progress, finishes
         * when it equals packetTotal, and otherwise reads zero-based chunk packetCurrent and sends
         * it labelled with the one-based number nextPacket.
         */
        private void doPushWatchFace(final PushTask task, final int packetSize, final int packetTotal, final int packetCurrent) {
            // A task that is no longer the pusher's current one is dropped without any callback,
            // which stops a replaced or cancelled push at its next reply.
            if (isCurrent(task)) {
                // Integer percentage of acknowledged chunks, for example 2 of 3 gives 66; when the
                // count reaches the total the last report is 100 just before success.
                onPushStep(task, (packetCurrent * 100) / packetTotal);
                if (packetCurrent == packetTotal) {
                    onPushSuccess(task);
                    return;
                }
                final int nextPacket = packetCurrent + 1;
                // The buffer is sized once per task from the first chunk size and reused for every
                // later chunk of the same task.
                if (task.chunkBuffer == null) {
                    task.chunkBuffer = ByteBuffer.allocate(packetSize);
                }
                // Offset and length for this chunk; with a 10000-byte file and 4096-byte chunks,
                // chunk 2 starts at 8192 and has 10000 - 8192 = 1808 bytes.
                int readOffset = packetCurrent * packetSize;
                int readLength = (int) Math.min((long) packetSize, task.totalSize - ((long) readOffset));
                try {
                    // The channel is positioned explicitly for each chunk, so the chunk read
                    // depends only on the index passed in, including an index taken from the
                    // device's reply.
                    task.fileChannel.position((long) readOffset);
                    int n = task.fileChannel.read(task.chunkBuffer);
                    if (n <= 0) {
                        Log.w(TAG2, "FileChannel.read return n=" + n);
                        onPushError(task, new IOException("read transmit file return " + n));
                        return;
                    }
                    ((Buffer) task.chunkBuffer).flip();
                    byte[] chunkData = task.chunkBuffer.array();
                    int offset = task.chunkBuffer.position();
                    int remaining = task.chunkBuffer.remaining();
                    // A short read is only logged; the chunk still goes out, and its declared
                    // length and checksum both use the bytes actually read.
                    if (remaining != readLength) {
                        Log.w(TAG2, "doPushWatchFace: read " + remaining + " bytes from file != expect " + readLength + " bytes");
                    }
                    // The checksum covers exactly the bytes appended to the command, so the header
                    // fields are total chunks, this chunk's number, its length and its checksum,
                    // followed by a comma and the raw chunk bytes.
                    ChecksumCalculator checksum = new ChecksumCalculator();
                    checksum.update(chunkData, offset, remaining);
                    int checksumValue = checksum.getValue();
                    MtkCommand cmd = this.controller.buildCmdSlice("SETNEW,2," + packetTotal + "," + nextPacket + "," + remaining + "," + checksumValue, chunkData, offset, remaining);
                    cmd.setCallbackOnMainThread(false);
                    cmd.setListener(new MtkCommand.MtkCommandListener() {
                        @Override
                        public void handleDone(EXCDController sender, MtkCommand cmd, List<Pkt> results) {
                            Log.v(WatchFacePusher.TAG2, "doPushWatchFace: SETNEW,2,: onDone");
                            // The reply is expected to echo the chunk total in field 3, the chunk
                            // number in field 4 and a status in field 5; absent fields default to
                            // 0 while unparsable ones become null.
                            if (cmd.resultPkt == null) {
                                Log.w(WatchFacePusher.TAG2, "doPushWatchFace: SETNEW,2,: onDone: no response data");
                                WatchFacePusher.this.onPushError(task, new Exception("Device invalid response"));
                                return;
                            }
                            Integer packetSum = 0;
                            Integer packetIdx = 0;
                            Integer stat = 0;
                            if (cmd.resultPkt.parts.length > 3) {
                                packetSum = ConvertUtils.parseIntOrNull(cmd.resultPkt.parts[3]);
                            }
                            if (cmd.resultPkt.parts.length > 4) {
                                packetIdx = ConvertUtils.parseIntOrNull(cmd.resultPkt.parts[4]);
                            }
                            if (cmd.resultPkt.parts.length > 5) {
                                stat = ConvertUtils.parseIntOrNull(cmd.resultPkt.parts[5]);
                            }
                            Log.i(WatchFacePusher.TAG2, "doPushWatchFace: " + packetIdx + "/" + packetSum + " status=" + stat);
                            // A null value or a total that differs from the one sent aborts the
                            // push with an error, whereas an index mismatch below is only logged.
                            if (packetSum == null || packetIdx == null || stat == null) {
                                Log.w(WatchFacePusher.TAG2, "doPushWatchFace: SETNEW,2,: onDone: packetSum=" + packetSum + ", packetIdx=" + packetIdx + ", status=" + stat);
                                WatchFacePusher.this.onPushError(task, new Exception("Device invalid response"));
                            } else if (packetSum.intValue() != packetTotal) {
                                Log.w(WatchFacePusher.TAG2, "doPushWatchFace: response packetSum=" + packetSum + " != require packetTotal=" + packetTotal);
                                WatchFacePusher.this.onPushError(task, new Exception("Device invalid response"));
                            } else {
                                // The device's index, not nextPacket, is passed on as the
                                // acknowledged count, so a reply saying 5 makes the next read
                                // chunk index 5, sent as number 6, whatever was just sent.
                                if (packetIdx.intValue() != nextPacket) {
                                    Log.w(WatchFacePusher.TAG2, "doPushWatchFace: response packetIdx=" + packetIdx + " != require packetCurrent=" + nextPacket);
                                }
                                if (stat.intValue() != 1) {
                                    Log.w(WatchFacePusher.TAG2, "doPushWatchFace: " + nextPacket + "/" + packetTotal + " fail (status=" + stat + ")");
                                    WatchFacePusher.this.onPushError(task, new Exception("Device response with " + stat));
                                    return;
                                }
                                // Continues the push with the confirmed total and the device's
                                // index; success is reached when that index equals the total.
                                WatchFacePusher.this.doPushWatchFace(task, packetSize, packetSum.intValue(), packetIdx.intValue());
                            }
                        }

                        @Override
                        public void onFailure(@Nullable ConnectionMarker marker, Cmd cmd, Throwable error) {
                            Log.w(WatchFacePusher.TAG2, "doPushWatchFace: SETNEW,2,: onFailure: " + ConvertUtils.getCauseChain(error));
                            WatchFacePusher.this.onPushError(task, error);
                        }
                    });
                    this.controller.submitCmd(cmd);
                } catch (Throwable error) {
                    Log.w(TAG2, "doPushWatchFace: read transmit file: " + error, error);
                    onPushError(task, new IOException("read transmit file", error));
                }
            }
        }

        /**
         * The base class is given the worker looper, the same one used for command callbacks here,
         * so base-class work and chunk submission run on that looper.
         */
        public WatchFacePusher(EXCDController controller2, String wifiAddress, String btAddress) {
            super(controller2.context, wifiAddress, btAddress, controller2.workHandler.getLooper());
            this.controller = controller2;
        }

        /**
         * Opens the prepared data file and takes the size from the header's dataLength, not from
         * the file, then starts the SETNEW,1 handshake; the cast holds because createTask only
         * builds this class's PushTask.
         */
        @Override
        protected void onBackgroundReady(@NonNull com.obvelio.fundo.WatchFace.FacePusher.PushTask task, @Nullable Bitmap[] backgrounds, @Nullable Bitmap preview) {
            try {
                PushTask taskNext = (PushTask) task;
                taskNext.fileChannel = new FileInputStream(task.dataFile).getChannel();
                taskNext.totalSize = task.header.dataLength;
                requirePushWatchFace(taskNext);
            } catch (Throwable error) {
                Log.w(TAG2, "platformPushFace: " + ConvertUtils.getCauseChain(error));
                onPushError(task, error);
            }
        }

        /**
         * Per-frame preview pushing is not offered by this pusher, so any task that reaches this
         * stage fails at once.
         */
        @Override
        protected void onPreviewReady(@NonNull com.obvelio.fundo.WatchFace.FacePusher.PushTask task, @Nullable Integer frameIndex, @NonNull Bitmap preview) {
            onPushError(task, new UnsupportedOperationException("unsupported push background"));
        }

        /**
         * Nothing to do here: the SETNEW,2 loop reports success itself once the last chunk is
         * acknowledged.
         */
        @Override
        protected void onFaceReady(@NonNull com.obvelio.fundo.WatchFace.FacePusher.PushTask task) {
        }

        /**
         * No extra work on failure; the open channel is released in PushTask.deleteFile.
         */
        @Override
        protected void onPushFailed(@NonNull com.obvelio.fundo.WatchFace.FacePusher.PushTask task) {
        }

        /**
         * Supplies this pusher's own task type so the channel, size and chunk buffer travel with
         * each task.
         */
        @Override
        protected com.obvelio.fundo.WatchFace.FacePusher.PushTask createTask(boolean isPersistent, boolean isOta, com.obvelio.fundo.WatchFace.WatchFacePushCallback callback, boolean cleanupPending) {
            return new PushTask(this, isPersistent, isOta, callback, cleanupPending);
        }

        /**
         * Carries the per-push transfer state: the total byte count sent in SETNEW,1, the open
         * channel, and the chunk buffer that is reused for every chunk.
         */
        private static class PushTask extends com.obvelio.fundo.WatchFace.FacePusher.PushTask {
            private long totalSize;
            /**
             * Opened in onBackgroundReady and closed in deleteFile; it stays null if opening the
             * file failed.
             */
            @Nullable
            FileChannel fileChannel;
            @Nullable
            private ByteBuffer chunkBuffer;

            private PushTask(WatchFacePusher facePusher, boolean isPersistent, boolean isOta, com.obvelio.fundo.WatchFace.WatchFacePushCallback callback, boolean cleanupPending) {
                super(facePusher, isPersistent, isOta, callback, cleanupPending);
            }

            /**
             * Closes the channel before the base class deletes the file, so the file is no longer
             * held open when it is removed.
             */
            @Override
            protected void deleteFile() {
                IoUtils.closeQuietly((Closeable) this.fileChannel);
                super.deleteFile();
            }
        }
    }

    /**
     * Hook for rewriting a packet: mapRequest runs before a command is sent and mapReply runs when
     * a matching frame arrives. Returning null from mapRequest sends nothing and finishes the
     * command; null from mapReply keeps the frame from the host, and returning a different packet
     * delivers that packet's data.
     */
    private abstract static class PacketMapper {
        protected MtkPkt mapReply(EXCDController controller, MtkPkt pkt) {
            return pkt;
        }

        protected MtkPkt mapRequest(EXCDController controller, MtkPkt pkt) {
            return pkt;
        }
    }

    /**
     * Parses the GET,0 reply into a DeviceInfo2, stores it on the controller, prefixes the first
     * reply after a connect, and forwards the reported level to the host.
     */
    private static class GetCmdMapper extends PacketMapper {
        private GetCmdMapper() {
            super();
        }

        @Override
        protected MtkPkt mapReply(EXCDController controller, MtkPkt pkt) {
            // Fields 0 and 1 are the command words; field 2 is the alias and field 3 the protocol
            // version, which selects how every later field is read.
            String[] fields = pkt.parts;
            DeviceInfo2 r = new DeviceInfo2();
            if (fields.length > 2) {
                r.alias = fields[2];
            }
            if (fields.length > 3) {
                try {
                    // If the version field is not a number, protocolVersion stays null. Then only alias and
                    // protocolVersionText are filled and every later field is ignored.
                    r.protocolVersion = Double.valueOf(Double.parseDouble(fields[3]));
                } catch (Throwable error) {
                    Log.e(EXCDController.LOG_TAG, "device protocol version (" + fields[3] + ") format error");
                }
                r.protocolVersionText = fields[3];
            }
            // Three layouts follow: versions below 1.1, from 1.1 up to below 2.0, and 2.0 or
            // above; a version from 2.0 to 2.01 with exactly 14 fields is read with the 1.1 layout
            // for fields 7 to 13.
            if (r.protocolVersion != null) {
                if (fields.length > 4) {
                    // Field 4 is a number and title below 1.1; from 1.1 on it is kept as a pipe
                    // list in note, which is turned into the goal at the end.
                    if (r.protocolVersion.doubleValue() < 1.1d) {
                        r.goalA = ConvertUtils.parseIntOrNull(fields[4]);
                        r.title = fields[4];
                    } else {
                        r.note = fields[4];
                    }
                }
                if (fields.length > 5) {
                    if (r.protocolVersion.doubleValue() < 1.1d) {
                        // Below 1.1, field 5 fills steps for versions under 1.091 and round for
                        // 1.091 up to below 1.1.
                        if (r.protocolVersion.doubleValue() < 1.091d) {
                            r.steps = ConvertUtils.parseIntOrNull(fields[5]);
                            r.status = fields[5];
                        } else {
                            r.round = ConvertUtils.parseIntOrNull(fields[5]);
                            r.source = fields[5];
                        }
                    } else {
                        // Splitting with limit -1 keeps trailing empty parts, so positions stay
                        // aligned: "3|5||1" gives four parts, and the empty third part leaves
                        // userId null while remark becomes an empty string.
                        String[] parts = fields[5].split("\\|", -1);
                        if (parts.length > 0) {
                            r.rank = ConvertUtils.parseIntOrNull(parts[0]);
                            r.startedAt = parts[0];
                        }
                        if (parts.length > 1) {
                            r.count = ConvertUtils.parseIntOrNull(parts[1]);
                            r.reminder = parts[1];
                        }
                        if (parts.length > 2) {
                            r.userId = ConvertUtils.parseLongOrNull(parts[2]);
                            r.remark = parts[2];
                        }
                        if (parts.length > 3) {
                            Integer i = ConvertUtils.parseIntOrNull(parts[3]);
                            // Flag rule used throughout: any non-zero number is true, 0 is false,
                            // and text that is not a number gives null.
                            r.enabled = i != null ? Boolean.valueOf(i.intValue() != 0) : null;
                            r.phone = parts[3];
                        }
                        if (parts.length > 4) {
                            r.age = ConvertUtils.parseIntOrNull(parts[4]);
                            r.address = parts[4];
                        }
                        if (parts.length > 5) {
                            r.distance = ConvertUtils.parseFloatOrNull(parts[5]);
                            r.city = parts[5];
                        }
                        if (parts.length > 6) {
                            r.weight = ConvertUtils.parseDoubleOrNull(parts[6]);
                            r.hometown = parts[6];
                        }
                        if (parts.length > 7) {
                            r.height = ConvertUtils.parseDoubleOrNull(parts[7]);
                            r.nickname = parts[7];
                        }
                        if (parts.length > 8) {
                            r.createdAt = ConvertUtils.parseLongOrNull(parts[8]);
                            r.email = parts[8];
                        }
                        if (parts.length > 9) {
                            r.birthday = ConvertUtils.parseDate(parts[9], ConvertUtils.dateFormatYmd);
                            r.country = parts[9];
                        }
                    }
                }
                // Field 6 is read only from version 1.1 on; older layouts have nothing at this
                // position.
                if (fields.length > 6 && !(r.protocolVersion.doubleValue() < 1.1d)) {
                    String[] parts = fields[6].split("\\|", -1);
                    if (parts.length > 0) {
                        r.round = ConvertUtils.parseIntOrNull(parts[0]);
                        r.source = parts[0];
                    }
                    if (parts.length > 1) {
                        r.duration = ConvertUtils.parseIntOrNull(parts[1]);
                        r.target = parts[1];
                    }
                    if (parts.length > 2) {
                        r.version = parts[2];
                    }
                    if (parts.length > 3) {
                        r.wearer = parts[3];
                    }
                }
                if (fields.length > 7) {
                    if (r.protocolVersion.doubleValue() < 1.1d) {
                        r.x1 = ConvertUtils.parseIntOrNull(fields[7]);
                        r.yValue = fields[7];
                    } else if (!(r.protocolVersion.doubleValue() < 2.0d) && (!(r.protocolVersion.doubleValue() <= 2.01d) || fields.length != 14)) {
                        r.zValue = ConvertUtils.parseIntOrNull(fields[7]);
                        r.firstName = fields[7];
                    } else {
                        // In the 1.1 layout, field 7 is a count whose non-zero value also sets
                        // enabled; for example "2" gives enabled true and count 2, while text that
                        // is not a number leaves both unset.
                        Integer count = ConvertUtils.parseIntOrNull(fields[7]);
                        DeviceInfo2.TimeRange timeRange = r.timeRange = new DeviceInfo2.TimeRange();
                        if (count != null) {
                            timeRange.enabled = count.intValue() != 0;
                            r.timeRange.count = count;
                        }
                        r.avatar = fields[7];
                    }
                }
                if (fields.length > 8) {
                    if (r.protocolVersion.doubleValue() < 1.1d) {
                        r.minValue = ConvertUtils.parseIntOrNull(fields[8]);
                        r.label = fields[8];
                    } else if (!(r.protocolVersion.doubleValue() < 2.0d) && (!(r.protocolVersion.doubleValue() <= 2.01d) || fields.length != 14)) {
                        // A 2.0 to 2.01 reply with exactly 10 fields carries serial and firmware
                        // in fields 8 and 9; other newer replies carry a time range there, with
                        // start and end read as hour-minute times.
                        if (r.protocolVersion.doubleValue() <= 2.01d && fields.length == 10) {
                            r.serial = fields[8];
                        } else {
                            r.timeRange = new DeviceInfo2.TimeRange();
                            String[] parts = fields[8].split("\\|", -1);
                            if (parts.length > 0) {
                                Integer enabled = ConvertUtils.parseIntOrNull(parts[0]);
                                r.timeRange.enabled = enabled != null ? Boolean.valueOf(enabled.intValue() != 0) : null;
                            }
                            if (parts.length > 1) {
                                r.timeRange.count = ConvertUtils.parseIntOrNull(parts[1]);
                            }
                            if (parts.length > 2) {
                                r.timeRange.start = ConvertUtils.parseDate(parts[2], ConvertUtils.timeFormatHm);
                            }
                            if (parts.length > 3) {
                                r.timeRange.end = ConvertUtils.parseDate(parts[3], ConvertUtils.timeFormatHm);
                            }
                            r.avatar = fields[8];
                        }
                    } else {
                        r.zValue = ConvertUtils.parseIntOrNull(fields[8]);
                        r.firstName = fields[8];
                    }
                }
                // For versions from 1.091 up to below 1.1 field 9 is not read at all.
                if (fields.length > 9) {
                    if (r.protocolVersion.doubleValue() < 1.1d) {
                        if (r.protocolVersion.doubleValue() < 1.091d) {
                            r.pace = ConvertUtils.parseIntOrNull(fields[9]);
                            r.location = fields[9];
                        }
                    } else if (!(r.protocolVersion.doubleValue() < 2.0d) && (!(r.protocolVersion.doubleValue() <= 2.01d) || fields.length != 14)) {
                        if (r.protocolVersion.doubleValue() <= 2.01d && fields.length == 10) {
                            r.firmware = fields[9];
                        } else {
                            String[] parts = fields[9].split("\\|", -1);
                            if (parts.length > 0) {
                                r.userId = ConvertUtils.parseLongOrNull(parts[0]);
                                r.remark = parts[0];
                            }
                            if (parts.length > 1) {
                                Integer flag = ConvertUtils.parseIntOrNull(parts[1]);
                                r.enabled = flag != null ? Boolean.valueOf(flag.intValue() != 0) : null;
                                r.phone = parts[1];
                            }
                            if (parts.length > 2) {
                                r.age = ConvertUtils.parseIntOrNull(parts[2]);
                                r.address = parts[2];
                            }
                            if (parts.length > 3) {
                                r.distance = ConvertUtils.parseFloatOrNull(parts[3]);
                                r.city = parts[3];
                            }
                            if (parts.length > 4) {
                                r.weight = ConvertUtils.parseDoubleOrNull(parts[4]);
                                r.hometown = parts[4];
                            }
                            if (parts.length > 5) {
                                r.height = ConvertUtils.parseDoubleOrNull(parts[5]);
                                r.nickname = parts[5];
                            }
                            if (parts.length > 6) {
                                r.createdAt = ConvertUtils.parseLongOrNull(parts[6]);
                                r.email = parts[6];
                            }
                            if (parts.length > 7) {
                                r.birthday = ConvertUtils.parseDate(parts[7], ConvertUtils.dateFormatYmd);
                                r.country = parts[7];
                            }
                        }
                    } else {
                        r.modeValue = ConvertUtils.parseIntOrNull(fields[9]);
                        r.modeText = fields[9];
                    }
                }
                if (fields.length > 10) {
                    if (r.protocolVersion.doubleValue() < 1.1d) {
                        r.note = fields[10];
                    } else if (!(r.protocolVersion.doubleValue() < 2.0d) && (!(r.protocolVersion.doubleValue() <= 2.01d) || fields.length != 14)) {
                        r.modeValue = ConvertUtils.parseIntOrNull(fields[10]);
                        r.modeText = fields[10];
                    } else {
                        r.styleValue = ConvertUtils.parseIntOrNull(fields[10]);
                        r.styleText = fields[10];
                    }
                }
                if (fields.length > 11) {
                    if (!(r.protocolVersion.doubleValue() < 2.0d) && (!(r.protocolVersion.doubleValue() <= 2.01d) || fields.length != 14)) {
                        r.unitValue = ConvertUtils.parseIntOrNull(fields[11]);
                        r.unitText = fields[11];
                    } else {
                        r.serial = fields[11];
                    }
                }
                if (fields.length > 12) {
                    if (!(r.protocolVersion.doubleValue() < 2.0d) && (!(r.protocolVersion.doubleValue() <= 2.01d) || fields.length != 14)) {
                        r.styleValue = ConvertUtils.parseIntOrNull(fields[12]);
                        r.styleText = fields[12];
                    } else {
                        r.firmware = fields[12];
                    }
                }
                // Field 13 is a feature flag below 2.0, the unit for the 14-field 2.0 to 2.01
                // case, and the serial otherwise.
                if (fields.length > 13) {
                    if (r.protocolVersion.doubleValue() < 2.0d) {
                        Integer flag = ConvertUtils.parseIntOrNull(fields[13]);
                        r.featureEnabled = flag != null ? Boolean.valueOf(flag.intValue() != 0) : null;
                        r.featureEnabledText = fields[13];
                    } else if (r.protocolVersion.doubleValue() <= 2.01d && fields.length == 14) {
                        r.unitValue = ConvertUtils.parseIntOrNull(fields[13]);
                        r.unitText = fields[13];
                    } else {
                        r.serial = fields[13];
                    }
                }
                // Fields 14 to 24 exist only from version 2.0; shorter replies leave the matching
                // DeviceInfo2 fields null.
                if (fields.length > 14 && r.protocolVersion.doubleValue() >= 2.0d) {
                    r.firmware = fields[14];
                }
                if (fields.length > 15 && r.protocolVersion.doubleValue() >= 2.0d) {
                    r.typeValue = ConvertUtils.parseIntOrNull(fields[15]);
                    r.typeText = fields[15];
                }
                if (fields.length > 16 && r.protocolVersion.doubleValue() >= 2.0d) {
                    r.themeValue = ConvertUtils.parseIntOrNull(fields[16]);
                    r.themeText = fields[16];
                }
                if (fields.length > 17 && r.protocolVersion.doubleValue() >= 2.0d) {
                    r.maxValue = ConvertUtils.parseIntOrNull(fields[17]);
                    r.maxValueText = fields[17];
                }
                if (fields.length > 18 && r.protocolVersion.doubleValue() >= 2.0d) {
                    r.descriptor = fields[18];
                }
                if (fields.length > 19 && r.protocolVersion.doubleValue() >= 2.0d) {
                    // Parts 1 and 2 are joined as hour:minute before parsing, and both must be
                    // numbers; "1|22|30|7|0|5" gives enabled true, start parsed from "22:30", end
                    // parsed from "7:0" and count 5.
                    r.sleepSlot = new DeviceInfo2.SleepSlot();
                    String[] parts = fields[19].split("\\|", -1);
                    if (parts.length > 0) {
                        Integer flag = ConvertUtils.parseIntOrNull(parts[0]);
                        r.sleepSlot.enabled = flag != null ? Boolean.valueOf(flag.intValue() != 0) : null;
                    }
                    Integer h = parts.length > 1 ? ConvertUtils.parseIntOrNull(parts[1]) : null;
                    Integer m = parts.length > 2 ? ConvertUtils.parseIntOrNull(parts[2]) : null;
                    if (h != null && m != null) {
                        r.sleepSlot.start = ConvertUtils.parseDate(h + ":" + m, ConvertUtils.timeFormatHm);
                    }
                    Integer h2 = parts.length > 3 ? ConvertUtils.parseIntOrNull(parts[3]) : null;
                    Integer m2 = parts.length > 4 ? ConvertUtils.parseIntOrNull(parts[4]) : null;
                    if (h2 != null && m2 != null) {
                        r.sleepSlot.end = ConvertUtils.parseDate(h2 + ":" + m2, ConvertUtils.timeFormatHm);
                    }
                    if (parts.length > 5) {
                        r.sleepSlot.count = ConvertUtils.parseIntOrNull(parts[5]);
                    }
                    r.sleepSlotText = fields[19];
                }
                if (fields.length > 20 && r.protocolVersion.doubleValue() >= 2.0d) {
                    r.alarm = new DeviceInfo2.Alarm();
                    String[] parts = fields[20].split("\\|", -1);
                    if (parts.length > 0) {
                        r.alarm.count = ConvertUtils.parseIntOrNull(parts[0]);
                    }
                    if (parts.length > 1) {
                        Integer flag = ConvertUtils.parseIntOrNull(parts[1]);
                        r.alarm.enabled = flag != null ? Boolean.valueOf(flag.intValue() != 0) : null;
                    }
                    if (parts.length > 2) {
                        r.alarm.startTime = ConvertUtils.parseDate(parts[2], ConvertUtils.timeFormatHm);
                    }
                    if (parts.length > 3) {
                        r.alarm.endTime = ConvertUtils.parseDate(parts[3], ConvertUtils.timeFormatHm);
                    }
                    r.alarmText = fields[20];
                }
                if (fields.length > 21 && r.protocolVersion.doubleValue() >= 2.0d) {
                    // Five on/off flags in fixed order, each converted with the same non-zero rule
                    // and left null when missing or not a number.
                    r.flags = new DeviceInfo2.Flags();
                    String[] parts = fields[21].split("\\|", -1);
                    if (parts.length > 0) {
                        Integer flag = ConvertUtils.parseIntOrNull(parts[0]);
                        r.flags.wifi = flag != null ? Boolean.valueOf(flag.intValue() != 0) : null;
                    }
                    if (parts.length > 1) {
                        Integer flag = ConvertUtils.parseIntOrNull(parts[1]);
                        r.flags.bluetooth = flag != null ? Boolean.valueOf(flag.intValue() != 0) : null;
                    }
                    if (parts.length > 2) {
                        Integer flag = ConvertUtils.parseIntOrNull(parts[2]);
                        r.flags.notify = flag != null ? Boolean.valueOf(flag.intValue() != 0) : null;
                    }
                    if (parts.length > 3) {
                        Integer flag = ConvertUtils.parseIntOrNull(parts[3]);
                        r.flags.vibrate = flag != null ? Boolean.valueOf(flag.intValue() != 0) : null;
                    }
                    if (parts.length > 4) {
                        Integer flag = ConvertUtils.parseIntOrNull(parts[4]);
                        r.flags.autoSync = flag != null ? Boolean.valueOf(flag.intValue() != 0) : null;
                    }
                    r.flagsText = fields[21];
                }
                if (fields.length > 22 && r.protocolVersion.doubleValue() >= 2.0d) {
                    r.channelValue = ConvertUtils.parseIntOrNull(fields[22]);
                    r.channelText = fields[22];
                }
                if (fields.length > 23 && r.protocolVersion.doubleValue() >= 2.0d) {
                    Integer flag = ConvertUtils.parseIntOrNull(fields[23]);
                    r.switchOn = flag != null ? Boolean.valueOf(flag.intValue() != 0) : null;
                    r.switchText = fields[23];
                }
                if (fields.length > 24 && r.protocolVersion.doubleValue() >= 2.0d) {
                    r.orderValue = ConvertUtils.parseIntOrNull(fields[24]);
                    r.orderText = fields[24];
                }
                // note comes from field 4 from version 1.1 on, or from field 10 below 1.1;
                // "1|60|120" gives a goal with enabled true, minimum 60 and maximum 120.
                if (r.note != null) {
                    r.goal = new DeviceInfo2.Goal();
                    String[] parts = r.note.split("\\|", -1);
                    if (parts.length > 0) {
                        Integer flag = ConvertUtils.parseIntOrNull(parts[0]);
                        r.goal.enabled = flag != null ? Boolean.valueOf(flag.intValue() != 0) : null;
                    }
                    if (parts.length > 1) {
                        r.goal.minValue = ConvertUtils.parseIntOrNull(parts[1]);
                    }
                    if (parts.length > 2) {
                        r.goal.maxValue = ConvertUtils.parseIntOrNull(parts[2]);
                    }
                }
            }
            // Stored even when the version could not be parsed, in which case only the alias and
            // version text are set.
            controller.deviceInfo = r;
            // Only the first GET,0 reply after onConnect is marked, and only while the host
            // reports a connection; the flag is cleared either way.
            if (controller.firstInitPending) {
                controller.firstInitPending = false;
                if (controller.host.isConnected()) {
                    // The prefix is built onto pkt.data, which dispatchReceived set to the whole
                    // received frame, so the host receives the marker followed by that frame.
                    byte[] prefix = "_first_init_".getBytes();
                    byte[] data = new byte[(prefix.length + pkt.data.length)];
                    System.arraycopy(prefix, 0, data, 0, prefix.length);
                    System.arraycopy(pkt.data, 0, data, prefix.length, pkt.data.length);
                    // A new packet object is created so that dispatchReceived sees a result
                    // different from the raw packet and delivers this packet's prefixed data
                    // instead of the raw frame.
                    pkt = MtkPkt.Factory.valueOf(pkt.toBytes());
                    pkt.data = data;
                }
            }
            // The level is passed on only when the reply carried a parsable value at field 17,
            // which requires version 2.0 or above.
            if (!(r.maxValue == null || controller.host == null)) {
                controller.host.setLevel(r.maxValue.intValue());
            }
            return pkt;
        }
    }

    /**
     * Rewrites an outgoing SET,18 into the value count and separator the connected device's
     * version expects, padding missing values with 0.
     */
    private static class Set18Mapper extends PacketMapper {
        private Set18Mapper() {
            super();
        }

        @Override
        protected MtkPkt mapRequest(EXCDController controller, MtkPkt pkt) {
            String separator;
            String[] fields = pkt.parts;
            StringBuilder cast = new StringBuilder("SET,18,");
            int start = 2;
            int count = 7;
            // Without device info, with a reported level or with an unparsable version, seven
            // values joined by "|" are sent. Otherwise, below 2.022 one value is sent, from 2.022
            // up to below 2.023 three values joined by commas, from 2.023 up to below 2.025 three
            // joined by "|", and from 2.025 seven joined by "|".
            if (controller.deviceInfo == null || controller.deviceInfo.maxValue != null || controller.deviceInfo.protocolVersion == null) {
                separator = "|";
            } else {
                if (controller.deviceInfo.protocolVersion.doubleValue() < 2.025d) {
                    count = 3;
                }
                if (controller.deviceInfo.protocolVersion.doubleValue() < 2.023d) {
                    separator = ",";
                } else {
                    separator = "|";
                }
                if (controller.deviceInfo.protocolVersion.doubleValue() < 2.022d) {
                    count = 1;
                }
            }
            // Values may arrive either as separate comma fields after SET,18 or as one pipe-joined
            // field; a "|" in field 2 switches to that form, so field 2 must exist.
            if (fields[2].contains("|")) {
                fields = fields[2].split("\\|", -1);
                start = 0;
            }
            for (int i = 0; i < count; i++) {
                String value;
                if (i + start < fields.length) {
                    value = fields[i + start];
                } else {
                    value = "";
                }
                // Missing and empty values become "0": with version 2.024, SET,18,5|6 becomes
                // SET,18,5|6|0, and with version 2.0, SET,18,1,2,3 becomes SET,18,1.
                if (value.isEmpty()) {
                    value = "0";
                }
                cast.append(i != 0 ? separator : "");
                cast.append(value);
            }
            return MtkPkt.Factory.valueOf(cast.toString());
        }
    }

    /**
     * Keeps SET,40 traffic consistent with FmpServerAlerter: an outgoing SET,40 updates the alert
     * server, and an incoming SET,40 from the device may be dropped when a synthetic one already
     * reached the host.
     */
    private static class Set40Mapper extends PacketMapper {
        private Set40Mapper() {
            super();
        }

        /**
         * Sent unchanged; the alerter only records the request and updates the alert level before
         * the frame goes out.
         */
        @Override
        protected MtkPkt mapRequest(EXCDController controller, MtkPkt pkt) {
            controller.fmpAlerter.handleSetDevice(pkt.text);
            return super.mapRequest(controller, pkt);
        }

        /**
         * Returning null keeps this reply from the host; see onSet40 for when that happens.
         */
        @Override
        protected MtkPkt mapReply(EXCDController controller, MtkPkt pkt) {
            if (controller.fmpAlerter.onSet40(pkt.text)) {
                return null;
            }
            return super.mapReply(controller, pkt);
        }
    }

    /**
     * Turns SET,44,<value> into a separate language frame sent through send, whose header carries
     * the value's length; returning null means the original command is never sent and finishes at
     * once.
     */
    private static class Set44Mapper extends PacketMapper {
        private Set44Mapper() {
            super();
        }

        @Override
        protected MtkPkt mapRequest(EXCDController controller, MtkPkt pkt) {
            String[] fields = pkt.parts;
            if (fields.length <= 2) {
                return super.mapRequest(controller, pkt);
            }
            String val = fields[2];
            Log.i(EXCDController.LOG_TAG, "send conv: " + pkt.getText() + " -> language mtk_language 1 0 " + val.length() + " " + val);
            // The length in the header is the string's character count, while the body is the
            // string's bytes in the platform default charset.
            controller.send("language mtk_language 1 0 " + val.length() + " ", val.getBytes(), false, false, 0);
            return null;
        }
    }

    /**
     * Handles a RET,SET,40 reply from the device, dropping it when FmpServerAlerter reports that a
     * synthetic one was already delivered.
     */
    private static class Ret40Mapper extends PacketMapper {
        private Ret40Mapper() {
            super();
        }

        @Override
        protected MtkPkt mapReply(EXCDController controller, MtkPkt pkt) {
            if (controller.fmpAlerter.onRetSet40(pkt.text)) {
                return null;
            }
            return super.mapReply(controller, pkt);
        }
    }

    /**
     * Prefix tree filled in the static block: keys are comma fields of a packet, values are either
     * a nested HashMap for the next field or a PacketMapper leaf.
     */
    private static final Map<String, Object> mappers = new HashMap<>();

    /**
     * Each waiting command gets its own instance, so removeCallbacks in detachCmd and the
     * re-posting in matchWaiting affect only that command's timeout.
     */
    private class CmdTimeoutTask implements Runnable {
        private final MtkCommand cmd;

        private CmdTimeoutTask(MtkCommand cmd2) {
            this.cmd = cmd2;
        }

        @Override
        public void run() {
            EXCDController.this.timeoutCmd(this.cmd);
        }
    }

    private static void postWorker(EXCDController controller, Runnable task) {
        if (task != null) {
            controller.workHandler.post(task);
        }
    }

    private static void postWorkerDelayed(EXCDController controller, Runnable task, long delay) {
        if (task != null) {
            controller.workHandler.postDelayed(task, delay);
        }
    }

    /**
     * Runs the task inline when already on the worker looper, otherwise posts it; inline runs
     * therefore happen before any tasks already posted.
     */
    private static void runOnWorker(EXCDController controller, Runnable task) {
        if (task != null) {
            if (Looper.myLooper() != controller.workHandler.getLooper()) {
                controller.workHandler.post(task);
            } else {
                task.run();
            }
        }
    }

    private static void removeWorkerCallback(EXCDController controller, Runnable task) {
        if (task != null) {
            controller.workHandler.removeCallbacks(task);
        }
    }

    /**
     * Runs at once only for a zero or negative delay on the worker looper; a positive delay is
     * always posted, even from the worker looper.
     */
    private static void runOrPostWorkerDelayed(EXCDController controller, Runnable task, long delay) {
        if (task != null) {
            if (delay > 0 || Looper.myLooper() != controller.workHandler.getLooper()) {
                controller.workHandler.postDelayed(task, delay);
            } else {
                task.run();
            }
        }
    }

    private static void postMain(EXCDController controller, Runnable task) {
        if (task != null) {
            controller.mainHandler.post(task);
        }
    }

    private static void postMainDelayed(EXCDController controller, Runnable task, long delay) {
        if (task != null) {
            controller.mainHandler.postDelayed(task, delay);
        }
    }

    private static void removeMainCallback(EXCDController controller, Runnable task) {
        if (task != null) {
            controller.mainHandler.removeCallbacks(task);
        }
    }

    /**
     * Same rule as the worker variant, but for the main looper.
     */
    private static void runOrPostMainDelayed(EXCDController controller, Runnable task, long delay) {
        if (task != null) {
            if (delay > 0 || Looper.myLooper() != controller.mainHandler.getLooper()) {
                controller.mainHandler.postDelayed(task, delay);
            } else {
                task.run();
            }
        }
    }

    /**
     * A null suffix array gives a plain text command; otherwise the UTF-8 prefix, a comma (byte
     * 44) unless the prefix already ends with one, and each non-empty suffix are concatenated. For
     * example "SETNEW,1,500" with no suffixes becomes "SETNEW,1,500,".
     */
    private MtkCommand buildCmd(String prefix, byte[]... suffixes) {
        if (suffixes == null) {
            return new MtkCommand(prefix);
        }
        byte[] prefixBytes = prefix.getBytes(ConvertUtils.utf8Charset);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            baos.write(prefixBytes);
            if (!prefix.endsWith(",")) {
                baos.write(44);
            }
            for (byte[] suffix : suffixes) {
                if (suffix != null && suffix.length > 0) {
                    baos.write(suffix);
                }
            }
        } catch (IOException e) {
        }
        return new MtkCommand(baos.toByteArray());
    }

    /**
     * Builds the command bytes in one array without copying the whole source: a 20-byte prefix
     * without a trailing comma plus a 4096-byte slice gives 20 + 1 + 4096 = 4117 bytes; null data
     * or a non-positive length gives a prefix-only command with no comma.
     */
    private MtkCommand buildCmdSlice(String prefix, byte[] data, int offset, int length) {
        if (data == null || length <= 0) {
            return new MtkCommand(prefix);
        }
        boolean hasComma = true;
        if (prefix.endsWith(",")) {
            hasComma = false;
        }
        byte[] prefixBytes = prefix.getBytes(ConvertUtils.utf8Charset);
        int m = prefixBytes.length + (hasComma ? 1 : 0);
        byte[] mergedData = new byte[(m + length)];
        System.arraycopy(prefixBytes, 0, mergedData, 0, prefixBytes.length);
        if (hasComma) {
            mergedData[prefixBytes.length] = 44;
        }
        System.arraycopy(data, offset, mergedData, m, length);
        return new MtkCommand(mergedData);
    }

    /**
     * Walks the tree with up to the first three fields and returns the first PacketMapper leaf
     * met. For example RET,SET,40,1 goes RET then SET then 40 to Ret40Mapper, GET,0 reaches
     * GetCmdMapper after two fields, and SET,41 or any packet with fewer than two fields gives
     * null.
     */
    @SuppressWarnings("unchecked")
    private static PacketMapper findMapper(@NonNull MtkPkt queryPkt) {
        if (queryPkt.parts == null || queryPkt.parts.length < 2) {
            return null;
        }
        Map<String, Object> node = mappers;
        for (int i = 0; i < 3 && i < queryPkt.parts.length; i++) {
            Object tmp = node.get(queryPkt.parts[i]);
            if (tmp instanceof PacketMapper) {
                return (PacketMapper) tmp;
            }
            if (!(tmp instanceof HashMap)) {
                return null;
            }
            node = (Map<String, Object>) tmp;
        }
        return null;
    }

    /**
     * Only the first call's host is used; later calls return the existing instance and ignore the
     * host passed.
     */
    public static EXCDController getInstance(ControllerHost host) {
        if (instance == null) {
            synchronized (EXCDController.class) {
                if (instance == null) {
                    instance = new EXCDController(host);
                }
            }
        }
        return instance;
    }

    /**
     * Also registers the alerter with the alert server, so alert server calls can reach this
     * controller from construction on.
     */
    private EXCDController(ControllerHost host2) {
        super(TAG, 9);
        this.cmdQueue = new PriorityQueue<>(8, new Comparator<MtkCommand>() {
            @Override
            public int compare(MtkCommand o1, MtkCommand o2) {
                // Higher priority sorts first; equal priorities compare by the enqueue timestamp,
                // smaller first, so the queue is first in, first out within a priority.
                int r = o2.getPriority() - o1.getPriority();
                if (r != 0) {
                    return r;
                }
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return 1;
                }
                if (o1.getTimestamp() == o2.getTimestamp()) {
                    return 0;
                }
                return -1;
            }
        });
        this.waitingByType = new HashMap<>();
        this.waitingCmds = new LinkedList<>();
        this.host = host2;
        this.context = host2.getContext().getApplicationContext();
        this.mainHandler = new HandlerBase<>(host2.getMainLooper(), this);
        this.workHandler = new HandlerBase<>(host2.getWorkLooper(), this);
        AlertServer.getInstance().setAlerter(this.fmpAlerter);
    }

    Context getAppContext() {
        return this.context;
    }

    /**
     * The alerter is stopped immediately on the caller's thread, while failing the watch-face
     * requests and queued commands runs on the worker looper.
     */
    void onDisconnect() {
        this.fmpAlerter.stop();
        runOnWorker(this, new Runnable() {
            @Override
            public void run() {
                EXCDController.this.failPending();
            }
        });
    }

    /**
     * Re-arms the alerter, marks the next GET,0 reply as the first one, and requests that reply
     * straight away when the host reports a connection.
     */
    void onConnect() {
        this.fmpAlerter.start();
        this.firstInitPending = true;
        if (this.host.isConnected()) {
            postText("GET,0");
        }
    }

    /**
     * Runs on the worker looper. A frame whose first token contains the packet marker and that has
     * a payload is parsed and passed through its mapper: a null result means nothing is delivered,
     * a new packet means its data is delivered, and an unchanged packet means the raw frame is
     * delivered.
     */
    private void dispatchReceived(byte[] rawData, byte[] first, byte[] second, byte[] third, byte[] fourth, @Nullable byte[] payload) {
        int index = ByteUtils.indexOf(first, MtkPkt.PEDOMETER_UPPER_BYTES);
        MtkPkt rawPkt;
        MtkPkt resultPkt;
        byte[] data;
        if (index >= 0 && payload != null) {
            rawPkt = MtkPkt.Factory.valueOf(payload);
            rawPkt.data = rawData;
            PacketMapper mapper = findMapper(rawPkt);
            if (mapper != null) {
                resultPkt = mapper.mapReply(this, rawPkt);
                if (resultPkt == null) {
                    data = null;
                } else if (resultPkt != rawPkt) {
                    data = resultPkt.data;
                } else {
                    data = rawData;
                }
            } else {
                data = rawData;
                resultPkt = rawPkt;
            }
        } else {
            data = rawData;
            rawPkt = null;
            resultPkt = null;
        }
        // Log text comes from the parsed packet when there is one, otherwise from the whole frame
        // decoded as UTF-8.
        String payloadStr = rawPkt != null ? rawPkt.getText() : new String(rawData, ConvertUtils.utf8Charset);
        Log.i(LOG_TAG, "recv: " + payloadStr + (resultPkt == null ? " skip" : ""));
        // A reply that completes a waiting command goes to that command's listener only and never
        // to the host; matching uses the raw packet's class, while the command receives the mapped
        // result.
        if (rawPkt != null && matchWaiting(rawPkt, resultPkt)) {
            return;
        }
        // Frames that did not parse as packets are still delivered raw, with null header and text.
        if (data != null) {
            deliverToHost(data, resultPkt != null ? resultPkt.toBytes() : null, resultPkt != null ? resultPkt.text : null);
        }
    }

    /**
     * Splits the frame on spaces into up to four leading tokens and takes the rest as payload. For
     * "p q r s body" the tokens are p, q, r and s, indices[0] ends at the space before body, and
     * the payload is the four bytes of body; parsing and dispatch then continue on the worker
     * looper.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(final byte[] rawData) {
        super.onReceive(rawData);
        Log.v(LOG_TAG, "super.recv: " + ByteUtils.toHexString(rawData));
        // One-element array used as an in-out cursor: each extractFrame call resumes one byte
        // after the index stored by the previous call.
        int[] indices = {-1};
        final byte[] first = extractFrame(rawData, indices);
        final byte[] second = first == null ? null : extractFrame(rawData, indices);
        // The second token, trimmed, is a routing tag; when another controller of the same command
        // type lists that tag among its receiver tags, this controller drops the frame before any
        // parsing.
        if (second != null) {
            String tag = new String(second, ConvertUtils.utf8Charset).trim();
            // leave the data to another controller of this command type that registered the tag
            for (Controller other : (HashSet<Controller>) com.mediatek.wearable.s_2.u().t()) {
                if (other.getCmdType() == 9) {
                    HashSet<String> receiverTags = other.getReceiverTags();
                    if (receiverTags != null && receiverTags.size() > 0 && receiverTags.contains(tag)) {
                        return;
                    }
                }
            }
        }
        final byte[] third = second == null ? null : extractFrame(rawData, indices);
        final byte[] fourth = third == null ? null : extractFrame(rawData, indices);
        // A payload exists only when all four tokens were found; if the fourth token's separator
        // is the last byte, the payload is an empty array.
        byte[] payloadData = (fourth == null || indices[0] >= rawData.length) ? null : new byte[(rawData.length - (indices[0] + 1))];
        if (payloadData != null) {
            System.arraycopy(rawData, indices[0] + 1, payloadData, 0, payloadData.length);
        }
        final byte[] payload = payloadData;
        runOnWorker(this, new Runnable() {
            @Override
            public void run() {
                EXCDController.this.dispatchReceived(rawData, first, second, third, fourth, payload);
            }
        });
    }

    /**
     * Logs and swallows any failure from the base send; Set44Mapper uses this path, while sendCmd
     * calls super.send directly so its failures can fail the command.
     */
    @Override
    public void send(String header, byte[] rawData, boolean noResponse, boolean delay, int appendDelay) {
        Log.v(LOG_TAG, "super.send: " + header + ByteUtils.toHexString(rawData));
        try {
            super.send(header, rawData, noResponse, delay, appendDelay);
        } catch (Throwable t) {
            Log.w(LOG_TAG, "send " + t, t);
        }
    }

    @Override
    public void onConnectionStateChange(int state) {
        super.onConnectionStateChange(state);
    }

    @Override
    public void tearDown() {
        super.tearDown();
    }

    @Override
    public void init() {
        super.init();
    }

    private void deliverToHost(byte[] rawData, @Nullable byte[] header, @Nullable String text) {
        this.host.deliverPacket(rawData, header, text);
    }

    /**
     * Commands without a packet are ignored; the sender is set on the caller's thread and
     * enqueueing happens on the worker looper.
     */
    public void submitCmd(final MtkCommand cmd) {
        if (cmd != null && cmd.packet != null) {
            cmd.setSender(this);
            runOnWorker(this, new Runnable() {
                @Override
                public void run() {
                    EXCDController.this.enqueueCmd(cmd);
                }
            });
        }
    }

    /**
     * Quick cancel on the worker looper: the in-flight command fails with
     * OperationCanceledException, and a queued one is removed silently.
     */
    void cancelOnWorker(final MtkCommand cmd) {
        runOnWorker(this, new Runnable() {
            @Override
            public void run() {
                EXCDController.this.cancelCmd(cmd, true);
            }
        });
    }

    /**
     * Null or empty text gives null; otherwise the UTF-8 bytes are parsed and queued like any
     * other command.
     */
    public Cmd postText(String fullText) {
        if (fullText == null || fullText.isEmpty()) {
            return null;
        }
        return postCmd(fullText.getBytes(ConvertUtils.utf8Charset));
    }

    /**
     * Bytes that do not parse into a packet give null instead of an exception.
     */
    public Cmd postCmd(byte[] fullData) {
        if (fullData == null || fullData.length == 0) {
            return null;
        }
        MtkPkt pkt;
        try {
            pkt = MtkPkt.Factory.valueOf(fullData);
        } catch (Throwable th) {
            return null;
        }
        return postCmd(pkt);
    }

    /**
     * A packet that is not an MtkPkt fails the cast, which is caught and turned into null.
     */
    public Cmd postCmd(Pkt packet) {
        MtkPkt pkt;
        try {
            pkt = (MtkPkt) packet;
        } catch (Throwable e) {
            return null;
        }
        MtkCommand c = new MtkCommand(pkt);
        submitCmd(c);
        return c;
    }

    public void postCmd(Cmd cmd) {
        if (cmd instanceof MtkCommand) {
            submitCmd((MtkCommand) cmd);
        }
    }

    /**
     * Separator 32 is the ASCII space; scanning starts one byte past the index left by the
     * previous call.
     */
    @Nullable
    private byte[] extractFrame(byte[] rawData, int[] startAt) {
        return extractFrameFrom(rawData, 32, startAt[0] + 1, startAt);
    }

    /**
     * Returns the bytes from scanIndex up to, but not including, the last separator of the run
     * that ends the token, and stores that separator's index in startAt. A token is returned only
     * if a separator follows it, so in "ab cd ef" scanning from 6 gives null; leading separators
     * and all but one trailing separator are kept in the result.
     */
    @Nullable
    private byte[] extractFrameFrom(byte[] rawData, int separatorValue, int scanIndex, int[] startAt) {
        if (rawData == null) {
            return null;
        }
        int index = scanIndex;
        while (index < rawData.length && (rawData[index] & 255) == separatorValue) {
            index++;
        }
        int seg = index;
        while (seg < rawData.length && (rawData[seg] & 255) != separatorValue) {
            seg++;
        }
        // Only when a separator follows the token does index move past the whole separator run;
        // otherwise index stays at the token start and the check below returns null.
        if (seg < rawData.length) {
            index = seg;
            while (index < rawData.length && (rawData[index] & 255) == separatorValue) {
                index++;
            }
        }
        if (index <= scanIndex) {
            return null;
        }
        int end = index - 1;
        startAt[0] = end;
        byte[] r = new byte[(end - scanIndex)];
        System.arraycopy(rawData, scanIndex, r, 0, r.length);
        return r;
    }

    /**
     * The timestamp is taken at enqueue time, not at creation, so ordering within a priority
     * follows arrival on the worker looper.
     */
    private void enqueueCmd(@NonNull MtkCommand cmd) {
        cmd.setTimestamp(idCounter.getAndIncrement());
        this.cmdQueue.offer(cmd);
        pumpQueue(false);
    }

    /**
     * A PriorityQueue does not reorder an element whose priority changed, so the command is
     * removed and offered again to re-sort it; a command already sent is not in the queue and is
     * left alone, and its timestamp is kept.
     */
    void requeueCmd(final MtkCommand cmd) {
        runOnWorker(this, new Runnable() {
            @Override
            public void run() {
                if (EXCDController.this.cmdQueue.remove(cmd)) {
                    EXCDController.this.cmdQueue.offer(cmd);
                }
            }
        });
    }

    /**
     * A forced pump sends the next command even while another is in flight, replacing currentCmd;
     * the earlier command stays only in the waiting lists until its reply or timeout.
     */
    private void pumpQueue(boolean force) {
        if (this.currentCmd == null || force) {
            this.currentCmd = this.cmdQueue.poll();
            if (this.currentCmd != null) {
                sendCmd(this.currentCmd);
            }
        }
    }

    /**
     * Order of steps: pre-send callback, request mapping, framing and sending, sent callback, then
     * either an immediate finish or registration as waiting with a timeout.
     */
    private void sendCmd(@NonNull MtkCommand cmd) {
        notifyPreSend(cmd);
        Log.i(LOG_TAG, "send: " + cmd.packet.getText());
        // Mapping runs on cmd.packet, and the mapped request is what gets sent and later used in
        // detachCmd to find the command's reply classes.
        PacketMapper s = findMapper(cmd.packet);
        if (s != null) {
            cmd.requestPkt = s.mapRequest(this, cmd.packet);
        } else {
            cmd.requestPkt = cmd.packet;
        }
        if (cmd.requestPkt == null) {
            Log.i(LOG_TAG, "send compat: null");
        } else if (cmd.requestPkt != cmd.packet) {
            Log.i(LOG_TAG, "send compat: " + cmd.requestPkt.getText());
        }
        if (cmd.requestPkt != null) {
            // The header is built from the body's length, so both calls to toBytes must give the
            // same bytes.
            String header = frameHeader(cmd.requestPkt.toBytes());
            byte[] body = cmd.requestPkt.toBytes();
            Log.v(LOG_TAG, "super.send: " + header + ByteUtils.toHexString(body));
            try {
                // noResponse is passed as true; replies are matched here through the waiting lists
                // instead.
                super.send(header, body, true, false, 0);
            } catch (Throwable t) {
                Log.w(LOG_TAG, "send " + t, t);
                failCmd(cmd, t);
                return;
            }
            notifySent(cmd);
            // A timeout set on the command wins; otherwise the packet's default is used.
            if (cmd.timeout == null) {
                cmd.timeout = cmd.requestPkt.getTimeout();
            }
            // A command without a positive timeout, or whose packet declares no reply classes,
            // counts as done as soon as it is sent.
            if (cmd.timeout == null || cmd.timeout.longValue() <= 0 || !cmd.requestPkt.hasChildClasses()) {
                finishCmd(cmd);
            } else {
                // The command is registered under every reply class it accepts, so whichever of
                // them arrives first completes it.
                for (Class<? extends MtkPkt> k : cmd.requestPkt.getChildClassesCached()) {
                    LinkedList<MtkCommand> candidates = this.waitingByType.get(k);
                    if (candidates == null) {
                        candidates = new LinkedList<>();
                        this.waitingByType.put(k, candidates);
                    }
                    candidates.add(cmd);
                }
                this.waitingCmds.add(cmd);
                cmd.timeoutTask = new CmdTimeoutTask(cmd);
                runOrPostWorkerDelayed(this, cmd.timeoutTask, cmd.timeout.longValue());
                // Unless the packet asks to wait for its reply, the pump is forced so the next
                // queued command goes out while this one waits.
                pumpQueue(!cmd.packet.shouldWaitOfferRetCmdOnDone());
            }
        } else {
            finishCmd(cmd);
        }
    }

    /**
     * Runs from the worker handler when a command's delay expires; a command that already ended is
     * ignored by failCmd.
     */
    private void timeoutCmd(@NonNull MtkCommand cmd) {
        failCmd(cmd, new TimeoutException("timeout"));
    }

    /**
     * When quick and the command is current, it fails with OperationCanceledException unless
     * already ended. Otherwise it is removed if still queued; a command that is neither, such as
     * one still waiting after the queue moved on, is only logged.
     */
    void cancelCmd(@NonNull MtkCommand cmd, boolean quick) {
        if (quick && this.currentCmd == cmd) {
            if (this.currentCmd.state == Cmd.State.END) {
                Log.v(LOG_TAG, "cancel: " + cmd.packet.getText() + ": already end");
                return;
            }
            failCmd(this.currentCmd, new OperationCanceledException());
            Log.v(LOG_TAG, "cancel: " + cmd.packet.getText() + ": called onFailure");
        } else if (this.cmdQueue.remove(cmd)) {
            Log.v(LOG_TAG, "cancel: " + cmd.packet.getText() + ": removed");
        } else {
            Log.v(LOG_TAG, "cancel: " + cmd.packet.getText() + ": not fond");
        }
    }

    /**
     * The END check makes completion happen once, whichever of reply, timeout, cancel or immediate
     * finish comes first. The listener receives a list with the mapped result packet, or an empty
     * list when there was none.
     */
    private void finishCmd(@NonNull final MtkCommand cmd) {
        if (cmd.state != Cmd.State.END) {
            Log.d(LOG_TAG, cmd.packet.getText() + " done");
            // True only when this was the in-flight command, which is the only case in which the
            // next command may follow.
            boolean pumpNext = detachCmd(cmd);
            final Cmd.Listener l = cmd.getListener();
            if (l != null) {
                final List<Pkt> list = new ArrayList<>();
                if (cmd.resultPkt != null) {
                    list.add(cmd.resultPkt);
                }
                (cmd.callbackOnMainThread() ? this.mainHandler : this.workHandler).execute(new Runnable() {
                    @Override
                    public void run() {
                        l.onDone(EXCDController.this, cmd, list);
                    }
                });
            }
            // For packets that ask to wait, the next command goes out 200 ms after this one
            // finishes instead of at once.
            if (pumpNext && cmd.packet.shouldWaitOfferRetCmdOnDone()) {
                Log.d(LOG_TAG, cmd.packet.getText() + " shouldWaitOfferRetCmdOnDone, wait 200ms to execNext");
                runOrPostWorkerDelayed(this, new Runnable() {
                    @Override
                    public void run() {
                        EXCDController.this.pumpNext();
                    }
                }, 200);
                return;
            }
            pumpQueue(false);
        }
    }

    /**
     * Mirrors finishCmd but reports the error and always pumps at once, with no 200 ms pause.
     */
    private void failCmd(@NonNull final MtkCommand cmd, @NonNull final Throwable error) {
        if (cmd.state != Cmd.State.END) {
            Log.d(LOG_TAG, cmd.packet.getText() + " " + error.getMessage());
            detachCmd(cmd);
            final Cmd.Listener l = cmd.getListener();
            if (l != null) {
                (cmd.callbackOnMainThread() ? this.mainHandler : this.workHandler).execute(new Runnable() {
                    @Override
                    public void run() {
                        l.onFailure(EXCDController.this, cmd, error);
                    }
                });
            }
            pumpQueue(false);
        }
    }

    /**
     * Marks the command ended and removes it from every reply-class list and from waitingCmds,
     * cancels its own timeout task, and reports whether it was the in-flight command, clearing
     * currentCmd in that case.
     */
    private boolean detachCmd(@NonNull MtkCommand cmd) {
        cmd.state = Cmd.State.END;
        // The reply classes are taken from the mapped request when there is one, matching the
        // registration made in sendCmd.
        MtkPkt pkt = cmd.requestPkt != null ? cmd.requestPkt : cmd.packet;
        // Only commands with a positive timeout were ever registered by class, so others skip this
        // search.
        if (cmd.timeout != null && cmd.timeout.longValue() > 0) {
            for (Class<? extends MtkPkt> k : pkt.getChildClassesCached()) {
                LinkedList<MtkCommand> l = this.waitingByType.get(k);
                if (l != null) {
                    Iterator<MtkCommand> t = l.iterator();
                    while (t.hasNext()) {
                        if (t.next() == cmd) {
                            t.remove();
                            break;
                        }
                    }
                    if (l.isEmpty()) {
                        this.waitingByType.remove(k);
                    }
                }
            }
        }
        for (MtkCommand tmp : this.waitingCmds) {
            if (cmd == tmp) {
                // drop every waiting command up to and including this one
                Iterator<MtkCommand> it = this.waitingCmds.iterator();
                while (it.hasNext()) {
                    MtkCommand removed = it.next();
                    it.remove();
                    if (removed == cmd) {
                        break;
                    }
                }
                break;
            }
        }
        // Only this command's timeout task is cancelled.
        removeWorkerCallback(this, cmd.timeoutTask);
        // A pipelined command finishing while a later one is current leaves currentCmd untouched
        // and returns false.
        if (cmd != this.currentCmd) {
            return false;
        }
        this.currentCmd = null;
        return true;
    }

    /**
     * Callbacks go to the main or worker handler chosen by the command; onPreSend is issued before
     * mapping and sending.
     */
    private void notifyPreSend(@NonNull final MtkCommand cmd) {
        final Cmd.Listener l = cmd.getListener();
        if (l != null) {
            (cmd.callbackOnMainThread() ? this.mainHandler : this.workHandler).execute(new Runnable() {
                @Override
                public void run() {
                    l.onPreSend(EXCDController.this, cmd);
                }
            });
        }
    }

    /**
     * The state becomes SENT before the listener is told, so a later finish or fail can still move
     * it to END.
     */
    private void notifySent(@NonNull final MtkCommand cmd) {
        cmd.state = Cmd.State.SENT;
        final Cmd.Listener l = cmd.getListener();
        if (l != null) {
            (cmd.callbackOnMainThread() ? this.mainHandler : this.workHandler).execute(new Runnable() {
                @Override
                public void run() {
                    l.onSent(EXCDController.this, cmd, false);
                }
            });
        }
    }

    private void pumpNext() {
        pumpQueue(false);
    }

    /**
     * Completes the oldest command waiting for this reply's class: responsePkt gets the raw
     * packet, resultPkt the mapped one, which may be null. Returns false when nothing waits for
     * that class, so the frame goes to the host.
     */
    private boolean matchWaiting(MtkPkt nextPkt, MtkPkt mtkPkt) {
        LinkedList<MtkCommand> wcs = this.waitingByType.get(nextPkt.getClass());
        if (wcs == null || wcs.isEmpty()) {
            return false;
        }
        MtkCommand wc = wcs.getFirst();
        boolean found = false;
        wc.responsePkt = nextPkt;
        notifyReceive(wc, nextPkt);
        wc.resultPkt = mtkPkt;
        // Every command sent after the matched one gets a fresh full timeout, so time spent behind
        // the answered command does not count against it; commands sent earlier keep their running
        // timers.
        for (MtkCommand c : this.waitingCmds) {
            if (found) {
                removeWorkerCallback(this, c.timeoutTask);
                runOrPostWorkerDelayed(this, c.timeoutTask, c.timeout.longValue());
            } else if (c == wc) {
                found = true;
            }
        }
        finishCmd(wc);
        return true;
    }

    private void notifyReceive(@NonNull final MtkCommand cmd, final MtkPkt mtkPkt) {
        final Cmd.Listener l = cmd.getListener();
        if (l != null) {
            (cmd.callbackOnMainThread() ? this.mainHandler : this.workHandler).execute(new Runnable() {
                @Override
                public void run() {
                    l.onReceive(EXCDController.this, cmd, mtkPkt);
                }
            });
        }
    }

    /**
     * Frame header: prefix bytes, the decimal body length and one space; a 12-byte body gives the
     * prefix followed by "12 ".
     */
    private String frameHeader(byte[] body) {
        byte[] bodyLen = Integer.toString(body.length).getBytes(ConvertUtils.utf8Charset);
        byte[] h = new byte[(MtkPkt.PREFIX_SUFFIX_BYTES.length + bodyLen.length + 1)];
        System.arraycopy(MtkPkt.PREFIX_SUFFIX_BYTES, 0, h, 0, MtkPkt.PREFIX_SUFFIX_BYTES.length);
        System.arraycopy(bodyLen, 0, h, MtkPkt.PREFIX_SUFFIX_BYTES.length, bodyLen.length);
        h[MtkPkt.PREFIX_SUFFIX_BYTES.length + bodyLen.length] = 32;
        return new String(h, ConvertUtils.utf8Charset);
    }

    /**
     * Answers any pending watch-face requests with a no-data result, tells the pusher about the
     * disconnect, and fails every queued command with IOException("disconnected"); commands
     * already sent and waiting are not in the queue and are left to their timeouts.
     */
    private void failPending() {
        notifyWatchFaceInfo(null);
        WatchFacePusher pusher;
        // The field is read under the same monitor used when it was created, and the pusher is
        // called outside the lock.
        synchronized (this) {
            pusher = this.watchFacePusher;
        }
        if (pusher != null) {
            pusher.onDisconnected();
        }
        // The queue is copied and cleared before failing its entries, because failCmd calls
        // pumpQueue, which would otherwise poll and send the next queued command during the loop.
        List<MtkCommand> pending = new ArrayList<>(this.cmdQueue);
        this.cmdQueue.clear();
        for (MtkCommand c : pending) {
            failCmd(c, new IOException("disconnected"));
        }
    }

    static {
        // Builds the mapper tree: GET,0 to GetCmdMapper; SET,18, SET,40 and SET,44 to their
        // mappers; RET,SET,40 to Ret40Mapper; every other prefix has no mapper.
        Map<String, Object> stage1 = new HashMap<>();
        mappers.put("GET", stage1);
        stage1.put("0", new GetCmdMapper());

        Map<String, Object> stage2 = new HashMap<>();
        mappers.put("SET", stage2);
        stage2.put("18", new Set18Mapper());
        stage2.put("40", new Set40Mapper());
        stage2.put("44", new Set44Mapper());

        Map<String, Object> stage3 = new HashMap<>();
        mappers.put("RET", stage3);

        Map<String, Object> stage4 = new HashMap<>();
        stage3.put("SET", stage4);
        stage4.put("40", new Ret40Mapper());
    }

    /**
     * Collects the callback and, when no request is pending, sends GETNEW,1; all callbacks
     * gathered until the reply or failure are answered with the same result on the main looper.
     */
    void requestWatchFaceInfo(@NonNull Consumer<com.obvelio.fundo.WatchFace.WatchFaceCompatInfo> callback) {
        final boolean needRequest;
        // Without stored device info, GET,0 is submitted first so its reply, stored by
        // GetCmdMapper, can supply the level and goal defaults; its failure is only logged.
        if (this.deviceInfo == null) {
            MtkCommand cmd = new MtkCommand("GET,0");
            cmd.setCallbackOnMainThread(false);
            cmd.setListener(new MtkCommand.MtkCommandListener() {
                @Override
                public void onFailure(@Nullable ConnectionMarker marker, Cmd subCmd, Throwable error) {
                    Log.w(EXCDController.LOG_TAG, "getWatchFaceCompatInfo: GET,0: onFailure: " + ConvertUtils.getCauseChain(error));
                }
            });
            submitCmd(cmd);
        }
        // The first caller since the last notification creates the list and sends the request;
        // later callers only join the list.
        synchronized (this) {
            if (this.pendingConsumers == null) {
                this.pendingConsumers = new ArrayList<>();
                needRequest = true;
            } else {
                needRequest = false;
            }
            this.pendingConsumers.add(callback);
        }
        if (needRequest) {
            MtkCommand cmd2 = new MtkCommand("GETNEW,1,");
            cmd2.setCallbackOnMainThread(false);
            cmd2.setListener(new MtkCommand.MtkCommandListener() {
                @Override
                public void handleDone(EXCDController sender, MtkCommand cmd, List<Pkt> list) {
                    Log.v(EXCDController.LOG_TAG, "getWatchFaceCompatInfo: GETNEW,1,: onDone");
                    // A missing reply packet is only logged; notifyWatchFaceInfo then builds a
                    // result from device info alone.
                    if (cmd.responsePkt == null) {
                        Log.w(EXCDController.LOG_TAG, "getWatchFaceCompatInfo: GETNEW,1,: onDone: response is null");
                    }
                    EXCDController.this.notifyWatchFaceInfo(cmd);
                }

                @Override
                public void onFailure(@Nullable ConnectionMarker marker, Cmd subCmd, Throwable error) {
                    Log.w(EXCDController.LOG_TAG, "getWatchFaceCompatInfo: GETNEW,1,: onFailure: " + ConvertUtils.getCauseChain(error));
                    EXCDController.this.notifyWatchFaceInfo(null);
                }
            });
            submitCmd(cmd2);
        }
    }

    /**
     * Builds one WatchFaceCompatInfo from the GETNEW,1 reply and the stored device info, then
     * posts it to every pending consumer on the main looper; a null command gives a result marked
     * invalid with a null data buffer.
     */
    private void notifyWatchFaceInfo(MtkCommand cmd) {
        DeviceInfo2 info = this.deviceInfo;
        byte[] response;
        if (cmd != null && cmd.resultPkt != null) {
            response = cmd.resultPkt.toBytes();
        } else {
            response = null;
        }
        byte[] buf;
        // Replies longer than 13 bytes lose their first 9 bytes; if the remainder does not start
        // with the expected value, the hex text in field 2 is decoded instead, and a decoding
        // failure leaves no data.
        if (response != null && response.length > 13) {
            buf = new byte[(response.length - 9)];
            System.arraycopy(response, 9, buf, 0, buf.length);
            // without the expected leading magic the data is taken from the hex text field instead
            if (EndianUtils.Reader.readInt(buf, 0) != -469960084) {
                String strHex = cmd.resultPkt.parts[2];
                try {
                    buf = ByteUtils.hexStrToRaw(strHex);
                } catch (Throwable error) {
                    Log.w(LOG_TAG, "getWatchFaceCompatInfoResult: hexStrToRaw(\"" + strHex + "\"): " + ConvertUtils.getCauseChain(error));
                    buf = null;
                }
            }
        } else {
            buf = null;
        }
        Integer goalMin;
        Integer goalMax;
        Boolean goalEnabled;
        boolean isValid;
        // Data of at least 16 bytes is used: the minimum is read as a short at offset 6, the
        // maximum at offset 8, and the result is marked valid.
        if (buf != null && buf.length > 15) {
            // re-encode the header fields in place
            EndianUtils.Writer.writeInt(buf, 0, EndianUtils.Reader.readInt(buf, 0));
            EndianUtils.Writer.writeShort(buf, 4, EndianUtils.Reader.readShort(buf, 4));
            int minValue = EndianUtils.Reader.readShort(buf, 6);
            goalMin = minValue;
            EndianUtils.Writer.writeShort(buf, 6, minValue);
            int maxValue = EndianUtils.Reader.readShort(buf, 8);
            goalMax = maxValue;
            EndianUtils.Writer.writeShort(buf, 8, maxValue);
            EndianUtils.Writer.writeInt(buf, 11, EndianUtils.Reader.readInt(buf, 11));
            // Enabled when bit 0 of byte 15 is clear: 0x02 gives true and 0x03 gives false.
            goalEnabled = (buf[15] & 1) == 0;
            isValid = true;
        } else {
            goalEnabled = null;
            goalMin = null;
            goalMax = null;
            buf = null;
            isValid = false;
        }
        // The level stays -1 unless the device info carries a max value.
        int level = -1;
        if (info != null) {
            if (info.maxValue != null) {
                level = info.maxValue.intValue();
            }
            DeviceInfo2.Goal goal = info.goal;
            // Values missing from the reply data are taken from the goal parsed in the GET,0
            // reply; enabled can stay null, but minimum and maximum fall back to 0.
            if (goal != null) {
                if (goalMin == null) {
                    goalMin = goal.minValue;
                }
                if (goalMax == null) {
                    goalMax = goal.maxValue;
                }
                if (goalEnabled == null) {
                    goalEnabled = goal.enabled;
                }
            }
        }
        if (goalMin == null) {
            goalMin = 0;
        }
        if (goalMax == null) {
            goalMax = 0;
        }
        final com.obvelio.fundo.WatchFace.WatchFaceCompatInfo result = new com.obvelio.fundo.WatchFace.WatchFaceCompatInfo(level, isValid, goalMin.intValue(), goalMax.intValue(), goalEnabled, buf, false);
        List<Consumer<com.obvelio.fundo.WatchFace.WatchFaceCompatInfo>> consumers;
        // The list is taken and cleared under the lock, so the next requestWatchFaceInfo call
        // sends a fresh GETNEW,1.
        synchronized (this) {
            consumers = this.pendingConsumers;
            this.pendingConsumers = null;
        }
        if (consumers != null) {
            for (final Consumer<com.obvelio.fundo.WatchFace.WatchFaceCompatInfo> consumer : consumers) {
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        consumer.accept(result);
                    }
                });
            }
        }
    }

    /**
     * The pusher is built once from the first call's mac and btName; later calls reuse it with
     * those addresses and start a new push through the base class.
     */
    com.obvelio.fundo.WatchFace.WatchFacePushController startWatchFacePush(@Nullable Integer position, @Nullable InputStream transmit, boolean background, @Nullable Bitmap[] fgs, @Nullable Bitmap bg, com.obvelio.fundo.WatchFace.WatchFacePushCallback callback, boolean removeNotice, String mac, String btName) {
        if (this.watchFacePusher == null) {
            synchronized (this) {
                if (this.watchFacePusher == null) {
                    this.watchFacePusher = new WatchFacePusher(this, mac, btName);
                }
            }
        }
        return this.watchFacePusher.push(position, transmit, background, fgs, bg, false, false, callback, removeNotice);
    }

    /**
     * Keeps the host's view of SET,40 alerts consistent with the alert server. Until the device
     * itself sends a SET,40 or RET,SET,40 after a connect, this class fakes those frames;
     * afterwards it lets the device's frames through and skips a duplicate of one already faked.
     */
    private class FmpServerAlerter implements Alerter {
        /**
         * True between start and stop; while false, alerts are refused and status changes are
         * ignored.
         */
        private boolean active;
        /**
         * Set by the first SET,40 or RET,SET,40 from the device after start; once set, no more
         * frames are faked and device frames pass through.
         */
        boolean responded;
        /**
         * On or off state of the last alert faked by alert, compared in onSet40 with the device's
         * own SET,40.
         */
        boolean alertOn;
        /**
         * Set when the host sends SET,40 before the device has responded; either the status
         * listener or onRetSet40 consumes it.
         */
        boolean pendingSimulate;

        private FmpServerAlerter() {
            // On a status change while active, before any device response, and with a host SET,40
            // pending, a RET,SET,40,1 is faked and the pending mark is cleared so it is faked only
            // once.
            PxpFmManager.getInstance().addStatusChangeListener(new PxpFmStatusChangeListener() {
                @Override
                public void onStatusChange() {
                    int status = PxpFmManager.getInstance().getFindMeStatus();
                    Log.i(LOG_TAG, "FmpServerAlerter: PxpFmStatusChangeListener.onStatusChange: getFindMeStatus=" + status);
                    synchronized (FmpServerAlerter.this) {
                        if (!active) {
                            return;
                        }
                        if (responded) {
                            return;
                        }
                        if (!pendingSimulate) {
                            return;
                        }
                        pendingSimulate = false;
                    }
                    Log.i(LOG_TAG, "FmpServerAlerter: PxpFmStatusChangeListener.onStatusChange: getFindMeStatus=" + status + ": simulateReceive: RET,SET,40,1");
                    simulateReceiveText("RET,SET,40,1");
                }
            });
        }

        /**
         * Outgoing SET,40,1 raises the alert server level to 2 and SET,40,0 lowers it to 0; both
         * mark a fake reply as pending until the device responds, and other texts change nothing.
         */
        private void handleSetDevice(String pkt) {
            synchronized (FmpServerAlerter.this) {
                if (pkt.startsWith("SET,40,1")) {
                    if (!responded) {
                        pendingSimulate = true;
                    }
                    AlertServer.getInstance().updateAlertLevel(2);
                } else if (pkt.startsWith("SET,40,0")) {
                    if (!responded) {
                        pendingSimulate = true;
                    }
                    AlertServer.getInstance().updateAlertLevel(0);
                }
            }
        }

        /**
         * Only the first device RET,SET,40 after start is examined. If a fake reply was still
         * pending it is delivered and the pending mark cleared; otherwise it is dropped by
         * returning true. Later RET frames always pass.
         */
        private boolean onRetSet40(String pkt) {
            synchronized (FmpServerAlerter.this) {
                if (responded) {
                    return false;
                }
                responded = true;
                if (pendingSimulate) {
                    pendingSimulate = false;
                    return false;
                }
                Log.i(LOG_TAG, "FmpServerAlerter: onReceiveRetSet40: already simulateReceive: " + pkt + " in PxpFmStatusChangeListener, skip");
                return true;
            }
        }

        /**
         * Only the first device SET,40 after start is examined: it is dropped when its on or off
         * state equals alertOn, so after a faked SET,40,1 a device SET,40,1 is skipped while
         * SET,40,0 is delivered.
         */
        private boolean onSet40(String pkt) {
            synchronized (FmpServerAlerter.this) {
                if (responded) {
                    return false;
                }
                responded = true;
                if (pkt.startsWith("SET,40,1") == alertOn) {
                    Log.i(LOG_TAG, "FmpServerAlerter: onReceiveSet40: already simulateReceive: " + pkt + " in FmpServerAlerter, skip");
                    return true;
                }
                return false;
            }
        }

        /**
         * Called from onConnect so each connection starts with no device response seen and nothing
         * pending.
         */
        private void start() {
            synchronized (FmpServerAlerter.this) {
                this.active = true;
                this.responded = false;
                this.pendingSimulate = false;
            }
        }

        private void stop() {
            synchronized (FmpServerAlerter.this) {
                this.active = false;
            }
        }

        /**
         * Called by the alert server with a level: refused while inactive, accepted without faking
         * once the device has responded, and otherwise faked as SET,40,1 for any level above 0 or
         * SET,40,0 for 0 or below.
         */
        @Override
        public boolean alert(int level) {
            Log.i(LOG_TAG, "FmpServerAlerter: alert level=" + level);
            synchronized (FmpServerAlerter.this) {
                if (!this.active) {
                    return false;
                }
                // After the device has responded it reports alerts itself, so true is returned
                // without faking a frame.
                if (this.responded) {
                    return true;
                }
                this.alertOn = level > 0;
            }
            String pkt = "SET,40," + (level > 0 ? 1 : 0);
            Log.i(LOG_TAG, "FmpServerAlerter: alert level=" + level + ": simulateReceive: " + pkt);
            simulateReceiveText(pkt);
            return true;
        }
    }

    /**
     * The faked frame goes straight to the host on the worker looper, skipping mappers and the
     * waiting-command match.
     */
    private void simulateReceiveText(final String text) {
        runOnWorker(this, new Runnable() {
            @Override
            public void run() {
                try {
                    EXCDController.this.simulateFrame(text.getBytes(ConvertUtils.utf8Charset), text);
                } catch (Throwable th) {
                    Log.w(EXCDController.LOG_TAG, "simulateReceive " + text + " failure: " + th, th);
                }
            }
        });
    }

    /**
     * Same as simulateReceiveText, but the text handed to the host is the bytes decoded as UTF-8.
     */
    private void simulateReceiveBytes(final byte[] data) {
        runOnWorker(this, new Runnable() {
            @Override
            public void run() {
                try {
                    EXCDController.this.simulateFrame(data, new String(data, ConvertUtils.utf8Charset));
                } catch (Throwable th) {
                    Log.w(EXCDController.LOG_TAG, "simulateReceive " + Arrays.toString(data) + " failure: " + th, th);
                }
            }
        });
    }

    /**
     * Wraps data as prefix bytes, decimal length and a space before the data, so "RET,SET,40,1"
     * becomes the prefix followed by "12 RET,SET,40,1". The raw data itself is passed as the
     * header argument.
     */
    private void simulateFrame(final byte[] data, final String text) {
        try {
            byte[] payloadLen = Integer.toString(data.length).getBytes(ConvertUtils.utf8Charset);
            final byte[] resp = new byte[(MtkPkt.PREFIX_BYTES.length + payloadLen.length + 1 + data.length)];
            System.arraycopy(MtkPkt.PREFIX_BYTES, 0, resp, 0, MtkPkt.PREFIX_BYTES.length);
            System.arraycopy(payloadLen, 0, resp, MtkPkt.PREFIX_BYTES.length, payloadLen.length);
            resp[MtkPkt.PREFIX_BYTES.length + payloadLen.length] = 32;
            System.arraycopy(data, 0, resp, MtkPkt.PREFIX_BYTES.length + payloadLen.length + 1, data.length);
            // Posted again through runOnWorker, which runs inline here because the callers already
            // run on the worker looper.
            runOnWorker(this, new Runnable() {
                @Override
                public void run() {
                    EXCDController.this.deliverToHost(resp, data, text);
                }
            });
        } catch (Throwable error) {
            Log.w(LOG_TAG, "simulateReceive " + text + " failure: " + error, error);
        }
    }
}
