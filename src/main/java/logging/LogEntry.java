/*
 * Throwable that carries a message and a cause; Logger2.report takes it as its record.
 */
package logging;

public final class LogEntry extends Throwable {
    public LogEntry(String str, Throwable th2) {
        super(str, th2);
    }
}
