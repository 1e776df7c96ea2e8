/*
 * Stands in for the Firebase app (firebase-common, served on Google's Maven only): its context and
 * the app-wide data-collection switch (on, as when the manifest sets nothing).
 */
package app.util;

import android.content.Context;

public final class AppHandle {
    public final Context context;

    public AppHandle(Context context) {
        this.context = context;
    }

    public void checkNotDeleted() {
    }

    public boolean isDataCollectionEnabled() {
        return true;
    }
}
