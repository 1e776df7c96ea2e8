/*
 * Runnable that, each time it runs, posts a new DelayedRunnable wrapping this same instance onto
 * the scheduler of the owner's measurement context.
 */
package app.analytics;

import java.util.Objects;

import app.util2.SyncOwner;
import app.tasks.DelayedRunnable;

public final class DeferredSyncRunnable implements Runnable {
    @Override
    public final void run() {
        // The owner's target must be an EngagementRecorder, or this cast throws
        // ClassCastException.
        final EngagementRecorder recorder = (EngagementRecorder) this.owner.target;
        ServiceHelper h = ((MeasurementContext) recorder.context).scheduler;
        MeasurementContext.requireReady(h);
        h.post(new DelayedRunnable(6, this));
    }

    public final SyncOwner owner;
    public final long startTime;
    public final long timestamp;

    public DeferredSyncRunnable(SyncOwner appInfo, long j, long j2) {
        Objects.requireNonNull(appInfo);
        this.owner = appInfo;
        this.startTime = j;
        this.timestamp = j2;
    }
}
