/*
 * Stands in for the measurement SDK's flag table (play-services-measurement, served on Google's
 * Maven only), as the upload throttle reads it: the first retry delay and the longest one, in
 * milliseconds. The stand-in answers fixed defaults (one minute, one hour) for any override source.
 */
package app.analytics;

public final class Constants {
    public static final Flag baseDelay = new Flag(60_000L);
    public static final Flag maxDelay = new Flag(3_600_000L);
    /** The two settings the blocking flag fetch reads: a text one and a number one. */
    public static final Flag firstFetchFlag = new Flag("");
    public static final Flag secondFetchFlag = new Flag(0L);
    /** How long after an engagement event the next one is scheduled: one hour. */
    public static final Flag engagementDelay = new Flag(3_600_000L);

    private Constants() {
    }

    public static final class Flag {
        private final Object defaultValue;

        Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object get(Object overrides) {
            return defaultValue;
        }
    }
}
