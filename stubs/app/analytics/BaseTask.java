/*
 * Stands in for the measurement SDK's component base (play-services-measurement, served on Google's
 * Maven only): holds the measurement context the component belongs to.
 */
package app.analytics;

public abstract class BaseTask {
    public final Object context;

    public BaseTask(MeasurementContext context) {
        this.context = context;
    }

    /** Checks the caller's thread before the component's work; the base needs no check. */
    public void flush() {
    }
}
