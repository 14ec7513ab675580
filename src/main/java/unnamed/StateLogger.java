/*
 * Logs trace events under a tag through a java.util.logging logger named after ChannelLog;
 * creating an instance logs a "<componentName> created" info event stamped with the given start
 * time.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class StateLogger {
    public static final Logger logger = Logger.getLogger(ChannelLog.class.getName());
    public final LogId tag;
    public final Object lock = new Object();

    public StateLogger(LogId tag, long startTimeNanos, String componentName) {
        this.tag = tag;
        logEvent(new TraceEvent(componentName.concat(" created"), TraceSeverity.CT_INFO, startTimeNanos, null));
    }

    /**
     * Builds the record only when the level is enabled, and prefixes the message with the tag in
     * brackets.
     */
    public static void log(LogId tag, Level level, String msg) {
        Logger logger = StateLogger.logger;
        if (logger.isLoggable(level)) {
            LogRecord r = new LogRecord(level, "[" + tag + "] " + msg);
            r.setLoggerName(logger.getName());
            r.setSourceClassName(logger.getName());
            r.setSourceMethodName("log");
            logger.log(r);
        }
    }

    public final void logEvent(TraceEvent event) {
        Level logLevel;
        // Severity ordinal 2 maps to FINER, 3 maps to FINE, and every other ordinal maps to
        // FINEST, the quietest level.
        switch (event.severity.ordinal()) {
            case 2:
                logLevel = Level.FINER;
                break;
            case 3:
                logLevel = Level.FINE;
                break;
            default:
                logLevel = Level.FINEST;
                break;
        }
        synchronized (lock) {
        }
        log(this.tag, logLevel, event.description);
    }
}
