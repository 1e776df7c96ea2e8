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
    public static final Flag fix_measurement_fix_clear_dp2 = new Flag("measurement.fix_clear_dp2", Boolean.TRUE);

    private MeasurementFlags() {
    }
}
