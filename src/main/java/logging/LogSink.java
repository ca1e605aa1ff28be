/*
 * Destination that receives each LogRecord and reports a name.
 */
package logging;

import com.lorvevel.liblogger.LogRecord;

public interface LogSink {
    void write(LogRecord log);
    String getName();
}
