/*
 * Stands in for the measurement SDK's service scope (play-services-measurement, served on Google's
 * Maven only): its storage, flags, logger and app identity.
 */
package app.analytics;

import android.os.Bundle;
import android.util.SparseArray;

public final class MeasurementService {
    public final Storage storage = new Storage();
    public final FlagReader config = new FlagReader();
    public final Logger2 logger = new Logger2();
    private final Identity identity;

    public MeasurementService(String appId) {
        this.identity = new Identity(appId);
    }

    public Identity identity() {
        return identity;
    }

    public static void requireStorage(Object storage) {
        MeasurementContext.checkInitialized(storage);
    }

    public static void requireLogger(Object logger) {
        MeasurementContext.checkInitialized(logger);
    }

    public static final class Storage {
        public final StoredBundle uriTimestamps = new StoredBundle();

        /** The stored URI sources and timestamps, as one map. */
        public SparseArray<Long> loadUriTimestamps() {
            SparseArray<Long> map = new SparseArray<>();
            Bundle bundle = uriTimestamps.bundle;
            if (bundle != null) {
                int[] sources = bundle.getIntArray("uriSources");
                long[] times = bundle.getLongArray("uriTimestamps");
                if (sources != null && times != null) {
                    for (int i = 0; i < sources.length && i < times.length; i++) {
                        map.put(sources[i], times[i]);
                    }
                }
            }
            return map;
        }
    }

    public static final class StoredBundle {
        private Bundle bundle;

        public void store(Bundle value) {
            bundle = value;
        }
    }

    public static final class Identity {
        private final String appId;

        Identity(String appId) {
            this.appId = appId;
        }

        public String appId() {
            return appId;
        }

        public String currentId() {
            return appId;
        }
    }
}
