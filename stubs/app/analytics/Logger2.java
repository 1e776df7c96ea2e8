/*
 * Stands in for the measurement SDK's logger (play-services-measurement, served on Google's Maven
 * only): one channel per level, written to the Android log under "FA".
 */
package app.analytics;

import android.util.Log;

/**
 * Each channel prints under "FA" without checking Log.isLoggable, unlike the measurement SDK,
 * which writes a level only where Log.isLoggable allows it.
 */
public final class Logger2 {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel verbose = new Channel(Log.VERBOSE);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(String message, Object... args) {
            StringBuilder text = new StringBuilder(message);
            for (Object arg : args) {
                text.append(", ").append(arg);
            }
            Log.println(priority, "FA", text.toString());
        }

        public void logWithArg(Object value, String message) {
            logValue(value, message);
        }

        public void logWithValue(Object value, String message) {
            logValue(value, message);
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }
}
