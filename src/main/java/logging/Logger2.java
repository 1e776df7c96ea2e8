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
}
