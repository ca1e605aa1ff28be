package logging;

import com.lorvevel.liblogger.c_2;

/**
 * Each log record goes to write; getName gives the label this sink reports.
 */
public interface LogSink {
    void write(c_2 log);
    String getName();
}
