/*
 * Provides one process-wide logger. Each call is printed through android.util.Log at its priority,
 * then wrapped in a time-stamped LogRecord and passed to every sink. Sinks sit in a copy-on-write
 * list, so adding or removing one during a write does not disturb the loop.
 */
package logging;

import android.util.Log;

import com.lorvevel.liblogger.LogRecord;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Log of the FOTA / link library: each line goes to android.util.Log and to every registered
 * LogSink.
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();
    private final CopyOnWriteArrayList<LogSink> sinks = new CopyOnWriteArrayList<>();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void addSink(LogSink sink) {
        // Null sinks and sinks already present by equals are ignored.
        if (sink != null && !sinks.contains(sink)) sinks.add(sink);
    }

    public void removeSink(LogSink sink) {
        sinks.remove(sink);
    }

    public void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public void w(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public void e(String tag, byte[] data) {
        write(Log.ERROR, tag, util.ByteUtils.toHexString(data));
    }

    /**
     * Same INFO priority as i.
     */
    public void log(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    private void write(int level, String tag, String msg) {
        // A null message is printed as the text "null".
        String text = msg == null ? "null" : msg;
        Log.println(level, tag, text);
        // No LogRecord is built when no sink is registered.
        if (sinks.isEmpty()) return;
        LogRecord record = new LogRecord(level, tag, text, System.currentTimeMillis());
        for (LogSink sink : sinks) sink.write(record);
    }
}
