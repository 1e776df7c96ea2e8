/*
 * Logging calls an implementation must supply: messages with optional tags,
 * IllegalArgumentException warnings, LogEntry reports and general exception errors.
 */
package logging;

public interface Logger2 {
    void debug(String str);

    void info(String str, String str2);

    void warn(String str, IllegalArgumentException illegalArgumentException, String str2);

    LogLevel getFormatter();

    void report(String str, LogEntry logEntry, String str2);

    void error(String str, String str2, Exception exc);

    // The forms callers use, in terms of the calls above.

    default LogLevel level() {
        return getFormatter();
    }

    default LogLevel getLevel() {
        return getFormatter();
    }

    default LogLevel minLevel() {
        return getFormatter();
    }

    default LogLevel getMinLevel() {
        return getFormatter();
    }

    default LogLevel minSeverity() {
        return getFormatter();
    }

    default LogLevel getMinSeverity() {
        return getFormatter();
    }

    default void debug(String tag, String msg) {
        debug(LogRegistry.format(tag, msg));
    }

    default void info(String tag, String msg, Throwable th) {
        info(tag, msg);
    }

    default void warn(String tag, Throwable th, String msg) {
        warn(tag, th instanceof IllegalArgumentException ? (IllegalArgumentException) th
                : new IllegalArgumentException(msg, th), msg);
    }

    default void error(String tag, Throwable th, String msg) {
        report(tag, th instanceof LogEntry ? (LogEntry) th : new LogEntry(msg, th), msg);
    }

    default void log(String tag, String msg) {
        debug(tag, msg);
    }

    default void log(String tag, String msg, Throwable th) {
        info(tag, msg, th);
    }

    default void log(String tag, Throwable th, String msg) {
        error(tag, th, msg);
    }

    default void e(String tag, Throwable th, String msg) {
        error(tag, th, msg);
    }
}
