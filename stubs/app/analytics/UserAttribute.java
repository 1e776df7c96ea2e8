/*
 * Stands in for the measurement SDK's user attribute (play-services-measurement, served on
 * Google's Maven only): one named user property, its value and where it came from.
 */
package app.analytics;

public final class UserAttribute {
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Object value;

    public UserAttribute(String origin, String name, long timestamp, Object value) {
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
