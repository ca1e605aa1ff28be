/*
 * Coordinates pushing one watch face at a time to a device. push posts startTask to the worker
 * thread. dispatchPush then routes the task to a download, a preview-only push or validation of
 * the face stream, and each background job reports back through runOnHandler, so currentTask is
 * read and changed on the worker looper. After validation, preparePush optionally crops
 * backgrounds, and subclasses take over through onBackgroundReady, onPreviewReady and onFaceReady.
 * Completion goes through onPushSuccess, onPushCancelled or onPushError, which delete the task's
 * data file and clear currentTask when it matches.
 */
package com.obvelio.fundo.WatchFace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvelio.fundo.ConvertUtils;
import com.obvelio.watchFace.WatchFaceFormat;
import com.valbelia.bluetooth.HandlerBase;
import com.valbelia.bluetooth.conn.ImageEncoder;
import com.valbelia.bluetooth.utils.ByteUtils;
import com.valbelia.bluetooth.utils.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.RandomAccessFile;

import background.BackgroundExecutor;

public abstract class FacePusher {
    private static final String TAG = "WatchFacePusher";
    /**
     * Layout filled by readFileHeader: each field takes the fixed position it is read from in the
     * 64-byte block, and the extra fields come from the 8 bytes at extraOffset.
     */
    private static class FileHeader {
        int u16At0;
        int u16At2;
        private int u16At4;
        private int u16At6;
        private int u16At8;
        private int u16At10;
        /** offset of the extra block */
        long extraOffset;
        private long u32At16;
        long u32At20;
        private int u16At24;
        private int byteAt26;
        int byteAt27;
        int extraU16At0;
        int extraU16At2;
        long extraU32At4;
    }
    private final HandlerBase<FacePusher> mainHandler;
    /**
     * Handler on the worker looper; runOnHandler and postToWorker use it so that task state is
     * touched on one thread.
     */
    private final HandlerBase<FacePusher> workHandler;
    /**
     * Used for the cache directory and for the URL signer.
     */
    final Context appContext;
    final String deviceAddress;
    final String deviceName;

    /**
     * Filled by ValidateTask from the first 64 bytes of a face stream; the protected constructor
     * limits creation to this package and subclasses.
     */
    public static class DataHeader {
        protected DataHeader() {}
        /**
         * Byte count the face data runs to, counted from the start of the header; bytes past it
         * are features.
         */
        public long faceSize;
        int crc;
        int magic;
        int headerVersion;
        int headerFlags;
        long dataOffset;
        long extraOffset;
        long fileOffset;
        public long dataLength;
        int width;
        int height;
        int bitDepth;
        int colorFormat;
        public int faceId;
        int featureCount;
    }

    /**
     * Reads a 64-byte header at offset and, when readExtra is set, 8 more bytes at extraOffset.
     * extraOffset is used as an absolute file position, not one relative to offset. Short reads
     * throw InvalidObjectException, and every failure, checked or not, leaves unwrapped through
     * rethrow.
     */
    private FileHeader readFileHeader(RandomAccessFile file, long offset, boolean readExtra) {
        try {
            file.seek(offset);

            byte[] buffer = new byte[64];
            int readed = file.read(buffer);
            if (readed < 64) {
                throw new InvalidObjectException("invalid watch face");
            }

            FileHeader header = new FileHeader();
            header.u16At0 = ByteUtils.readUInt16(buffer);
            header.u16At2 = ByteUtils.readUInt16At(buffer, 2);
            header.u16At4 = ByteUtils.readUInt16At(buffer, 4);
            header.u16At6 = ByteUtils.readUInt16At(buffer, 6);
            header.u16At8 = ByteUtils.readUInt16At(buffer, 8);
            header.u16At10 = ByteUtils.readUInt16At(buffer, 10);
            header.extraOffset = ByteUtils.readUInt32At(buffer, 12);
            header.u32At16 = ByteUtils.readUInt32At(buffer, 16);
            header.u32At20 = ByteUtils.readUInt32At(buffer, 20);
            header.u16At24 = ByteUtils.readUInt16At(buffer, 24);
            // Raw bytes stay signed here, so a stored 0xF0 reads as -16.
            header.byteAt26 = buffer[26];
            header.byteAt27 = buffer[27];

            if (readExtra) {
                file.seek(header.extraOffset);
                readed = file.read(buffer, 0, 8);
                if (readed < 8) {
                    throw new InvalidObjectException("invalid watch face");
                }
                header.extraU16At0 = ByteUtils.readUInt16(buffer);
                header.extraU16At2 = ByteUtils.readUInt16At(buffer, 2);
                header.extraU32At4 = ByteUtils.readUInt32At(buffer, 4);
            }

            return header;
        } catch (Throwable e) {
            // rethrow never returns normally; writing throw keeps the method's return path
            // complete.
            throw rethrow(e);
        }

    }

