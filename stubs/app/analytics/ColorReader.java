/*
 * Stands in for the measurement SDK's persisted settings (play-services-measurement, served on
 * Google's Maven only): its shared preferences and the time the app was last active.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public final class ColorReader {
    private final Context context;
    public final LongPreference lastActiveTime = new LongPreference("last_active_time");

    public ColorReader(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("measurement.prefs", 0);
    }

    public final class LongPreference {
        private final String key;

        LongPreference(String key) {
            this.key = key;
        }

        public void set(long value) {
            getPreferences().edit().putLong(key, value).apply();
        }
    }
}
