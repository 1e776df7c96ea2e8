/*
 * Receives a logged event as a bundle with its name and origin.
 */
package app.analytics;

import android.os.Bundle;

public interface EventListener {
    void onEvent(Bundle bundle, String event, String origin);
}
