/*
 * Runs one flash push at a time as a chain of asynchronous steps. start() records a controller as
 * the current push and posts prepare() to the handler. prepare() copies the stream into a cache
 * file and takes its checksum. After that, each watch reply triggers the next send: start, then
 * data chunks, then end. The current controller is guarded by this object's lock. crc, type and
 * version belong to the running push. Every step checks that its controller is still current, so
 * work left over from a finished push is dropped; every ending goes through finish(), which clears
 * current.
 */
package com.valbelia.bluetooth.conn;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.callback.PushFlashDataCallback;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.Pkt;
import com.valbelia.bluetooth.utils.ChecksumCalculator;
import com.valbelia.bluetooth.utils.IoUtils;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;
import com.valbelia.bluetooth.utils.codec.ByteCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Pushes data (watch face, background, reminders, contacts) into the watch's flash over FunDo
 * frames of class 0x0D, one push at a time:
 * <ol>
 * <li>0x01 start: type, version, size (uint32), CRC-32 (uint32), reset; answered by 0x02: accepted,
 * offset to resume from (uint32)</li>
 * <li>0x03 data: offset (uint32) and the bytes; each answered by 0x04 with the next offset</li>
 * <li>0x05 end; answered by 0x06: 1 when the watch's CRC-32 matched</li>
 * <li>0x07 cancel, not answered</li>
 * </ol>
 * All steps run on the connection's callback looper.
 */
class FlashDataPusher {
    private static final String TAG = "FlashDataPusher";
    /**
     * Command class put on every frame sent by this pusher and the only class handlePkt() accepts.
     */
    static final int TYPE = 0x0D;
    static final int START = 0x01;
    static final int DATA = 0x03;
    static final int END = 0x05;
    static final int CANCEL = 0x07;
    /**
     * Used only to report progress in sectors; the watch protocol itself counts bytes.
     */
    static final int SECTOR = 4096;

    private final Conn conn;
    private final Handler handler;
    @Nullable
    private PushFlashDataController current;
    /**
     * Checksum of the prepared file, set by prepare() and sent by sendStart(); one field is enough
     * because only one push runs.
     */
    private int crc;
    private int type;
    private int version;

    /**
     * Every step of a push is posted to or runs on this handler's looper, which keeps them in
     * order.
     */
    FlashDataPusher(Conn conn, Looper looper) {
        this.conn = conn;
        this.handler = new Handler(looper);
    }

    /**
     * @param reset    start over even when the watch holds part of this data
     * @param offset   where the data starts in the stream
     * @param startPos a start offset in the watch's data, overriding its answer
     */
    synchronized PushFlashDataController start(int dataType, int version, InputStream inputStream, boolean reset,
                                               long offset, @Nullable Integer startPos, @Nullable Long totalSize,
                                               @Nullable PushFlashDataCallback callback, boolean verify) throws IllegalStateException {
        // Rejects a second push before any state changes, so the running push is left untouched.
        if (current != null) {
            throw new IllegalStateException("another flash data push is running");
        }
        // Each DATA payload carries a 4-byte offset before the bytes, so a chunk is the packet
        // length minus the FunDo header minus those 4 bytes.
        int chunkSize = conn.getRxPacketLen() - FunDoPkt.HEADER_LEN - 4;
        // resumable is the inverse of reset; sendStart() turns it into the reset byte of the start
        // frame.
        final PushFlashDataController ctl = new PushFlashDataController(this, chunkSize, 1, offset, startPos,
                totalSize, callback, !reset);
        // Set before posting, so a start() called before prepare() has run still sees a running
        // push and throws.
        current = ctl;
        this.type = dataType;
        this.version = version;
        // Returns at once with the controller, so the caller can cancel even while the file is
        // still being prepared.
        handler.post(() -> prepare(ctl, inputStream));
        return ctl;
    }

    /**
     * Compares identity under the lock; a stale reply, failure or posted task uses this check to
     * end quietly.
     */
    private boolean isCurrent(PushFlashDataController ctl) {
        synchronized (this) {
            return ctl == current;
        }
    }

