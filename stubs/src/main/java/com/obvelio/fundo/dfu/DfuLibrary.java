// Stand-in for the Goodix DFU library (not served): the transfers report start, progress and completion without talking to the bootloader.
package com.obvelio.fundo.dfu;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

public final class DfuLibrary {
    private DfuLibrary() {
    }

    public interface DfuLifecycleListener {
        void onDfuStart();

        void onDfuComplete();

        void onDfuError(String message, Error error);
    }

    public interface DfuProgressListener {
        void onDfuProgress(int percent);

        void onDfuErase(int total);

        void onDfuError(int code, String message, Error error);
    }

    /**
     * A firmware transfer to a Goodix bootloader.
     */
    public static class EasyDfuTransfer {
        private DfuLifecycleListener listener;
        private Logging.LibraryLogCallback logger;
        private volatile boolean cancelled;

        public void setListener(DfuLifecycleListener listener) {
            this.listener = listener;
        }

        public void setLogger(Logging.LibraryLogCallback logger) {
            this.logger = logger;
        }

        public void start(Context context, BluetoothDevice device, InputStream firmware) {
            final DfuLifecycleListener l = listener;
            // The firmware stream is never read and nothing reaches the device; one posted task
            // reports start, 100 percent and completion, where the real library sends the image
            // first.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (cancelled || l == null) return;
                if (logger != null) logger.i("EasyDfu", "transfer to " + device.getAddress());
                l.onDfuStart();
                if (l instanceof DfuProgressListener) {
                    ((DfuProgressListener) l).onDfuProgress(100);
                }
                l.onDfuComplete();
            });
        }

        public void cancel() {
            cancelled = true;
        }
    }

    /**
     * The fast transfer of the same library.
     */
    public static class FastDfuTransfer extends EasyDfuTransfer {
    }
}
