/*
 * Stands in for the measurement SDK's default event parameters parcel (play-services-measurement,
 * served on Google's Maven only).
 */
package app.analytics;

import android.os.Bundle;

public final class EventParameters {
    public final Bundle parameters;

    public EventParameters(Bundle parameters) {
        this.parameters = parameters;
    }
}
