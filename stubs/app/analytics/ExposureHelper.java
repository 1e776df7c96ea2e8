/*
 * Stands in for the measurement SDK's screen tracker (play-services-measurement, served on Google's
 * Maven only) as engagement events read it: the parameters of the screen shown. This host tracks
 * no screens, so the bundle is empty.
 */
package app.analytics;

import android.os.Bundle;

public final class ExposureHelper {
    public Bundle getExposureBundle(boolean includeClass) {
        return new Bundle();
    }
}
