/*
 * Stands in for the measurement SDK's flag registry (play-services-measurement, served on Google's
 * Maven only): each flag answers its default value.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementFlags {
    public static final List<Flag> allFlags = new ArrayList<>();

    public static final Flag TRIGGER_ERROR_CLASSIFICATION = new Flag("measurement.rb.attribution.improved_retry", Boolean.TRUE);
    public static final Flag MAX_TRIGGER_BACKOFF_SECONDS = new Flag("measurement.rb.attribution.max_retry_delay_seconds", 16);

    private MeasurementFlags() {
    }

    public static final class Flag {
        public final String name;
        private final Object defaultValue;

        Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
            allFlags.add(this);
        }

        public Object get(Object override) {
            return override != null ? override : defaultValue;
        }
    }
}