    /** rethrows any throwable without wrapping it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked exceptions such as IOException pass
        // through without being declared.
        throw (T) thrown;
    }

    /**
     * Runs on the worker after validation. With both a non-empty user background array and a dial
     * background, it crops the backgrounds on the background executor and continues in
     * onBackgroundReady through FacePushDone. Otherwise it calls onBackgroundReady at once with
     * nulls.
     */
    final void preparePush(PushTask task, Bitmap[] ignoredUserBgs, Bitmap ignoredDialBg) {
        if (!isCurrent(task)) return;

        Log.i(TAG, "pushFacePreparing: "
                + "faceId=" + task.header.faceId
                + " magic=" + task.header.magic
                + " faceSize=" + task.header.faceSize
                + ((ignoredUserBgs == null || ignoredUserBgs.length <= 0 || ignoredDialBg == null) ? "" : " with background"));

        onPreparing(task);

        if (ignoredUserBgs == null || ignoredUserBgs.length <= 0 ||
                ignoredDialBg == null) {
            onBackgroundReady(task, null, null);
        } else {
            BackgroundExecutor.execute(new FacePushTask(this, task, ignoredUserBgs, ignoredDialBg));
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of img. img is stretched into it first, then bgImg
     * is scaled and drawn second, so bgImg ends up on top wherever it is opaque.
     */
    public Bitmap overlayBackground(Bitmap img, Bitmap bgImg) {
        Bitmap newImg = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newImg);
        canvas.drawBitmap(img, null, new Rect(0, 0, newImg.getWidth(), newImg.getHeight()), null);
        canvas.drawBitmap(scaleBitmap(bgImg, newImg.getWidth(), newImg.getHeight()), null, new Rect(0, 0, newImg.getWidth(), newImg.getHeight()), null);
        return newImg;
    }

    /**
     * Returns src itself when the size already matches. Otherwise extractThumbnail scales and
     * center-crops to fill, so a 400x300 image asked for at 240x240 loses its side columns rather
     * than being letterboxed.
     */
    public Bitmap scaleBitmap(Bitmap src, int width, int height) {
        if (src.getWidth() != width || src.getHeight() != height) {
            return ThumbnailUtils.extractThumbnail(src, width, height);
        }
        return src;
    }

    /**
     * Masks src to a circle on a transparent ARGB_8888 canvas of the same size. The radius is half
     * the width, so a 240x240 image keeps a 120-pixel circle, and in a wider-than-tall image the
     * circle is clipped at the top and bottom.
     */
    public Bitmap circleCrop(Bitmap src) {
        Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);
        // The paint color does not matter; only the circle's alpha affects the next draw.
        canvas.drawCircle(src.getWidth() / 2.0f, src.getHeight() / 2.0f, src.getWidth() / 2.0f, paint);
        // SRC_IN keeps src pixels only where the circle was drawn, leaving the corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(src, rect, rect, paint);

        return output;
    }

