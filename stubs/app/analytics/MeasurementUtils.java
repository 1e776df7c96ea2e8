/*
 * Stands in for the measurement SDK's bundle helper (play-services-measurement, served on Google's
 * Maven only).
 */
package app.analytics;

import android.os.Bundle;

public final class MeasurementUtils {
    private MeasurementUtils() {
    }

    /** Copies from's entries into to; existing keys are replaced only when overwrite is true. */
    public static void copyBundle(Bundle from, Bundle to, boolean overwrite) {
        if (from == null || to == null) {
            return;
        }
        for (String key : from.keySet()) {
            if (overwrite || !to.containsKey(key)) {
                to.putAll(singleEntry(from, key));
            }
        }
    }

    private static Bundle singleEntry(Bundle from, String key) {
        Bundle copy = new Bundle(from);
        for (String other : from.keySet()) {
            if (!other.equals(key)) {
                copy.remove(other);
            }
        }
        return copy;
    }
}
