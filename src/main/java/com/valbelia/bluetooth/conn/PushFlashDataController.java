/*
 * Holds the settings and resources of one flash-data push run by a FlashDataPusher: chunk size,
 * window size, byte offset, optional start index and total size, and whether the push is
 * resumable. It also holds the data and temporary files, an open FileChannel and the push Cmd.
 * cancel() hands the controller to the manager, and cleanup() releases the channel, files and
 * command.
 */
package com.valbelia.bluetooth.conn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.callback.PushFlashDataCallback;

import java.io.File;
import java.nio.channels.FileChannel;

public class PushFlashDataController {
    final Integer startIndex;
    final int windowSize;
    final int chunkSize;
    final long offset;
    final Long totalSize;
    /**
     * 数据文件
     */
    File dataFile;
    /**
     * 可以被清理掉的临时文件
     */
    File tempFile;
    FileChannel channel;
    /**
     * push flash data命令
     */
    Cmd cmd;
    @Nullable
    final PushFlashDataCallback callback;
    @NonNull
    private final FlashDataPusher manager;
    final boolean resumable;

    PushFlashDataController(@NonNull FlashDataPusher manager, int chunkSize,
                            int windowSize, long offset, @Nullable Integer startIndex, @Nullable Long totalSize,
                            @Nullable PushFlashDataCallback callback, boolean resumable) {
        this.manager = manager;
        this.chunkSize = chunkSize;
        this.windowSize = windowSize;
        this.offset = offset;
        this.startIndex = startIndex;
        this.totalSize = totalSize;
        this.callback = callback;
        this.resumable = resumable;
    }

    /**
     * Errors from close are swallowed so the file deletions after it still run; only cmd is set to
     * null here.
     */
    void cleanup() {
        if (channel != null) {
            // 关闭channel
            try {
                channel.close();
            } catch (Throwable ignore) {
            }
        }
        if (tempFile != null) {
            // 删除临时文件
            tempFile.delete();
        }
        if (dataFile != null) {
            // 删除文件
            dataFile.delete();
        }
        cmd = null;
    }

    public void cancel() {
        manager.cancelPush(this);
    }
}
