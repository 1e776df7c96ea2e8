/*
 * Stands in for the measurement SDK's log-parameter wrapper (play-services-measurement, served on
 * Google's Maven only); this host logs the values as they are.
 */
package app.analytics;

public final class MeasurementLog {
    private MeasurementLog() {
    }

    public static Object safeParam(Object value) {
        return value;
    }
}
