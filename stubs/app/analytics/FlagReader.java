/*
 * Stands in for the measurement SDK's config reader (play-services-measurement, served on Google's
 * Maven only): whether a boolean flag is on for an app; here each flag's default.
 */
package app.analytics;

public final class FlagReader {
    public boolean isEnabled(String appId, Flag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    /** Whether the app set the flag that picks the exposure bundle; none is set here. */
    public boolean isFlagSet() {
        return false;
    }

    public String readFlag(String appId, Constants.Flag flag) {
        return String.valueOf(flag.get(null));
    }

    public Long readFlagValue(String appId, Constants.Flag flag) {
        return ((Number) flag.get(null)).longValue();
    }
}