    /**
     * Copies the data (from offset, totalSize bytes when given) into a file and computes its CRC.
     */
    private void prepare(PushFlashDataController ctl, InputStream in) {
        // prepare() owns the stream, so it is closed even when the push was cancelled before this
        // ran.
        if (!isCurrent(ctl)) {
            IoUtils.closeQuietly(in);
            return;
        }
        FileOutputStream out = null;
        try {
            // The file's length becomes the size announced to the watch, and its channel serves
            // each chunk, so the data is read from the stream only once.
            ctl.dataFile = File.createTempFile("flash", ".bin", conn.r().getCacheDir());
            out = new FileOutputStream(ctl.dataFile);
            long skip = ctl.offset;
            // InputStream.skip may skip fewer bytes than asked, so this loops until the offset is
            // used up; a return of 0 or less counts as the data ending early.
            while (skip > 0) {
                long n = in.skip(skip);
                if (n <= 0) throw new IOException("data shorter than offset " + ctl.offset);
                skip -= n;
            }
            ChecksumCalculator checksum = new ChecksumCalculator();
            byte[] buf = new byte[8192];
            long left = ctl.totalSize != null ? ctl.totalSize : Long.MAX_VALUE;
            int n;
            // Each read is capped by the remaining count, so with totalSize 10000 it reads 8192
            // then 1808 bytes; if the stream ends first, the file is simply shorter and no error
            // is raised.
            while (left > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, left))) > 0) {
                out.write(buf, 0, n);
                checksum.update(buf, 0, n);
                left -= n;
            }
            crc = checksum.getValue();
            // The output is closed before the same file is reopened read-only for positional
            // reads.
            out.close();
            ctl.channel = new RandomAccessFile(ctl.dataFile, "r").getChannel();
        } catch (Throwable e) {
            IoUtils.closeQuietly(out);
            fail(ctl, e);
            return;
        } finally {
            // Runs on every path, including the early return from the catch block.
            IoUtils.closeQuietly(in);
        }
        sendStart(ctl);
    }

    private void sendStart(final PushFlashDataController ctl) {
        // The file length, not totalSize, so a short stream announces the size that was actually
        // stored.
        final long size = ctl.dataFile.length();
        byte[] p = new byte[11];
        p[0] = (byte) type;
        p[1] = (byte) version;
        ByteCodec.putUInt32(p, 2, size);
        ByteCodec.putUInt32(p, 6, crc);
        // 0 lets the watch keep data it already holds; 1 makes it start over.
        p[10] = (byte) (ctl.resumable ? 0 : 1);
        send(ctl, START, p, new Reply() {
            @Override
            void onReply(byte[] r) {
                // The reply needs the accepted flag plus a 4-byte offset, so a reply shorter than
                // 5 bytes is treated as a rejection.
                if (r.length < 5 || r[0] != 1) {
                    fail(ctl, new IOException("device rejected the push"));
                    return;
                }
                // A startPos given by the caller wins over the offset the watch reports.
                long from = ctl.startIndex != null ? ctl.startIndex : ByteCodec.getUInt32(r, 1);
                // An offset past the end restarts at 0: with size 5000, an answer of 6000 becomes
                // 0, while 5000 goes straight to END through sendData().
                if (from > size) from = 0;
                if (ctl.callback != null) ctl.callback.onPrePush(ctl, from, size);
                sendData(ctl, from);
            }
        });
    }

    /**
     * Sends one chunk at a time, starting from file offset from; the next chunk is sent only from
     * the reply to this one, so this recursion drives the whole transfer.
     */
    private void sendData(final PushFlashDataController ctl, final long from) {
        final long size = ctl.dataFile.length();
        // Also covers an empty file: with size 0 the push moves from START straight to END.
        if (from >= size) {
            sendEnd(ctl);
            return;
        }
        // Only the last chunk is shorter: with size 10000, chunkSize 232 and from 9976, it carries
        // 24 bytes.
        int len = (int) Math.min(ctl.chunkSize, size - from);
        byte[] p = new byte[4 + len];
        ByteCodec.putUInt32(p, 0, from);
        try {
            // A positional read at from, which leaves the channel's own position unchanged.
            ctl.channel.read(ByteBuffer.wrap(p, 4, len), from);
        } catch (IOException e) {
            fail(ctl, e);
            return;
        }
        send(ctl, DATA, p, new Reply() {
            @Override
            void onReply(byte[] r) {
                // A reply without 4 bytes is taken to mean the whole chunk was stored.
                long next = r.length >= 4 ? ByteCodec.getUInt32(r, 0) : from + len;
                // The offset must advance and stay inside the file, otherwise the loop could
                // repeat forever or read past the end.
                if (next <= from || next > size) {
                    fail(ctl, new IOException("device acknowledged offset " + next + " for " + from));
                    return;
                }
                if (ctl.callback != null) {
                    // Rounds up: 10000 bytes make 3 sectors; an ack of 8192 reports 2 written, and
                    // an ack of 10000 reports all 3.
                    int sectors = (int) ((size + SECTOR - 1) / SECTOR);
                    int written = next >= size ? sectors : (int) (next / SECTOR);
                    ctl.callback.onProgress(ctl, sectors, written, size, next);
                }
                // Continues from the watch's offset; when it is below from + len, the rest of this
                // chunk is sent again.
                sendData(ctl, next);
            }
        });
    }

    private void sendEnd(final PushFlashDataController ctl) {
        send(ctl, END, new byte[0], new Reply() {
            @Override
            void onReply(byte[] r) {
                if (r.length < 1 || r[0] != 1) {
                    fail(ctl, new IOException("device reports a checksum error"));
                    return;
                }
                // finish() runs before onSuccess, so the callback can already start another push
                // without hitting the running-push check.
                finish(ctl);
                if (ctl.callback != null) ctl.callback.onSuccess(ctl);
            }
        });
    }

    /**
     * Base for the reply of one request; send() fills ctl and request before the command goes out.
     */
    private abstract class Reply extends Cmd.Callback {
        PushFlashDataController ctl;
        int request;

        abstract void onReply(byte[] payload);

        @Override
        public void done(Conn c, Cmd cmd, List<Pkt> pkts) {
            // Replies that arrive after the push has ended are ignored.
            if (!isCurrent(ctl)) return;
            for (Pkt pkt : pkts) {
                // The reply id is the request id plus one (1 to 2, 3 to 4, 5 to 6); the first
                // matching packet is used.
                if (pkt instanceof FunDoPkt && ((FunDoPkt) pkt).getCmdId() == request + 1) {
                    onReply(((FunDoPkt) pkt).getPayload());
                    return;
                }
            }
            // The command completed but no matching reply was among its packets.
            fail(ctl, new IOException("no reply to flash command " + request));
        }

        @Override
        public void failed(@Nullable Conn c, Cmd cmd, Throwable throwable) {
            if (isCurrent(ctl)) fail(ctl, throwable);
        }
    }

    private void send(PushFlashDataController ctl, int request, byte[] payload, Reply reply) {
        // ctl.cmd keeps the in-flight command so cancelPush() can cancel it.
        reply.ctl = ctl;
        reply.request = request;
        Cmd cmd = Cmd.builder(FunDoPkt.builder().setCmdClass(TYPE).setCmdId(request).setPayload(payload))
                .setAckRequired(Boolean.TRUE)
                .setTimeout(10000L)
                .setCallback(reply)
                .build();
        cmd.setCallbackOnMainThread(false);
        ctl.cmd = cmd;
        conn.sendCmd(cmd);
    }

    /**
     * current is cleared only if it still holds this controller, so a newer push is never cleared;
     * the controller is cleaned up either way.
     */
    private void finish(PushFlashDataController ctl) {
        synchronized (this) {
            if (current == ctl) current = null;
        }
        ctl.cleanup();
    }

    private void fail(PushFlashDataController ctl, Throwable error) {
        // Runs at most once per push, because the first call clears current through finish().
        if (!isCurrent(ctl)) return;
        Log.w(TAG, "push failed: " + Utils.getCauseChain(error));
        finish(ctl);
        if (ctl.callback != null) ctl.callback.onError(ctl, error);
    }

    void cancelPush(final PushFlashDataController ctl) {
        // Posted, so the cancel runs in order after any step already queued for this push.
        handler.post(() -> {
            if (!isCurrent(ctl)) {
                // The push is already over or was replaced; only its resources are released.
                ctl.cleanup();
                return;
            }
            // Taken before finish(); the command is cancelled after current is cleared, so its
            // failed() callback is dropped by the isCurrent check.
            Cmd running = ctl.cmd;
            finish(ctl);
            if (running != null) running.cancel();
            // The watch does not answer CANCEL, so no ack is required and no Reply is attached.
            Cmd cancel = Cmd.builder(FunDoPkt.builder().setCmdClass(TYPE).setCmdId(CANCEL).setPayload(new byte[0]))
                    .setAckRequired(Boolean.FALSE).build();
            conn.sendCmd(cancel);
            // A cancelled push reports onCancelled and never onError.
            if (ctl.callback != null) ctl.callback.onCancelled(ctl);
        });
    }

    /**
     * Called before each command of the connection is sent.
     */
    void onCmdStart(@NonNull Cmd cmd) {
    }

    /**
     * A flash packet the watch sent on its own (outside a command) is taken here: a 0x07 from
     * the watch cancels the push.
     */
    boolean handlePkt(@NonNull FunDoPkt pkt) {
        // Packets of other classes are left to other handlers by returning false.
        if (pkt.getCmdClass() != TYPE) {
            return false;
        }
        final PushFlashDataController ctl;
        synchronized (this) {
            ctl = current;
        }
        // Any class 0x0D packet is consumed, but only CANCEL acts, and only while a push runs.
        if (ctl != null && pkt.getCmdId() == CANCEL) {
            // The controller is captured now; if a newer push starts before this runs, fail() on
            // the old controller does nothing.
            handler.post(() -> fail(ctl, new IOException("device cancelled the push")));
        }
        return true;
    }

    void onDisconnected() {
        final PushFlashDataController ctl;
        synchronized (this) {
            ctl = current;
        }
        if (ctl != null) {
            // Posted for the same reason as in handlePkt(): the failure runs on the handler and
            // ignores a push that has since been replaced.
            handler.post(() -> fail(ctl, new IOException("disconnected")));
        }
    }
}
