/*
 * Serves two separate roles, chosen by the constructor. Built from an EngagementRecorder, it works
 * in elapsed-realtime milliseconds, and sendEngagementEvent turns exposure time into an engagement
 * event and then reschedules its EngagementSchedule. Built from a transition and a mode, it acts
 * as an endlessly repeating EngagementPolicy. In that role times are nanoseconds, baseTime is one
 * iteration, offsetTime shifts the start, and each query maps the time into the current iteration
 * before delegating to the transition. A method of one role called on the other fails on a cast.
 */
package app.analytics;

import android.os.Bundle;
import android.os.SystemClock;

import engagement.EngagementMode;
import engagement.EngagementPolicy;
import engagement.EngagementState;
import engagement.EngagementTransition;

import java.util.Objects;

public final class UserEngagementTracker implements EngagementPolicy {

    /**
     * Holds an EngagementRecorder or an EngagementMode, depending on which constructor ran.
     */
    public final Object owner;

    /**
     * Holds an EngagementSchedule or an EngagementTransition, depending on which constructor ran.
     */
    public final Object delegate;

    /**
     * In the recorder role, the elapsed-realtime millis of the last reset. In the repeat role, the
     * length of one iteration in nanoseconds.
     */
    public long baseTime;

    /**
     * In the recorder role, the millis at which engagement was last reported. In the repeat role,
     * the start offset in nanoseconds.
     */
    public long offsetTime;

    public UserEngagementTracker(EngagementRecorder attribution) {
        Objects.requireNonNull(attribution);
        this.owner = attribution;
        MeasurementContext measurementContext = (MeasurementContext) attribution.context;
        this.delegate = new EngagementSchedule(this, measurementContext);

        this.offsetTime = this.baseTime = SystemClock.elapsedRealtime();
    }

    public UserEngagementTracker(EngagementTransition transition, EngagementMode mode, long offsetMillis) {
        this.delegate = transition;
        this.owner = mode;

        int durationMillis = transition.getDurationMillis();
        // Delay plus duration in millis, converted to nanoseconds; for example, 100 + 200 gives
        // 300,000,000.
        this.baseTime = (transition.getDelayMillis() + durationMillis) * 1000000L;

        this.offsetTime = offsetMillis * 1000000L;
    }

    public final EngagementState selectDelayedStep(long time, EngagementState EngagementState, EngagementState EngagementState2, EngagementState EngagementState3) {
        return time + this.offsetTime > this.baseTime ? ((EngagementTransition) this.delegate).getVelocityFromNanos(this.baseTime - this.offsetTime, EngagementState, EngagementState3, EngagementState2) : EngagementState2;
    }

    @Override
    public final boolean isInfinite() {
        return true;
    }

    /**
     * Returns Long.MAX_VALUE to match isInfinite; the state arguments are ignored.
     */
    @Override
    public final long getDurationNanos(EngagementState EngagementState, EngagementState EngagementState2, EngagementState EngagementState3) {
        return Long.MAX_VALUE;
    }

    /**
     * Maps time into the current iteration. With baseTime 300,000,000 and no offset, time
     * 700,000,000 is iteration 2 and returns 100,000,000. Time 400,000,000 is iteration 1, and
     * unless the mode is Restart, odd iterations run backwards, returning 600,000,000 -
     * 400,000,000 = 200,000,000. A shifted time of zero or less returns 0.
     */
    public final long computeDelay(long time) {
        if (time + this.offsetTime <= 0L) {
            return 0;
        }
        long time2 = time + this.offsetTime;
        long what = this.baseTime;
        long refresh_interval = time2 / what;
        if (((EngagementMode) this.owner) != EngagementMode.Restart && refresh_interval % 2 != 0) {
            return ((refresh_interval + 1) * what) - time2;
        }
        return time2 - (refresh_interval * what);
    }

    @Override
    public final EngagementState getValueFromNanos(long time, EngagementState EngagementState, EngagementState EngagementState2, EngagementState EngagementState3) {
        long period = computeDelay(time);
        // selectDelayedStep gets the last two states swapped. During the first iteration it
        // therefore yields the caller's third state, and after that the transition's velocity at
        // the end of the first iteration, computed in the caller's order.
        EngagementState selectDelayedStep = selectDelayedStep(time, EngagementState, EngagementState3, EngagementState2);
        return ((EngagementTransition) this.delegate).getValueFromNanos(period, EngagementState, EngagementState2, selectDelayedStep);
    }

    @Override
    public final EngagementState getVelocityFromNanos(long time, EngagementState EngagementState, EngagementState EngagementState2, EngagementState EngagementState3) {
        long period = computeDelay(time);
        EngagementState selectDelayedStep = selectDelayedStep(time, EngagementState, EngagementState3, EngagementState2);
        return ((EngagementTransition) this.delegate).getVelocityFromNanos(period, EngagementState, EngagementState2, selectDelayedStep);
    }

    /**
     * For the recorder role only, and time is in elapsed-realtime millis. Returns false only when
     * z is false and under 1000 ms have passed since baseTime; in that case no tracker state
     * changes.
     */
    public final boolean sendEngagementEvent(long time, boolean z, boolean z2) {
        EngagementRecorder recorder = (EngagementRecorder) this.owner;
        recorder.checkOnWorkerThread();
        recorder.checkInitialized();
        MeasurementContext measurementContext = (MeasurementContext) recorder.context;
        if (measurementContext.isEnabled()) {
            ColorReader prefs = measurementContext.persistedConfig;
            MeasurementContext.requireStarted(prefs);
            prefs.lastActiveTime.set(System.currentTimeMillis());
        }
        // Example: baseTime 10,000, offsetTime 8,000 and time 12,000 with both flags false. The
        // 2,000 passes the check, then the reported value becomes 12,000 - 8,000 = 4,000 and
        // offsetTime moves to 12,000.
        long j2 = time - this.baseTime;
        if (!z) {
            if (j2 < 1000) {
                Logger2 logger = measurementContext.logger;
                MeasurementContext.requireReady(logger);
                logger.verbose.logValue(Long.valueOf(j2), "Screen exposed for less than 1000 ms. Event not sent. time");
                return false;
            }
        }
        // When z2 is true, the reported value stays time - baseTime, offsetTime is kept and no _e
        // event is logged. baseTime and the schedule are still reset below.
        if (!z2) {
            j2 = time - this.offsetTime;
            this.offsetTime = time;
        }
        Logger2 logger = measurementContext.logger;
        MeasurementContext.requireReady(logger);
        logger.verbose.logValue(Long.valueOf(j2), "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", j2);
        ExposureHelper exposure = measurementContext.exposureHelper;
        boolean flagUnset = !measurementContext.config.isFlagSet();
        MeasurementContext.requireInitialized(exposure);
        // The exposure bundle is chosen by whether the config flag is unset, and is merged into
        // the bundle that already holds _et.
        MeasurementUtils.copyBundle(exposure.getExposureBundle(flagUnset), bundle, true);
        if (!z2) {
            EngagementEvents events = measurementContext.engagementEvents;
            MeasurementContext.requireInitialized(events);
            events.logEvent(bundle, "auto", "_e");
        }
        // Resetting baseTime starts the next exposure interval. The schedule is then cancelled and
        // scheduled again with the configured engagement delay.
        this.baseTime = time;
        EngagementSchedule engagementSchedule = (EngagementSchedule) this.delegate;
        engagementSchedule.cancel();
        engagementSchedule.schedule((Long) Constants.engagementDelay.get(null));
        return true;
    }
}