    /** 取消推送 */
    void cancelTask(@NonNull final PushTask task) {
        Log.d(TAG, "cancel");
        // Cancellation runs on the worker. pushValidated first calls onFaceReady if the task is
        // still current; then onPushCancelled deletes the data file and, only for the current
        // task, clears it and reports onCancelled.
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                pushValidated(task);
                onPushCancelled(task);
            }
        });
    }

    /**
     * A single push, handed back to the caller as its controller. Its fields fill in as the push
     * advances, with header and features set by ValidateTask.
     */
    abstract static public class PushTask implements WatchFacePushController {
        protected final FacePusher owner;
        @Nullable
        public File dataFile;
        /**
         * Stays null until validation succeeds.
         */
        public DataHeader header;
        /**
         * Bytes after faceSize, at most 200, or null when there are none.
         */
        public byte[] features;

        final protected boolean strict;

        final public boolean persistent;
        final public boolean fromNetwork;

        protected PushTask(FacePusher owner, boolean persistent, boolean fromNetwork,
                           WatchFacePushCallback options, boolean strict) {
            this.owner = owner;
            this.persistent = persistent;
            this.fromNetwork = fromNetwork;
            this.strict = strict;
            this.options = options;
        }

        /**
         * Deletes the validated data copy in the cache, if any, and clears the reference so that
         * repeated calls do nothing.
         */
        protected void deleteFile() {
            File file = dataFile;
            if (file != null) {
                file.delete();
                dataFile = null;
            }
        }

        /**
         * Asynchronous: cancelTask queues the cancel on the worker, or runs it there directly.
         */
        public void cancel() {
            owner.cancelTask(this);
        }

        /**
         * May be null; each callback site checks it before use.
         */
        protected WatchFacePushCallback options;
    }

    /** 当前推送的任务 */
    private PushTask currentTask;

    /**
     * Fails the current task with an IOException when the link drops; it runs on the worker so
     * that currentTask is read on that thread.
     */
    private final class FacePushReset implements Runnable {
        @Override
        public void run() {
            if (currentTask != null) {
                onPushError(currentTask, new IOException("disconnected"));
            }
        }
    }

    /** connection lost, fail the current task */
    public void onDisconnected() {
        runOnHandler(new FacePushReset());
    }

    /** 判断任务是否当前任务 */
    protected boolean isActive(@NonNull PushTask task, boolean deleteFileAfterUntil) {
        // Compares identity: only the exact task object stored by startTask counts. A stale task
        // can have its data file removed here, so late callbacks still clean up.
        if (task != currentTask) {
            if (deleteFileAfterUntil) {
                task.deleteFile();
            }

            return false;
        }

        return true;
    }

    /**
     * Callbacks from background jobs use this check, so a task that was replaced or finished in
     * the meantime loses its data file and is otherwise ignored.
     */
    public boolean isCurrent(@NonNull PushTask task) {
        return isActive(task, true);
    }

    /**
     * Subclasses supply the concrete task; push returns it before the worker has started it.
     */
    protected abstract PushTask createTask(boolean persistent, boolean fromNetwork,
                                           WatchFacePushCallback options, boolean strict);

    /** dispatch the push task */
    final void dispatchPush(PushTask task, Integer faceId, InputStream stream, boolean closeStream,
                            Bitmap[] backgrounds, Bitmap background) {
        if (!isCurrent(task)) return;

        // Routing, traced: a null faceId goes to pushFromStream. faceId 5 with no stream downloads
        // the face. faceId 5 with a stream and either no backgrounds or a dial background already
        // present validates the stream. faceId 5 with a stream, backgrounds and no dial background
        // downloads the preview first, and DownloadDone calls back here with the decoded bitmap.
        if (faceId == null || stream != null &&
                (backgrounds == null || backgrounds.length <= 0 || background != null)) {
            pushFromStream(task, faceId, stream, closeStream, backgrounds, background);
        } else {
            pushDownload(task, faceId, stream, closeStream, backgrounds, background);
        }
    }

    private void onValidating(PushTask task) {
        Log.i(TAG, "pushWatchFace: onValidating");
        if (!isCurrent(task)) return;
    }

    /** 推送准备中 */
    private void onPreparing(PushTask task) {
        Log.i(TAG, "pushWatchFace: onPushPreparing");
        if (!isCurrent(task)) return;
    }

    /** dial background ready */
    protected abstract void onBackgroundReady(PushTask task, Bitmap[] userBgs, Bitmap dialBg);

    /** 已经使用background准备数据 */
    protected abstract void onPreviewReady(PushTask task, Integer lastFaceId, Bitmap bitmap);

    /** 主要是准备数据 */
    private void pushPreview(PushTask task, Integer faceId, Bitmap bitmap) {
        // Preview-only path, reached when there is no face stream but there are backgrounds: the
        // first background goes to onPreviewReady.
        if (!isCurrent(task)) return;

        onPreparing(task);

        onPreviewReady(task, faceId, bitmap);
    }

    /**
     * Runs on the worker, posted by push. Only one task may be current: while another one is, the
     * new task is passed to onPushError, which deletes its data file. An owned stream is closed
     * here, since no reader will take it.
     */
    private void startTask(PushTask task, Integer faceId, InputStream stream, boolean closeStream,
                           Bitmap[] backgrounds, Bitmap background) {
        if (currentTask != null) /* reject double push task */ {
            onPushError(task, new IllegalStateException("already an other watch face push task, please wait complete or cancel it."));
            if (stream != null && closeStream) {
                try {
                    stream.close();
                } catch (Throwable ignored) {
                }
            }
            return;
        }
        // Set before dispatch, so each later isCurrent check for this task passes.
        currentTask = task;
        onValidating(task);

        dispatchPush(task, faceId, stream, closeStream, backgrounds, background);
    }

    /**
     * Progress reaches the callback only for the current task.
     */
    protected void onPushStep(@NonNull PushTask task, int percent) {
        if (!isCurrent(task)) return;
        if (task.options != null) task.options.onProgress(percent);
    }

    protected abstract void onFaceReady(PushTask task);

    protected void onPushCancelled(@NonNull PushTask task) {
        Log.i(TAG, "pushWatchFace: onPushCancelled");
        // The file is deleted before the currency check, so a stale task still frees its cache
        // copy.
        task.deleteFile();
        if (!isActive(task, false)) return;

        currentTask = null;
        if (task.options != null) task.options.onCancelled();
    }

    /**
     * Same order as cancellation: the file is removed first, currentTask is cleared only for the
     * matching task, then onSuccess is called.
     */
    protected void onPushSuccess(@NonNull PushTask task) {
        Log.i(TAG, "pushWatchFace: onSuccess");
        task.deleteFile();
        if (!isActive(task, false)) return;

        currentTask = null;
        if (task.options != null) task.options.onSuccess();
    }

    /**
     * Called by onPushError while the failed task is still current, before currentTask is cleared.
     */
    protected abstract void onPushFailed(PushTask task);

    /** 推送存在错误 */
    public void onPushError(@NonNull PushTask task, Throwable error) {
        Log.w(TAG, "pushWatchFace: onPushError: " + ConvertUtils.getCauseChain(error));
        task.deleteFile();
        if (!isActive(task, false)) return;

        // Subclass cleanup runs while isCurrent still holds for the task.
        onPushFailed(task);
        currentTask = null;
        if (task.options != null) task.options.onFailure(error);
    }

    /**
     * Posts rather than running inline, even on the worker, so startTask runs only after push has
     * returned the task.
     */
    private void postToWorker(Runnable task) {
        if (task != null) {
            workHandler.post(task);
        }
    }

    /**
     * Returns at once with the new task as controller; the work starts on the worker thread.
     * faceId, stream and backgrounds choose the route traced in dispatchPush, and closeStream says
     * whether this code closes stream when it is done with it.
     */
    public WatchFacePushController push(@Nullable final Integer faceId, @Nullable final InputStream stream, final boolean closeStream, @Nullable final Bitmap[] backgrounds, @Nullable final Bitmap background, boolean persistent, boolean fromNetwork, WatchFacePushCallback options, boolean strict) {
        final PushTask task = createTask(persistent, fromNetwork, options, strict);
        postToWorker(new Runnable() {
            @Override
            public void run() {
                startTask(task, faceId, stream, closeStream, backgrounds, background);
            }
        });
        return task;
    }

    private void pushFromStream(PushTask task, Integer faceId, InputStream stream,
                                boolean closeStream, Bitmap[] backgrounds, Bitmap background) {
        // A stream is always validated here. Without one, the first background makes a
        // preview-only push, and with neither the task fails.
        if (stream != null) {
            validateStream(task, stream, closeStream, backgrounds, background);
        } else if (backgrounds != null && backgrounds.length > 0) {
            pushPreview(task, faceId, backgrounds[0]);
        } else {
            onPushError(task, new IllegalArgumentException("no watch face or background"));
        }
    }

    private void pushDownload(PushTask task, Integer faceId, InputStream stream,
                               boolean closeStream, Bitmap[] backgrounds, Bitmap background) {
        // The download runs on the background executor, and its result re-enters dispatchPush
        // through DownloadDone.
        BackgroundExecutor.execute(new DownloadTask(this, stream, faceId, task, background, closeStream, backgrounds));
    }
    /** 验证传输的数据 */
    private void validateStream(PushTask task, InputStream stream, boolean closeStream, Bitmap[] backgrounds, Bitmap background) {
        // Copying and checking the stream happen off the worker; ValidateDone continues the push
        // in preparePush.
        BackgroundExecutor.execute(new ValidateTask(this, task, stream, backgrounds, background, closeStream));
    }

    private void pushValidated(PushTask task) {
        if (!isCurrent(task)) return;

        onFaceReady(task);
    }

    /**
     * Scales the preview to the device size, center-cropped if the aspect differs. It then maps
     * colorType to a WatchFaceFormat and encodes the bitmap with ImageEncoder using the given byte
     * order, alpha, rotation and gzip choices.
     */
    final byte[] encodePreview(Bitmap preview, int width, int height,
                               int colorType,
                               boolean isLittleEndian, boolean hasAlpha, boolean rotate, boolean gzip) {
        Bitmap bitmap = scaleBitmap(preview, width, height);
        WatchFaceFormat type = WatchFaceFormat.fromValue(colorType);
        return new ImageEncoder(bitmap, true, 0).encode(type,
                isLittleEndian, hasAlpha, rotate, gzip);
    }

    public FacePusher(Context appContext,
                      String deviceAddress,
                      String deviceName,
                      Looper workLooper) {
        // Keeping the application context avoids holding on to a shorter-lived context such as an
        // Activity.
        this.appContext = appContext.getApplicationContext();
        this.deviceAddress = deviceAddress;
        this.deviceName = deviceName;
        this.mainHandler = new HandlerBase<FacePusher>(
                Looper.getMainLooper(), this);
        // All task state is handled on this looper, which the caller picks.
        this.workHandler = new HandlerBase<FacePusher>(workLooper, this);
    }

    /**
     * Runs task inline when already on the worker looper and posts it there otherwise, so
     * callbacks from background jobs land on the worker thread in the order they were posted.
     */
    public void runOnHandler(Runnable task) {
        if (task != null) {
            if (Looper.myLooper() != workHandler.getLooper()) {
                workHandler.post(task);
            } else {
                task.run();
            }
        }
    }
}
