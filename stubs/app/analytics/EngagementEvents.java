/*
 * Stands in for the measurement SDK's event logger (play-services-measurement, served on Google's
 * Maven only) as engagement events reach it. This host uploads nothing; the event is logged.
 */
package app.analytics;

import android.os.Bundle;

public final class EngagementEvents {
    private final MeasurementContext context;

    public EngagementEvents(MeasurementContext context) {
        this.context = context;
    }

    public void logEvent(Bundle params, String origin, String name) {
        context.logger.verbose.log("Logging event", origin, name, params);
    }
}
