/*
 * Stands in for the measurement SDK's engagement recorder (play-services-measurement, served on
 * Google's Maven only): runs on the measurement worker and records when the app was last active.
 */
package app.analytics;

public final class EngagementRecorder {
    public final Object context;
    public long lastSyncStart;
    public long lastSyncTime;

    public EngagementRecorder(MeasurementContext context) {
        this.context = context;
    }

    public void checkOnWorkerThread() {
        ((MeasurementContext) context).serviceHelper.checkOnWorkerThread();
    }

    public void checkInitialized() {
        MeasurementContext.checkInitialized(context);
    }

    /** Records a session sync that started at startTime and was asked for at timestamp. */
    public void recordSync(long startTime, long timestamp) {
        checkOnWorkerThread();
        lastSyncStart = startTime;
        lastSyncTime = timestamp;
        ((MeasurementContext) context).logger.verbose.logValue(Long.valueOf(timestamp - startTime), "Session sync deferred, ms");
    }
}
