/*
 * Stands in for the measurement SDK's component scope (play-services-measurement, served on
 * Google's Maven only) as its install-referrer check reads it: the app context, the logger and the
 * worker that runs posted work.
 */
package app.analytics;

import android.content.Context;

public final class ContentHelper {
    public final Context context;
    public final ImageFeedAction log = new ImageFeedAction();
    public final EffectEvent scheduler = new EffectEvent();

    public ContentHelper(Context context) {
        this.context = context;
    }

    public static void checkInitialized(Object component) {
        MeasurementContext.checkInitialized(component);
    }
}
