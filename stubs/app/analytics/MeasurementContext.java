/*
 * Stands in for the measurement SDK's central context (play-services-measurement, served on
 * Google's Maven only), which the merged measurement classes of app.analytics reach through its
 * fields: the logger, the worker-thread helper, flags, persisted settings, engagement events, and
 * the count of its initialized components.
 */
package app.analytics;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public final class MeasurementContext {
    private static volatile MeasurementContext instance;

    public final Context appContext;
    public final Logger2 logger = new Logger2();
    public final ServiceHelper serviceHelper = new ServiceHelper();
    public final ServiceHelper scheduler = serviceHelper;
    public final FlagReader flagReader = new FlagReader();
    public final FlagReader config = flagReader;
    public final ColorReader persistedConfig;
    public final ExposureHelper exposureHelper = new ExposureHelper();
    public final EngagementEvents engagementEvents = new EngagementEvents(this);
    public int totalComponents;
    public final AtomicInteger initializedComponents = new AtomicInteger();

    private MeasurementContext(Context appContext) {
        this.appContext = appContext;
        this.persistedConfig = new ColorReader(appContext);
    }

    /** Measurement is on (no manifest or consent switch turns it off in this host). */
    public boolean isEnabled() {
        return true;
    }

    /** The one context of the process, made on first use. */
    public static MeasurementContext getInstance(Context context, Object options, Long initTime) {
        if (instance == null) {
            synchronized (MeasurementContext.class) {
                if (instance == null) {
                    instance = new MeasurementContext(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** A component read before the context built it. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireReady(Object component) {
        checkInitialized(component);
    }

    public static void requireStarted(Object component) {
        checkInitialized(component);
    }

    public static void requireInitialized(Object component) {
        checkInitialized(component);
    }
}
