/*
 * Stands in for the measurement SDK's service binder (play-services-measurement, served on Google's
 * Maven only): hands requests to its engine once the engine is ready. The stand-in engine has no
 * stored events, so each request answers an empty list.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class EventTask {
    public final Engine engine = new Engine();

    public static final class Engine {
        public void ensureReady() {
        }

        public List handle(RequestInfo requestInfo, Bundle bundle) {
            return Collections.emptyList();
        }
    }
}
