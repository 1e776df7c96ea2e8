/*
 * Stands in for the measurement SDK's flag (play-services-measurement, served on Google's Maven
 * only): a named setting that answers its default value.
 */
package app.analytics;

public final class Flag {
    public final String name;
    private final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        MeasurementFlags.allFlags.add(this);
    }

    public Object get(Object override) {
        return override != null ? override : defaultValue;
    }

    /** The flag's value where no override is given. */
    public Object b() {
        return get(null);
    }
}
