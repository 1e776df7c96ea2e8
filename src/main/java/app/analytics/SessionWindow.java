/*
 * Immutable value holding a start and end time, an enabled flag and a settings object, all set
 * once by the constructor.
 */
package app.analytics;

public final class SessionWindow {
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final com.google.android.gms.internal.measurement.f1_2 settings;

    public SessionWindow(long startTime, long endTime, boolean enabled, com.google.android.gms.internal.measurement.f1_2 settings) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.settings = settings;
    }
}
