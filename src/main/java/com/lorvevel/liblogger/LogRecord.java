package com.lorvevel.liblogger;

/**
 * One line of the library log as handed to a logging.LogSink; level is an android.util.Log level.
 */
public class LogRecord {
    public final int level;
    public final String tag;
    public final String message;
    public final long time;

    public LogRecord(int level, String tag, String message, long time) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.time = time;
    }

    @Override
    public String toString() {
        return tag + ": " + message;
    }
}
