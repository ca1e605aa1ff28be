/*
 * Pushes a watch face or background image to a device over conn as a chain of asynchronous
 * requests. Each step fires the next from its callback and returns early if the session is no
 * longer current. Face pushes start at onBackgroundReady: non-legacy devices get a single size
 * request and a flash transfer. Legacy devices go through status, room-list and space checks, may
 * delete faces and restart, then fill one of two rooms and switch to it. Background pushes start
 * at onPreviewReady and encode on a worker thread; PushSession holds the state that doCancel and
 * the flash callbacks share.
 */
package com.valbelia.bluetooth.conn;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvelio.fundo.CommandCallback;
import com.obvelio.fundo.ConvertUtils;
import com.obvelio.fundo.RequestFactory;
import com.obvelio.fundo.WatchFace.FacePusher;
import com.obvelio.fundo.WatchFace.WatchFacePushCallback;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.callback.PushFlashDataCallback;
import device.BackgroundCompatInfo;
import device.DisplayHeader;
import device.DialStatus;
import device.PresetInfo;
import com.valbelia.bluetooth.pkt.Pkt;
import com.valbelia.bluetooth.utils.IoUtils;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

import background.BackgroundExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class WatchFacePusher extends FacePusher {
    private static final String LOG_TAG = "WatchFacePusher";

    /**
     * A constant true, so every log call guarded by DEBUG is emitted.
     */
    private static final boolean DEBUG = true;

    /**
     * Connection used for every request and for the flash transfer; it also leads to the cache
     * directory used for background files.
     */
    private final Conn conn;

    /**
     * Per-push state kept across callbacks; createTask makes every task of this pusher a
     * PushSession, so casts from PushTask succeed.
     */
    static class PushSession extends FacePusher.PushTask {
        /**
         * Set just before a require-push request is sent; doCancel sends cancelPush only when it
         * is true, so a cancel before that point sends nothing to the device.
         */
        private boolean requirePushed;

        /**
         * Filled only by preparingGetCompatInfo, so it stays null for background pushes; the flash
         * success handler treats null like the legacy protocol.
         */
        @Nullable
        private DisplayHeader compatInfo;

        /**
         * The running flash transfer, or null; the transfer callbacks, doCancel and deleteFile
         * clear it when the transfer ends or is cancelled.
         */
        @Nullable
        private PushFlashDataController flashController;

        /**
         * Cancels a running transfer before the superclass removes the file, so no transfer is
         * left reading from it.
         */
        @Override
        protected void deleteFile() {
            if ( flashController != null ) {
                flashController.cancel();
                flashController = null;
            }
            super.deleteFile();
        }

        protected PushSession(WatchFacePusher pusher, boolean persistent, boolean fromNetwork, WatchFacePushCallback callback, boolean collectLog) {
            super(pusher, persistent, fromNetwork, callback, collectLog);
        }
    }

    /*
    preparingGetStatus
    -> preparingGetFaceIdList
    -> preparingCheckSpaceGetCompatInfo
    -> preparingCheckSpace
    -> pickRoomAndPush or preparingCheckSpaceDelete (-> preparingGetStatus)
     */

    /**
     * <p>读取设备状态</p>
     * @param session
     * @param requirePushThrowable 上一次请求推送表盘时空间不够的异常, 没有则为 null
     */
    private void preparingGetStatus(@NonNull final PushSession session, @Nullable final Throwable requirePushThrowable) {
        // Entry of the legacy face flow and the restart point after every deletion.
        // requirePushThrowable passes unchanged to preparingCheckSpace, where a non-null value
        // forces the delete path even when the reported space looks enough.
        if (!isCurrent(session)) {
            return;
        }
        if (DEBUG) Log.i(LOG_TAG, "preparingGetStatus: faceId="+session.header.faceId+" faceSize="+session.header.faceSize+", requirePushThrowable="+requirePushThrowable);
        RequestFactory.newRequest(this)
                .getStatus()
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        DialStatus rsp = (DialStatus) result;
                        if (DEBUG) Log.i(LOG_TAG, "preparingGetStatus: customClockDialGetStatus: "+rsp);
                        if (rsp == null) {
                            Log.w(LOG_TAG, "preparingGetStatus: customClockDialGetStatus: device invalid response");
                            onPushError(session, new Exception("invalid response from device"));
                            return;
                        }
                        if (!rsp.supported) {
                            Log.i(LOG_TAG, "preparingGetStatus: customClockDialGetStatus: device response unsupported");
                            onPushError(session, new UnsupportedOperationException("device response unsupported"));
                            return;
                        }
                        // The status travels along the chain so that later steps know which face
                        // the device is showing (dialId).
                        preparingGetFaceIdList(session, requirePushThrowable, rsp);
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.w(LOG_TAG, "preparingGetStatus: customClockDialGetStatus: onFailure: "+ConvertUtils.getCauseChain(err));
                        onPushError(session, err);
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.w(LOG_TAG, "preparingGetStatus: customClockDialGetStatus: onUnsupported");
                        onPushError(session, new UnsupportedOperationException("this device unsupported"));
                    }
                });
    }

    /**
     * <p>读取设备表盘房间列表</p>
     *
     * @see #preparingCheckSpaceGetCompatInfo(PushSession, Throwable, DialStatus, PresetInfo)
     * @see #preparingCheckSpaceDelete(PushSession, Throwable, DialStatus, PresetInfo)
     * @see #preparingGetStatus(PushSession, Throwable)
     * @see #pickRoomAndPush(PushSession, DialStatus, PresetInfo)
     *  @param session
     * @param requirePushThrowable
     * @param faceStatus
     */
    private void preparingGetFaceIdList(@NonNull final PushSession session, @Nullable final Throwable requirePushThrowable, final DialStatus faceStatus) {
        // Reads the room id list; faceStatus from the previous step is only passed through.
        if (!isCurrent(session)) {
            return;
        }
        RequestFactory.newRequest(this)
                .getDialIdList()
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        PresetInfo rsp = (PresetInfo) result;
                        if (DEBUG) Log.i(LOG_TAG, "preparingGetFaceIdList: customClockDialGetDialIdList: "+rsp);
                        if (rsp == null) {
                            Log.w(LOG_TAG, "preparingGetFaceIdList: customClockDialGetDialIdList: device invalid response");
                            onPushError(session, new Exception("invalid response from device"));
                            return;
                        }
                        preparingCheckSpaceGetCompatInfo(session, requirePushThrowable, faceStatus, rsp);
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.w(LOG_TAG, "preparingGetFaceIdList: customClockDialGetDialIdList: onFailure: "+Utils.getCauseChain(err));
                        onPushError(session, err);
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.w(LOG_TAG, "preparingGetFaceIdList: customClockDialGetDialIdList: onUnsupported");
                        onPushError(session, new UnsupportedOperationException("this device unsupported"));
                    }
                });
    }

    /**
     * Needs at least two room entries, because pickRoomAndPush reads customValues[0] and [1]; with
     * fewer, the push fails before any further request. Then it reads the display header, whose
     * space field preparingCheckSpace compares with the face size.
     */
    private void preparingCheckSpaceGetCompatInfo(@NonNull final PushSession session, @Nullable final Throwable requirePushThrowable, final DialStatus faceStatus, final PresetInfo presetInfo) {
        if (!isCurrent(session)) {
            return;
        }
        if (DEBUG) Log.d(LOG_TAG, "preparingCheckSpaceGetCompatInfo: current faceId="+faceStatus.dialId+" push faceId="+session.header.faceId);
        if (DEBUG) Log.d(LOG_TAG, "preparingCheckSpaceGetCompatInfo: faceIdList: "+presetInfo);
        if (presetInfo == null || presetInfo.customValues.length < 2) {
            Log.w(LOG_TAG, "preparingCheckSpaceGetCompatInfo: watch face room not enough");
            onPushError(session, new Exception("watch face room not enough"));
            return;
        }
        RequestFactory.newRequest(this)
                .getCompatInfo()
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        DisplayHeader rsp = (DisplayHeader) result;
                        if (DEBUG) Log.i(LOG_TAG, "preparingCheckSpaceGetCompatInfo: customClockDialGetCompatInfo: "+rsp);
                        if (rsp == null) {
                            Log.w(LOG_TAG, "preparingCheckSpaceGetCompatInfo: customClockDialGetCompatInfo: device invalid response");
                            onPushError(session, new Exception("invalid response from device"));
                            return;
                        }
                        // Status, room list and display header are now all known, and the space
                        // check uses all three.
                        preparingCheckSpace(session, requirePushThrowable, faceStatus, presetInfo, rsp);
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.w(LOG_TAG, "preparingCheckSpaceGetCompatInfo: customClockDialGetCompatInfo: onFailure: "+Utils.getCauseChain(err));
                        onPushError(session, err);
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.w(LOG_TAG, "preparingCheckSpaceGetCompatInfo: customClockDialGetCompatInfo: onUnsupported");
                        onPushError(session, new UnsupportedOperationException("this device unsupported"));
                    }
                });
    }

    /**
     * <p>读取协议兼容信息</p>
     * @see #preparingRequestPushFace(PushSession)
     * @see #preparingGetStatus(PushSession, Throwable)
     * @param session
     */
    private void preparingGetCompatInfo(final PushSession session) {
        // Unlike the other steps it does not check isCurrent. The header decides the flow: without
        // the legacy protocol the face goes through preparingRequestPushFace alone; with it, the
        // room flow starts at preparingGetStatus with no earlier space error.
        RequestFactory.newRequest(this)
                .getCompatInfo()
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        final DisplayHeader rsp = (DisplayHeader) result;
                        if (DEBUG) Log.i(LOG_TAG, "preparingGetCompatInfo: customClockDialGetCompatInfo: "+rsp);
                        if (rsp == null) {
                            Log.w(LOG_TAG, "preparingGetCompatInfo: customClockDialGetCompatInfo: device invalid response");
                            onPushError(session, new Exception("invalid response from device"));
                            return;
                        }
                        // Stored before branching, because pushFlashData's success handler reads
                        // it to decide whether to switch dials.
                        session.compatInfo = rsp;
                        if (! rsp.hasLegacyProtocol()) {
                            preparingRequestPushFace(session);
                        } else {
                            preparingGetStatus(session, null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.w(LOG_TAG, "preparingGetCompatInfo: customClockDialGetCompatInfo: onFailure: "+Utils.getCauseChain(err));
                        onPushError(session, err);
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.w(LOG_TAG, "preparingGetCompatInfo: customClockDialGetCompatInfo: onUnsupported");
                        onPushError(session, new UnsupportedOperationException("this device unsupported"));
                    }
                });
    }

    /**
     * Starts a face push. The cast fails for a task not made by createTask; that, or any exception
     * thrown while sending the first request, goes to onPushError instead of propagating.
     */
    @Override
    protected void onBackgroundReady(@NonNull FacePusher.PushTask task, @Nullable Bitmap[] backgrounds, @Nullable Bitmap previewBitmap) {
        try {
            preparingGetCompatInfo((PushSession)task);
        } catch (Throwable throwable) {
            Log.w(LOG_TAG, "platformPushFace: "+ConvertUtils.getCauseChain(throwable));
            onPushError(task, throwable);
        }
    }

    /**
     * Non-legacy path: asks the device to accept faceSize bytes. 1 starts the transfer with
     * retainFaceId 0, so no room is cleaned up afterwards; 0 means rejected, and any other value
     * is an unknown error. requirePushed is set first, so a cancel while waiting also sends
     * cancelPush.
     */
    private void preparingRequestPushFace(final PushSession session) {
        if (!isCurrent(session)) {
            return;
        }
        session.requirePushed = true;
        RequestFactory.newRequest(this)
                .requirePushFace(session.header.faceSize)
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        Integer rsp = (Integer) result;
                        if (DEBUG) Log.i(LOG_TAG, "preparingRequestPushFace: customClockDialRequirePushFace: "+rsp);
                        if (rsp == null) {
                            Log.w(LOG_TAG, "preparingRequestPushFace: customClockDialRequirePushFace: device invalid response");
                            onPushError(session, new Exception("invalid response from device"));
                            return;
                        }
                        if (rsp == 0) {
                            Log.w(LOG_TAG, "preparingRequestPushFace: customClockDialRequirePushFace: device reject");
                            onPushError(session, new Exception("device reject"));
                            return;
                        }
                        if (rsp == 1) {
                            pushFlashData(session, session.header.faceId, 0);
                            return;
                        }
                        onPushError(session, new Exception("unknown error"));
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.w(LOG_TAG, "preparingRequestPushFace: customClockDialRequirePushFace: onFailure: "+ConvertUtils.getCauseChain(err));
                        onPushError(session, err);
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.w(LOG_TAG, "preparingRequestPushFace: customClockDialRequirePushFace: onUnsupported");
                        onPushError(session, new UnsupportedOperationException("this device unsupported"));
                    }
                });
    }

    /*
    platformPushFaceBackground
    -> preparingBackgroundCompatInfo
    -> prepareBackgroundFile
    -> requirePushBackground
    -> pushFlashData
     */

    @Override
    protected void onPreviewReady(@NonNull FacePusher.PushTask task, @Nullable Integer index, @NonNull final Bitmap background) {
        // Starts a background push; the cast is checked here, so a wrong task type ends as a push
        // error before any request is sent.
        final PushSession session;
        try {
            session = (PushSession) task;
        } catch (Throwable throwable) {
            Log.w(LOG_TAG, "platformPushFaceBackground: "+ConvertUtils.getCauseChain(throwable));
            onPushError(task, throwable);
            return;
        }
        RequestFactory.newRequest(this)
                .getStatus()
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        DialStatus rsp = (DialStatus) result;
                        if (DEBUG) Log.i(LOG_TAG, "pushBackground: customClockDialGetStatus: "+rsp);
                        if (rsp == null) {
                            Log.w(LOG_TAG, "pushBackground: customClockDialGetStatus: device invalid response");
                            onPushError(session, new Exception("invalid response from device"));
                            return;
                        }
                        // Only the backgroundCompat flag is checked here; the supported flag that
                        // gates face pushes is not consulted.
                        if (!rsp.backgroundCompat) {
                            Log.i(LOG_TAG, "pushBackground: customClockDialGetStatus: device response unsupported");
                            onPushError(session, new UnsupportedOperationException("device response unsupported"));
                            return;
                        }
                        preparingBackgroundCompatInfo(session, background, rsp);
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.w(LOG_TAG, "pushBackground: customClockDialGetStatus: onFailure: "+Utils.getCauseChain(err));
                        onPushError(session, err);
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.w(LOG_TAG, "pushBackground: customClockDialGetStatus: onUnsupported");
                        onPushError(session, new UnsupportedOperationException("this device unsupported"));
                    }
                });
    }

    /**
     * Hands scaling, encoding and file writing to BackgroundExecutor so they run off the handler
     * thread. The task posts its result back through runOnHandler, which ends in
     * requirePushBackground or a push error.
     */
    private void prepareBackgroundFile(@NonNull final PushSession session, @NonNull final Bitmap previewBitmap, DialStatus faceStatus, final BackgroundCompatInfo backgroundCompatInfo) {
        if (!isCurrent(session)) {
            return;
        }
        File cacheDir = conn.r().getCacheDir();
        BackgroundExecutor.execute(new BackgroundEncodeTask(this, previewBitmap, backgroundCompatInfo, faceStatus, session, cacheDir));
    }

    /**
     * <p>读取背景图兼容信息</p>
     *
     * @see #prepareBackgroundFile(PushSession, Bitmap, DialStatus, BackgroundCompatInfo)
     * @see #requirePushBackground(PushSession, BackgroundCompatInfo)
     * @param session
     * @param previewBitmap
     */
    private void preparingBackgroundCompatInfo(@NonNull final PushSession session, @NonNull final Bitmap previewBitmap, final DialStatus faceStatus) {
        // Reads the background width, height, color mode and size limit; faceStatus is carried so
        // that the encode task can write the dial id into the file header.
        if (!isCurrent(session)) {
            return;
        }
        RequestFactory.newRequest(this)
                .getBackgroundCompatInfo()
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        BackgroundCompatInfo rsp = (BackgroundCompatInfo) result;
                        if (DEBUG) Log.i(LOG_TAG, "pushBackground: customClockDialGetBackgroundCompatInfo: "+rsp);
                        if (rsp == null) {
                            Log.w(LOG_TAG, "pushBackground: customClockDialGetBackgroundCompatInfo: device invalid response");
                            onPushError(session, new Exception("invalid response from device"));
                            return;
                        }

                        // The compat info sets the target size and color mode for encoding, and
                        // later the size limit that requirePushBackground checks.
                        prepareBackgroundFile(session, previewBitmap, faceStatus, rsp);
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.w(LOG_TAG, "pushBackground: customClockDialGetBackgroundCompatInfo: onFailure: "+Utils.getCauseChain(err));
                        onPushError(session, err);
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.w(LOG_TAG, "pushBackground: customClockDialGetBackgroundCompatInfo: onUnsupported");
                        onPushError(session, new UnsupportedOperationException("this device unsupported"));
                    }
                });
    }

    /**
     * <p>提醒设备准备接收背景图片</p>
     *
     * @see #pushFlashData(PushSession, int, int)
     * @param session
     * @param compatInfo
     */
    void requirePushBackground(@NonNull final PushSession session, BackgroundCompatInfo compatInfo) {
        // Called on the handler by PrepareSuccessRunnable after encoding finished elsewhere, so it
        // checks isCurrent again in case the session changed meanwhile.
        if (!isCurrent(session)) {
            return;
        }
        // The encoded file must fit within compatInfo.maxSize; for example, a 200000-byte file
        // against a limit of 150000 stops here without contacting the device.
        if (session.dataFile.length() > compatInfo.maxSize) {
            Log.w(LOG_TAG, "the background length="+session.dataFile.length()+" > compatInfo.maxSize="+compatInfo.maxSize+", cannot push");
            onPushError(session, new UnsupportedOperationException("the background too large"));
            return;
        }
        // Marked before the request, so from here on doCancel also sends cancelPush.
        session.requirePushed = true;
        RequestFactory.newRequest(this)
                .requirePushBackground(session.dataFile.length(), compatInfo.width, compatInfo.height)
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        Integer rsp = (Integer) result;
                        if (DEBUG) Log.i(LOG_TAG, "pushBackground: customClockDialRequirePushBackground: "+rsp);
                        if (rsp == null) {
                            onPushError(session, new Exception("invalid response from device"));
                            return;
                        }
                        switch (rsp) {
                            case 1:
                                // Face id 0 makes pushFlashData treat this as a background
                                // transfer: progress scales to 100, and success is reported
                                // without switching dials.
                                pushFlashData(session, 0, 0);
                                break;
                            case 2:
                                onPushError(session, new Exception("this watch face already in use"));
                                break;
                            case 3:
                                onPushError(session, new Exception("device not enough storage space"));
                                break;
                            default:
                                onPushError(session, new Exception("unknown error"));
                                break;
                        }
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.w(LOG_TAG, "pushBackground: customClockDialRequirePushBackground: onFailure: "+Utils.getCauseChain(err));
                        onPushError(session, err);
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.w(LOG_TAG, "pushBackground: customClockDialRequirePushBackground: onUnsupported");
                        onPushError(session, new UnsupportedOperationException("this device unsupported"));
                    }
                });
    }

    /**
     * Streams session.dataFile to the device through conn. pushFaceId 0 means a background push;
     * any other value is a face push and names the face to switch to afterwards. retainFaceId is
     * the other room's face, deleted after switching when it is non-zero.
     */
    private void pushFlashData(@NonNull final PushSession session, final int pushFaceId, final int retainFaceId) {
        if (!isCurrent(session)) {
            return;
        }
        final String label = pushFaceId != 0 ? "pushFace" : "pushBackground";
        FileInputStream file = null;
        Throwable err;
        try {
            file = new FileInputStream(session.dataFile);
            // On a normal return the stream belongs to the transfer and is left open; only the
            // failure path below closes it.
            session.flashController = conn.startFlashDataPush(3, 1, file, true, 0, null, null, new PushFlashDataCallback(){
                // Starts at 0, so a reading of 0% is never reported; after that, onPushStep fires
                // only when the integer percent changes.
                int lastPercent;

                @Override
                public void onPrePush(PushFlashDataController ctl, long oldFileLength, long newFileLength) {
                    if (DEBUG) Log.v(LOG_TAG, label+": pushFlash: onPrePush: push data size: "+oldFileLength+" -> "+newFileLength);
                }

                @Override
                public void onProgress(PushFlashDataController ctl, int sectorCount, int writtenSectorCount, long total, long written) {
                    int percent = 0;
                    if (pushFaceId != 0) {
                        // Face pushes stop at 99, so 100 is reported only after the device
                        // switches to the new face. For example, 50 of 200 sectors gives 99*50/200
                        // = 24 here, and 25 for a background.
                        percent = 99 * writtenSectorCount / sectorCount;
                    } else {
                        percent = 100 * writtenSectorCount / sectorCount;
                    }
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        onPushStep(session, percent);
                    }
                }

                @Override
                public void onCancelled(PushFlashDataController ctl) {
                    // doCancel clears flashController before calling cancel, so a cancel started
                    // there neither logs nor clears anything here.
                    if (isCurrent(session) && session.flashController != null) {
                        if (DEBUG) Log.v(LOG_TAG, label+": pushFlash: onCancelled");
                        session.flashController = null;
                    }
                }

                @Override
                public void onError(PushFlashDataController controller, Throwable error) {
                    // Errors for a session that is no longer current are dropped.
                    if (!isCurrent(session)) {
                        return;
                    }
                    session.flashController = null;
                    Log.w(LOG_TAG, label+": pushFlash: onError: "+Utils.getCauseChain(error));
                    onPushError(session, error);
                }

                @Override
                public void onSuccess(PushFlashDataController controller) {
                    if (!isCurrent(session)) {
                        return;
                    }
                    session.flashController = null;
                    Log.i(LOG_TAG, label+": pushFlash: onSuccess");
                    // Only persistent face pushes on legacy devices, or devices whose header was
                    // never read, switch dials. A non-persistent face, a background, or a
                    // non-legacy device reports success at once.
                    if (pushFaceId != 0 && session.persistent
                            && (session.compatInfo == null || session.compatInfo.hasLegacyProtocol())) {
                        switchToDialToShow(session, pushFaceId, retainFaceId);
                    } else {
                        onPushSuccess(session);
                    }
                }
            }, false);
            // Returns, so the shared error handling below runs only when opening the file or
            // starting the transfer threw.
            return;
        } catch (Throwable throwable) {
            err = throwable;
        }

        Log.w(LOG_TAG, label+": pushFlash: "+err, err);
        IoUtils.closeQuietly(file);
        onPushError(session, err);
    }

    /**
     * <p>切换显示推送完成的表盘</p>
     *
     * @see #deleteFaceAfterPush(WatchFacePusher.PushSession, int)
     * @see #deleteBackgroundAfterFacePush(PushSession, boolean)
     * @see #onPushSuccess(FacePusher.PushTask)
     * @param session
     * @param pushFaceId 被推送的表盘id
     * @param retainFaceId 另一房间的表盘id, 不为0时推送完成后删除
     */
    private void switchToDialToShow(@NonNull final PushSession session, final int pushFaceId, final int retainFaceId) {
        // Asks the device to show the pushed face; only result 1 counts as shown, and 2, 3 and
        // other values map to distinct errors.
        if (!isCurrent(session)) {
            return;
        }
        RequestFactory.newRequest(this)
                .switchTo(pushFaceId)
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        Integer rsp = (Integer) result;
                        if (DEBUG) Log.i(LOG_TAG, "switchToDialToShow: customClockDialSwitchTo: "+rsp);
                        if (rsp == null) {
                            onPushError(session, new Exception("invalid response from device"));
                            return;
                        }
                        switch (rsp) {
                            case 1:
                                onPushStep(session, 100);
                                // Exactly one call reports success. With retainFaceId non-zero,
                                // the room delete reports it and the background delete gets false.
                                // With retainFaceId 0 and fromNetwork set, the background delete
                                // reports it; with neither, it is reported here. For example,
                                // retain 7 with fromNetwork true runs deleteFaceAfterPush(7),
                                // which reports, and deleteBackgroundAfterFacePush(false).
                                boolean needCallSuccess = true;
                                if (retainFaceId != 0) {
                                    needCallSuccess = false;
                                    deleteFaceAfterPush(session, retainFaceId);
                                }
                                if (session.fromNetwork) {
                                    deleteBackgroundAfterFacePush(session, needCallSuccess);
                                    needCallSuccess = false;
                                }
                                if (needCallSuccess) {
                                    onPushSuccess(session);
                                }
                                break;
                            case 2:
                                onPushError(session, new Exception("this watch face already in use"));
                                break;
                            case 3:
                                onPushError(session, new Exception("device not enough storage space"));
                                break;
                            default:
                                onPushError(session, new Exception("unknown error"));
                                break;
                        }
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.w(LOG_TAG, "switchToDialToShow: customClockDialSwitchTo: onFailure: "+Utils.getCauseChain(err));
                        onPushError(session, err);
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.w(LOG_TAG, "switchToDialToShow: customClockDialSwitchTo: onUnsupported");
                        onPushError(session, new UnsupportedOperationException("this device unsupported"));
                    }
                });
    }

    /*
    pickRoomAndPush
    -> changeFaceIdAndPush or pushFaceToRoom
    -> deleteFaceBeforePush or requirePushFace
     */

    /**
     * <p>从两个房间中挑选出一个空房间或非当前表盘所在的房间用于推送</p>
     * @see #pushFaceToRoom(PushSession, int, int, int) 
     * @see #changeFaceIdAndPush(PushSession, int, int, int)
     * @param session
     */
    private void pickRoomAndPush(@NonNull final PushSession session, DialStatus faceStatus, PresetInfo faceIdList) {
        if (!isCurrent(session)) {
            return;
        }

        int[] roomIds = faceIdList.customValues;
        // Room 0 is chosen when it is empty, or when room 1 is occupied and room 0 does not hold
        // the shown dial; otherwise room 1 is chosen. With dialId 5: [0,7] gives 0, [5,7] gives 1,
        // [5,0] gives 1 and [9,7] gives 0.
        int roomToPush = roomIds[0] == 0 || (roomIds[1] != 0 && roomIds[0] != faceStatus.dialId) ? 0 : 1;
        // roomToDelete is the id now in the chosen room (0 when empty) and retainFaceId is the id
        // in the other room; with [5,7] and room 1 chosen they are 7 and 5.
        int roomToDelete = roomIds[roomToPush];
        int retainFaceId = roomIds[roomToPush ^ 1];

        // When the pushed face's id equals any room's id, the file first gets a new id; the same
        // room choice is passed on to the rewrite task.
        for (int id : roomIds) {
            if (id == session.header.faceId) {
                changeFaceIdAndPush(session, roomToPush, roomToDelete, retainFaceId);
                return;
            }
        }

        pushFaceToRoom(session, roomToPush, roomToDelete, retainFaceId);
    }

    /**
     * <p>推送表盘到指定房间, 房间已被占用时先删除</p>
     * @see #deleteFaceBeforePush(WatchFacePusher.PushSession, int, int, int)
     * @see #requirePushFace(WatchFacePusher.PushSession, int, int, int)
     * @param session
     * @param roomToPush 待推送的房间索引
     * @param roomToDelete 该房间当前的表盘id
     * @param retainFaceId 另一房间的表盘id
     */
    void pushFaceToRoom(@NonNull final PushSession session, int roomToPush, int roomToDelete, int retainFaceId) {
        // Package-private because FaceIdRewriteTask calls it from its worker thread after
        // rewriting the id. An occupied room is emptied first and the flow restarts, so the room
        // is chosen again from fresh device state; an empty room goes straight to requirePushFace.
        if (!isCurrent(session)) {
            return;
        }
        if (roomToDelete != 0) {
            Log.i(LOG_TAG, "pushFace: room(" + roomToPush + ") already used by " + roomToDelete + ", need delete first");
            deleteFaceBeforePush(session, roomToPush, roomToDelete, retainFaceId);
        } else {
            Log.i(LOG_TAG, "pushFace: begin push " + session.header.faceId + " to room " + roomToPush);
            requirePushFace(session, roomToPush, roomToDelete, retainFaceId);
        }
    }

    /**
     * <p>推送前删除目标房间上的表盘, 成功后重新读取设备状态</p>
     *
     * @see #preparingGetStatus(PushSession, Throwable)
     * @param session
     * @param roomToPush 待推送的房间索引
     * @param roomToDelete 该房间当前的表盘id
     * @param retainFaceId 另一房间的表盘id
     */
    private void deleteFaceBeforePush(@NonNull final PushSession session, int roomToPush, int roomToDelete, int retainFaceId) {
        if (!isCurrent(session)) {
            return;
        }
        RequestFactory.newRequest(this)
                .deleteDial(roomToDelete)
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        Integer rsp = (Integer) result;
                        if (DEBUG) Log.i(LOG_TAG, "deleteFaceBeforePush: customClockDialDeleteDial: "+rsp);
                        if (rsp == null) {
                            onPushError(session, new Exception("invalid response from device"));
                            return;
                        }
                        switch (rsp) {
                            case 1:
                                // The delete succeeded, so status, room list and space are read
                                // again with no carried space error, and room choice starts over.
                                preparingGetStatus(session, null);
                                break;
                            case 2:
                                onPushError(session, new Exception("this watch face already in use"));
                                break;
                            case 3:
                                onPushError(session, new Exception("device not enough storage space"));
                                break;
                            default:
                                onPushError(session, new Exception("unknown error"));
                                break;
                        }
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.w(LOG_TAG, "deleteFaceBeforePush: customClockDialDeleteDial: onFailure: "+Utils.getCauseChain(err));
                        onPushError(session, err);
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.w(LOG_TAG, "deleteFaceBeforePush: customClockDialDeleteDial: onUnsupported");
                        onPushError(session, new UnsupportedOperationException("this device unsupported"));
                    }
                });
    }

    /**
     * <p>提醒设备准备接收表盘数据</p>
     *
     * @see #pushFlashData(PushSession, int, int)
     * @param session
     * @param roomToPush 待推送的房间索引
     * @param roomToDelete 该房间当前的表盘id
     * @param retainFaceId 另一房间的表盘id
     */
    private void requirePushFace(@NonNull final PushSession session, int roomToPush, int roomToDelete, final int retainFaceId) {
        // Asks the device to take faceSize bytes into roomToPush, sending session.features with
        // the request; requirePushed is set first so a cancel from now on sends cancelPush.
        if (!isCurrent(session)) {
            return;
        }
        session.requirePushed = true;

        RequestFactory.newRequest(this)
                .requirePushDial(roomToPush, session.header.faceSize, session.features)
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        Integer rsp = (Integer) result;
                        if (DEBUG) Log.i(LOG_TAG, "requirePushFace: customClockDialRequirePushDial: "+rsp);
                        if (rsp == null) {
                            onPushError(session, new Exception("invalid response from device"));
                            return;
                        }
                        switch (rsp) {
                            case 1:
                                // retainFaceId reaches switchToDialToShow, which deletes the other
                                // room's face after switching.
                                pushFlashData(session, session.header.faceId, retainFaceId);
                                break;
                            case 2:
                                onPushError(session, new Exception("this watch face already in use"));
                                break;
                            case 3: {
                                if (DEBUG) Log.i(LOG_TAG, "requirePushFace: customClockDialRequirePushDial: device not enough storage space");
                                // Not enough space restarts the legacy flow carrying this
                                // exception. preparingCheckSpace then frees a room even if the
                                // reported space looked enough, and reports this exception if no
                                // room is occupied.
                                preparingGetStatus(session, new Exception("device not enough storage space"));
                            }
                            break;
                            default:
                                onPushError(session, new Exception("unknown error"));
                                break;
                        }
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.w(LOG_TAG, "requirePushFace: customClockDialRequirePushDial: onFailure: "+Utils.getCauseChain(err));
                        onPushError(session, err);
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.w(LOG_TAG, "requirePushFace: customClockDialRequirePushDial: onUnsupported");
                        onPushError(session, new UnsupportedOperationException("this device unsupported"));
                    }
                });
    }

    /**
     * <p>修改表盘文件中的表盘id后推送</p>
     *
     * @see #pushFaceToRoom(PushSession, int, int, int)
     * @param session
     * @param pushRoomId 待推送的房间索引
     * @param roomToDelete 该房间当前的表盘id
     * @param retainFaceId 另一房间的表盘id
     */
    private void changeFaceIdAndPush(@NonNull final PushSession session, int pushRoomId, int roomToDelete, int retainFaceId) {
        // Reads the current id before handing off; the file rewrite runs on BackgroundExecutor and
        // then goes on with pushFaceToRoom for the same room, or reports failure on the handler.
        final int faceId = session.header.faceId;
        BackgroundExecutor.execute(new FaceIdRewriteTask(this, faceId, session, pushRoomId, roomToDelete, retainFaceId));
    }

    /*
    preparingGetStatus
    -> preparingCheckSpace
    -> preparingCheckSpaceDelete
    -> preparingGetStatus
     */

    private void preparingCheckSpace(@NonNull final PushSession session, @Nullable final Throwable requirePushThrowable, DialStatus faceStatus, PresetInfo faceIdList, DisplayHeader compatInfo) {
        if (!isCurrent(session)) {
            return;
        }
        if (compatInfo.space < session.header.faceSize || requirePushThrowable != null) {
            if (requirePushThrowable != null) {
                Log.i(LOG_TAG, "preparingCheckSpace: requirePushDial not enough storage space");
            } else {
                Log.i(LOG_TAG, "preparingCheckSpace: device free space less than this watch face");
            }
        } else {
            pickRoomAndPush(session, faceStatus, faceIdList);
            return;
        }

        for (int roomId : faceIdList.customValues) {
            if (roomId != 0) {
                preparingCheckSpaceDelete(session, requirePushThrowable, faceStatus, faceIdList);
                return;
            }
        }

        Log.w(LOG_TAG, "preparingCheckSpace: device space too small");
        if (requirePushThrowable != null) {
            onPushError(session, requirePushThrowable);
        } else {
            onPushError(session, new IOException("device not enough storage space"));
        }
    }

    /*
    switchTo preset[0] (only when every face in the rooms is the current one)
    -> preparingCheckSpaceDeleteDial
    -> preparingGetStatus
     */

    private void preparingCheckSpaceDelete(@NonNull final PushSession session, @Nullable final Throwable requirePushThrowable, DialStatus faceStatus, final PresetInfo presetInfo) {
        if (!isCurrent(session)) {
            return;
        }
        int retainFaceId = 0;
        int deleteFaceId = 0;
        // After the loop, retainFaceId holds the face to delete: the first one not shown, or else
        // the last occupied one. With dialId 5, [5,7] gives 7 with deleteFaceId 7, and [5,0] gives
        // 5 with deleteFaceId 0, which leads to the switch.
        for (int faceId : presetInfo.customValues) {
            if (faceId != 0) {
                retainFaceId = faceId;
                if (retainFaceId != faceStatus.dialId) {
                    deleteFaceId = retainFaceId;
                    break;
                }
            }
        }

        final int deleteId = retainFaceId;
        // Zero only when every room entry is 0.
        if (deleteId == 0) {
            Log.w(LOG_TAG, "preparingCheckSpaceDelete: device space too small");
            onPushError(session, new IOException("device not enough storage space"));
            return;
        }

        if (deleteFaceId == 0) {
            RequestFactory.newRequest(this)
                    .switchTo(presetInfo.presetValues[0])
                    .setConn(conn)
                    .setNeedAck(false)
                    .send(new CommandCallback(){
                        @Override
                        public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        Integer rsp = (Integer) result;
                            if (DEBUG) Log.i(LOG_TAG, "preparingCheckSpaceDelete: customClockDialSwitchTo preset["+0+"]="+presetInfo.presetValues[0]+": "+rsp);
                            if (rsp == null) {
                                onPushError(session, new Exception("invalid response from device"));
                                return;
                            }
                            // A refused switch is only logged and the delete is tried anyway; a
                            // null result, a transport failure or an unsupported reply ends the
                            // push instead.
                            if (rsp != 1) {
                                Log.w(LOG_TAG, "preparingCheckSpaceDelete: customClockDialSwitchTo preset["+0+"]="+presetInfo.presetValues[0]+": fail, try delete force");
                            }
                            // Here deleteId is the shown face, because deleteFaceId stayed 0.
                            preparingCheckSpaceDeleteDial(session, requirePushThrowable, deleteId);
                        }

                        @Override
                        public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                            Log.w(LOG_TAG, "preparingCheckSpaceDelete: customClockDialSwitchTo preset["+0+"]="+presetInfo.presetValues[0]+": onFailure: "+Utils.getCauseChain(err));
                            onPushError(session, err);
                        }

                        @Override
                        public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                            Log.w(LOG_TAG, "preparingCheckSpaceDelete: customClockDialSwitchTo preset["+0+"]="+presetInfo.presetValues[0]+": onUnsupported");
                            onPushError(session, new UnsupportedOperationException("this device unsupported"));
                        }
                    });
            // Returns so that the delete runs from the switch callback, after the device has
            // answered the switch request.
            return;
        }
        preparingCheckSpaceDeleteDial(session, requirePushThrowable, deleteId);
    }

    /**
     * Deletes one face to free space. Result 1 restarts at preparingGetStatus with the carried
     * exception dropped, so the next space check starts fresh. Any other result ends the push with
     * the carried exception, or a generic space error if there is none.
     */
    private void preparingCheckSpaceDeleteDial(@NonNull final PushSession session, @Nullable final Throwable requirePushThrowable, final int faceId) {
        if (!isCurrent(session)) {
            return;
        }
        RequestFactory.newRequest(this)
                .deleteDial(faceId)
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        Integer rsp = (Integer) result;
                        if (DEBUG) Log.i(LOG_TAG, "preparingCheckSpaceDelete: customClockDialDeleteDial("+faceId+"): "+rsp);
                        if (rsp == null) {
                            onPushError(session, new Exception("invalid response from device"));
                            return;
                        }
                        if (rsp == 1) {
                            preparingGetStatus(session, null);
                        } else {
                            if (requirePushThrowable != null) {
                                onPushError(session, requirePushThrowable);
                            } else {
                                onPushError(session, new IOException("device not enough storage space"));
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.w(LOG_TAG, "preparingCheckSpaceDelete: customClockDialDeleteDial("+faceId+"): onFailure: "+Utils.getCauseChain(err));
                        onPushError(session, err);
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.w(LOG_TAG, "preparingCheckSpaceDelete: customClockDialDeleteDial("+faceId+"): onUnsupported");
                        onPushError(session, new UnsupportedOperationException("this device unsupported"));
                    }
                });
    }

    /**
     * <p>删除另一房间上的表盘</p>
     *
     * @see #switchToDialToShow(PushSession, int, int)
     * @see #deleteBackgroundAfterFacePush(PushSession, boolean)
     * @see #onPushSuccess(FacePusher.PushTask)
     * @param session
     * @param faceId
     */
    private void deleteFaceAfterPush(@NonNull final PushSession session, int faceId) {
        // The new face is already pushed and shown at this point, so every outcome of this delete,
        // failure included, reports success.
        if (!isCurrent(session)) {
            return;
        }
        RequestFactory.newRequest(this)
                .deleteDial(faceId)
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        Integer rsp = (Integer) result;
                        if (DEBUG) Log.i(LOG_TAG, "deleteFaceAfterPush: customClockDialDeleteDial: "+rsp);
                        onPushSuccess(session);
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.i(LOG_TAG, "deleteFaceAfterPush: customClockDialDeleteDial: onFailure: "+Utils.getCauseChain(err));
                        onPushSuccess(session);
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.i(LOG_TAG, "deleteFaceAfterPush: customClockDialDeleteDial: onUnsupported");
                        onPushSuccess(session);
                    }
                });
    }

    /**
     * <p>删除背景图</p>
     *
     * @see #switchToDialToShow(PushSession, int, int)
     * @see #deleteFaceAfterPush(PushSession, int)
     * @param session
     */
    private void deleteBackgroundAfterFacePush(@NonNull final PushSession session, final boolean needCallSuccess) {
        // The delete's outcome is only logged. Success is reported on every outcome when
        // needCallSuccess is true, and never when it is false, because deleteFaceAfterPush reports
        // it then.
        if ( !isCurrent(session)) {
            return;
        }
        RequestFactory.newRequest(this)
                .deleteBackground()
                .setConn(conn)
                .setNeedAck(false)
                .send(new CommandCallback(){
                    @Override
                    public void onDone(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List pktList, @Nullable Object result) {
                        Integer rsp = (Integer) result;
                        if (DEBUG) Log.i(LOG_TAG, "deleteBackgroundAfterFacePush: customClockDialDeleteBackground: "+rsp);
                        if (needCallSuccess) {
                            onPushSuccess(session);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable Conn conn, @NonNull Cmd cmd, @NonNull Throwable err) {
                        Log.i(LOG_TAG, "deleteBackgroundAfterFacePush: customClockDialDeleteBackground: onFailure: "+Utils.getCauseChain(err));
                        if (needCallSuccess) {
                            onPushSuccess(session);
                        }
                    }

                    @Override
                    public void onUnsupported(@NonNull BluetoothLeDevice device, @NonNull Conn conn, @NonNull Cmd cmd, @NonNull List<Pkt> pktList) {
                        Log.i(LOG_TAG, "deleteBackgroundAfterFacePush: customClockDialDeleteBackground: onUnsupported");
                        if (needCallSuccess) {
                            onPushSuccess(session);
                        }
                    }
                });
    }

    /**
     * Stops any running transfer and, if a require-push went out, sends cancelPush; errors here
     * are only logged.
     */
    @Override
    protected void onFaceReady(@NonNull final FacePusher.PushTask task) {
        doCancel(task, false);
    }

    /**
     * Same cleanup as onFaceReady, but an error while cancelling is also reported through
     * onPushError.
     */
    @Override
    protected void onPushFailed(@NonNull FacePusher.PushTask task) {
        doCancel(task, true);
    }

    /**
     * 中止推送
     * @param task
     * @param throwExc 是否异常回调
     */
    private void doCancel(@NonNull FacePusher.PushTask task, boolean throwExc) {
        // The field is cleared before cancel(), so the transfer's onCancelled finds no controller
        // and leaves the session alone.
        try {
            PushSession session = (PushSession) task;
            if ( session.flashController != null ) {
                PushFlashDataController ctl = session.flashController;
                session.flashController = null;
                ctl.cancel();
            }
            if ( session.requirePushed ) {
                // cancelPush goes out only after a require-push request was sent; send() gets no
                // callback, so the device's reply is not handled.
                RequestFactory.newRequest(this)
                        .cancelPush()
                        .setConn(conn)
                        .setSendFlag(Boolean.FALSE)
                        .setNeedAck(Boolean.FALSE)
                        .send();
            }
        } catch (Throwable e) {
            Log.w(LOG_TAG, "doCancel: "+ConvertUtils.getCauseChain(e));
            if ( throwExc ) {
                onPushError(task, e);
            }
        }
    }

    /**
     * conn is kept for all requests and flash transfers; the looper goes to the superclass.
     */
    public WatchFacePusher(Conn c, String localPath, String binaryCacheDir, @NonNull Looper looper) {
        super(c.r(), localPath, binaryCacheDir, looper);
        conn = c;
    }

    /**
     * Returns a PushSession, so the casts in onBackgroundReady, onPreviewReady and doCancel hold
     * for every task made here.
     */
    @Override
    protected PushTask createTask(boolean persistent, boolean fromNetwork, WatchFacePushCallback callback, boolean collectLog) {
        return new PushSession(this, persistent, fromNetwork, callback, collectLog);
    }
}
