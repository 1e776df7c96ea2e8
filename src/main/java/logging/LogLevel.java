/*
 * Severity of a log call, ordered from least to most severe; a writer takes a call whose level
 * orders at or above its own threshold (callers test writer.minLevel <= level).
 */
package logging;

public enum LogLevel {
    Debug,
    Info,
    Warn,
    Error
}
