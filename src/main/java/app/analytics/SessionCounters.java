/*
 * Plain mutable counters and timestamps with no behavior; callers read and update the fields
 * directly.
 */
package app.analytics;

public final class SessionCounters {
    public long sessionCount;
    public long eventCount;
    public long errorCount;
    public long lastEventTime;
    public long firstOpenTime;
    public long totalBytes;
    public long dropCount;
}
