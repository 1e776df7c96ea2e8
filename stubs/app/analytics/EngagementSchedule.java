/*
 * Stands in for the measurement SDK's delayed engagement task (play-services-measurement, served on
 * Google's Maven only): the next engagement event of a tracker, after a delay. This host keeps the
 * delay and runs no timer.
 */
package app.analytics;

public final class EngagementSchedule {
    public final UserEngagementTracker tracker;
    public Long delayMillis;

    public EngagementSchedule(UserEngagementTracker tracker, MeasurementContext context) {
        this.tracker = tracker;
    }

    public void cancel() {
        delayMillis = null;
    }

    public void schedule(Long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
